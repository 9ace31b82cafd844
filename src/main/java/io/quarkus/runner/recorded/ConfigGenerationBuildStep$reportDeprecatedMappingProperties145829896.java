/*
 * Passes an empty map of deprecated properties to ConfigRecorder.deprecatedProperties.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigRecorder;

import java.util.HashMap;
import java.util.Map;

public class ConfigGenerationBuildStep$reportDeprecatedMappingProperties145829896 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConfigGenerationBuildStep.reportDeprecatedMappingProperties");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        ConfigRecorder configRecorder = new ConfigRecorder();
        // The map is new and empty, so no property is passed.
        Map deprecatedProperties = new HashMap();
        configRecorder.deprecatedProperties(deprecatedProperties);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
