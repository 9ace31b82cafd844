/*
 * Reads the init settings under the "quarkus" prefix and asks
 * InitializationTaskRecorder.exitIfNeeded to act on them.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.init.InitRuntimeConfig;
import io.quarkus.runtime.init.InitializationTaskRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class InitializationTaskProcessor$startApplicationInitializer180820092 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("InitializationTaskProcessor.startApplicationInitializer");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        InitRuntimeConfig initRuntimeConfig = config.getConfigMapping(InitRuntimeConfig.class, "quarkus");
        InitializationTaskRecorder initializationTaskRecorder = new InitializationTaskRecorder(new RuntimeValue(initRuntimeConfig));
        // Nothing is stored in the context; the task's only effect is this call.
        initializationTaskRecorder.exitIfNeeded();
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
