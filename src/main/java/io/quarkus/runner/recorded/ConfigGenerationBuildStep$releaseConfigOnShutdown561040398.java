/*
 * Hands the shutdown context to ConfigRecorder.releaseConfig, so that the recorder can attach
 * config release to shutdown.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigRecorder;

public class ConfigGenerationBuildStep$releaseConfigOnShutdown561040398 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConfigGenerationBuildStep.releaseConfigOnShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        ConfigRecorder configRecorder = new ConfigRecorder();
        // The shutdown context is read under its class name as the key, the same key the other
        // tasks in this package use.
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        configRecorder.releaseConfig(shutdownContext);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
