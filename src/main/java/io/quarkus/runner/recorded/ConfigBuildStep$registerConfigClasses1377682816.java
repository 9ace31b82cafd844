/*
 * Registers an empty set of config property classes with ConfigRecorder.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashSet;

public class ConfigBuildStep$registerConfigClasses1377682816 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConfigBuildStep.registerConfigClasses");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        ConfigRecorder configRecorder = new ConfigRecorder();
        // The set is new and empty, so no class is registered.
        configRecorder.registerConfigProperties(new HashSet());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
