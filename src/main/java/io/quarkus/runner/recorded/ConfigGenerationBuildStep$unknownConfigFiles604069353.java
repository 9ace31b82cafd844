/*
 * Calls ConfigRecorder.unknownConfigFiles and passes on any throwable unchanged through rethrow$.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigRecorder;

public class ConfigGenerationBuildStep$unknownConfigFiles604069353 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConfigGenerationBuildStep.unknownConfigFiles");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        try {
            ConfigRecorder configRecorder = new ConfigRecorder();
            // Any checked exception thrown here reaches the catch below and is rethrown unchanged.
            configRecorder.unknownConfigFiles();
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        // The erased cast rethrows the original throwable; the RuntimeException return type lets
        // the caller write throw rethrow$(t).
        throw (T) t;
    }
}
