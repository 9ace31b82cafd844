/*
 * Startup step that builds a VertxCoreRecorder from the quarkus.vertx and quarkus.thread-pool
 * config mappings, calls calculateEventLoopThreads and stores the result in the StartupContext
 * under proxykey48. No other context value is read, so this task depends only on the configuration
 * being available.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$eventLoopCount141325562 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        // The cast requires the active MicroProfile config to be a SmallRyeConfig.
        final io.smallrye.config.SmallRyeConfig smallRyeConfig_proxyKey31 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig());
        final io.quarkus.vertx.core.runtime.config.VertxConfiguration __bce__reading__268 = (io.quarkus.vertx.core.runtime.config.VertxConfiguration)smallRyeConfig_proxyKey31.getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
        final io.smallrye.config.SmallRyeConfig smallRyeConfig_proxyKey32 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig());
        final io.quarkus.runtime.ThreadPoolConfig __bce__reading__272 = (io.quarkus.runtime.ThreadPoolConfig)smallRyeConfig_proxyKey32.getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
        // The Vert.x mapping goes first and the thread-pool mapping second, matching the
        // constructor argument order.
        final io.quarkus.runtime.RuntimeValue runtimeValue_proxyKey34 = (io.quarkus.runtime.RuntimeValue)new io.quarkus.runtime.RuntimeValue(__bce__reading__268);
        final io.quarkus.runtime.RuntimeValue runtimeValue_proxyKey35 = (io.quarkus.runtime.RuntimeValue)new io.quarkus.runtime.RuntimeValue(__bce__reading__272);
        final io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder_proxyKey36 = (io.quarkus.vertx.core.runtime.VertxCoreRecorder)new io.quarkus.vertx.core.runtime.VertxCoreRecorder(runtimeValue_proxyKey34, runtimeValue_proxyKey35);
        // Whatever calculateEventLoopThreads returns is stored as Object, so readers of proxykey48
        // cast it back.
        context.putValue("proxykey48", (java.lang.Object)vertxCoreRecorder_proxyKey36.calculateEventLoopThreads());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
