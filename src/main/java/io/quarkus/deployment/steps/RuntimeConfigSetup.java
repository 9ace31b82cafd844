/*
 * Startup task that records its build step name on the startup context and then creates the
 * runtime configuration through Config.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class RuntimeConfigSetup implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("RuntimeConfigSetupBuildStep.setupRuntimeConfig");
        Config.createRunTimeConfig();
    }
}
