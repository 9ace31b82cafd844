/*
 * Applies the runtime health configuration. It reads both the build-fixed mapping and the runtime
 * mapping under the same "quarkus.smallrye-health" prefix. It wraps the runtime mapping in a
 * RuntimeValue for a new recorder and then calls processSmallRyeHealthRuntimeConfiguration. Unlike
 * the registration step, the RuntimeValue here carries a value, so the recorder can read runtime
 * settings.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class SmallRyeHealthProcessor$processSmallRyeHealthRuntimeConfig1643047154 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeHealthProcessor.processSmallRyeHealthRuntimeConfig");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        SmallRyeHealthBuildFixedConfig buildFixedConfig = config.getConfigMapping(SmallRyeHealthBuildFixedConfig.class, "quarkus.smallrye-health");
        // The prefix is the same as for the build-fixed mapping. Each mapping interface is bound
        // to that prefix separately.
        SmallRyeHealthRuntimeConfig runtimeConfig = config.getConfigMapping(SmallRyeHealthRuntimeConfig.class, "quarkus.smallrye-health");
        SmallRyeHealthRecorder smallRyeHealthRecorder = new SmallRyeHealthRecorder(buildFixedConfig, new RuntimeValue(runtimeConfig));
        smallRyeHealthRecorder.processSmallRyeHealthRuntimeConfiguration();
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
