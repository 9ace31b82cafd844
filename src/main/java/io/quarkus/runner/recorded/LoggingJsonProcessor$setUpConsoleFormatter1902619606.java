/*
 * Builds the JSON console log formatter at startup. It reads the quarkus.log mapping as
 * JsonLogConfig from the global config and wraps it in a RuntimeValue for LoggingJsonRecorder. The
 * formatter that initializeConsoleJsonLogging returns is stored under proxykey1077, where the
 * runtime logging setup task reads it as its console formatter.
 */
package io.quarkus.runner.recorded;

import io.quarkus.logging.json.runtime.JsonLogConfig;
import io.quarkus.logging.json.runtime.LoggingJsonRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class LoggingJsonProcessor$setUpConsoleFormatter1902619606 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingJsonProcessor.setUpConsoleFormatter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        // The cast holds only when the active config is a SmallRyeConfig, which is needed because
        // getConfigMapping is not on the MicroProfile Config interface.
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        JsonLogConfig jsonLogConfig = config.getConfigMapping(JsonLogConfig.class, "quarkus.log");
        LoggingJsonRecorder loggingJsonRecorder = new LoggingJsonRecorder(new RuntimeValue(jsonLogConfig));
        context.putValue("proxykey1077", loggingJsonRecorder.initializeConsoleJsonLogging());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
