/*
 * Sets up virtual-thread support at startup. It reads the "quarkus.virtual-threads" mapping and
 * builds a VirtualThreadsRecorder with it. It then calls setupVirtualThreads with NORMAL launch
 * mode and the ShutdownContext taken from the StartupContext. Only after that setup does it ask
 * the recorder for its current Supplier and store it under "proxykey41" for other tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.virtual.threads.VirtualThreadsConfig;
import io.quarkus.virtual.threads.VirtualThreadsRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VirtualThreadsProcessor$setup1414761027 implements StartupTask {

    public VirtualThreadsProcessor$setup1414761027() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VirtualThreadsProcessor.setup");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        VirtualThreadsConfig virtualThreadsConfig;
        virtualThreadsConfig = (VirtualThreadsConfig) config.getConfigMapping(VirtualThreadsConfig.class, "quarkus.virtual-threads");
        VirtualThreadsRecorder virtualThreadsRecorder = new VirtualThreadsRecorder(virtualThreadsConfig);
        // The ShutdownContext is looked up by its fully qualified class name, not by a numbered
        // key.
        Object shuttingDown = context.getValue("io.quarkus.runtime.ShutdownContext");
        // Enum.valueOf resolves the constant by its exact name and throws IllegalArgumentException
        // for any other string.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        virtualThreadsRecorder.setupVirtualThreads((ShutdownContext) shuttingDown, launchMode);
        Object currentSupplier;
        currentSupplier = virtualThreadsRecorder.getCurrentSupplier();
        context.putValue("proxykey41", currentSupplier);
    }

    public Object[] $quarkus$createArray() {
        Object[] o = new Object[0];
        return o;
    }
}
