/*
 * Builds the HTTP router at startup. It reads five configuration mappings from the SmallRye
 * config, wraps the three runtime ones in RuntimeValue holders, and hands all five to a
 * VertxHttpRecorder. The recorder's initializeRouter takes the Supplier stored in the
 * StartupContext under "proxykey79", so that value must already be in the context when this task
 * runs. Its result is stored under "proxykey88" and then read back as the input to
 * createMutinyRouter, whose result goes under "proxykey90" for later tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    public VertxHttpProcessor$preinitializeRouter1141331088() {
    }

    public void deploy(StartupContext context) {
        // Names the current step on the shared context before any recorder call runs.
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        // The build-time and runtime mappings both use the "quarkus.http" prefix, and both
        // management mappings use "quarkus.management". Each is read from the same global config
        // and typed by its own interface.
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        VertxHttpBuildTimeConfig vertxHttpBuildTimeConfig;
        vertxHttpBuildTimeConfig = (VertxHttpBuildTimeConfig) config.getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        ManagementInterfaceBuildTimeConfig managementBuildTimeConfig;
        managementBuildTimeConfig = (ManagementInterfaceBuildTimeConfig) ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        SmallRyeConfig config1 = (SmallRyeConfig) ConfigProvider.getConfig();
        VertxHttpConfig vertxHttpConfig;
        vertxHttpConfig = (VertxHttpConfig) config1.getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        SmallRyeConfig config2 = (SmallRyeConfig) ConfigProvider.getConfig();
        ManagementConfig managementConfig;
        managementConfig = (ManagementConfig) config2.getConfigMapping(ManagementConfig.class, "quarkus.management");
        SmallRyeConfig config3 = (SmallRyeConfig) ConfigProvider.getConfig();
        ShutdownConfig shutdownConfig;
        shutdownConfig = (ShutdownConfig) config3.getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        // Only the runtime mappings are wrapped in RuntimeValue; the build-time mappings go to the
        // recorder as they are.
        RuntimeValue vertxHttpConfigRuntimeValue = new RuntimeValue(vertxHttpConfig);
        RuntimeValue managementConfigRuntimeValue = new RuntimeValue(managementConfig);
        RuntimeValue shutdownConfigRuntimeValue = new RuntimeValue(shutdownConfig);
        VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(vertxHttpBuildTimeConfig, managementBuildTimeConfig, vertxHttpConfigRuntimeValue, managementConfigRuntimeValue, shutdownConfigRuntimeValue);
        RuntimeValue initializeRouter;
        initializeRouter = vertxHttpRecorder.initializeRouter((Supplier) context.getValue("proxykey79"));
        // This put must come before the next line's getValue, which reads the same key back as
        // createMutinyRouter's input.
        context.putValue("proxykey88", initializeRouter);
        RuntimeValue createMutinyRouter;
        createMutinyRouter = vertxHttpRecorder.createMutinyRouter((RuntimeValue) context.getValue("proxykey88"));
        context.putValue("proxykey90", createMutinyRouter);
    }

    /**
     * Returns a new zero-length array on each call; deploy passes it as the proxies argument.
     */
    public Object[] $quarkus$createArray() {
        Object[] o = new Object[0];
        return o;
    }
}
