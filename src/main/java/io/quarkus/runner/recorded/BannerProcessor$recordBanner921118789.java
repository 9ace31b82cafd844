/*
 * Startup task that reads the banner settings under the quarkus.banner prefix and builds a
 * BannerRecorder from them. It then stores the banner supplier that the recorder returns in the
 * startup context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class BannerProcessor$recordBanner921118789 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        // The cast to SmallRyeConfig is what gives access to getConfigMapping; any other Config
        // implementation makes this cast throw.
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        BannerRuntimeConfig bannerRuntimeConfig = config.getConfigMapping(BannerRuntimeConfig.class, "quarkus.banner");
        BannerRecorder bannerRecorder = new BannerRecorder(new RuntimeValue(bannerRuntimeConfig));
        String bannerText = "__  ____  __  _____   ___  __ ____  ______ \n"
                + " --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n"
                + " -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n"
                + "--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n";
        // Other steps can read the supplier back from the startup context by this same key. The
        // banner text is passed to the recorder unchanged.
        context.putValue("proxykey1084", bannerRecorder.provideBannerSupplier(bannerText));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
