/*
 * Prepares logging for the static-init phase from build-time configuration only. The recorder gets
 * the quarkus.log build-time mapping plus two empty RuntimeValue holders where the runtime log and
 * console config would go, and then initializeLoggingForImageBuild runs. Apart from the step name,
 * nothing is read from or written to the startup context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class LoggingResourceProcessor$setupLoggingStaticInit2062061316 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingStaticInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        LogBuildTimeConfig logBuildTimeConfig = config.getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        LoggingSetupRecorder loggingSetupRecorder = new LoggingSetupRecorder(logBuildTimeConfig, new RuntimeValue(), new RuntimeValue());
        loggingSetupRecorder.initializeLoggingForImageBuild();
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
