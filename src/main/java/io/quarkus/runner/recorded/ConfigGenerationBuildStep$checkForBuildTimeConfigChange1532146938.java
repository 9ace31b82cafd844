/*
 * Passes an empty sorted map of recorded values to ConfigRecorder.handleConfigChange.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigRecorder;

import java.util.TreeMap;

public class ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConfigGenerationBuildStep.checkForBuildTimeConfigChange");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        ConfigRecorder configRecorder = new ConfigRecorder();
        // A TreeMap keeps its keys sorted; here it has no entries.
        configRecorder.handleConfigChange(new TreeMap());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
