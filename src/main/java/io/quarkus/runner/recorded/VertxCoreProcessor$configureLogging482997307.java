/*
 * Startup step that builds a VertxCoreRecorder from the quarkus.vertx and quarkus.thread-pool
 * config mappings and calls configureQuarkusLoggerFactory on it. Unlike the other Vert.x steps it
 * stores nothing in the StartupContext, so that call is its only effect.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$configureLogging482997307 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.configureLogging");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        // The cast to SmallRyeConfig is required because getConfigMapping exists only on that
        // type.
        final io.smallrye.config.SmallRyeConfig smallRyeConfig_proxyKey65 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig());
        // Each task looks the mapping up itself through ConfigProvider instead of sharing one
        // instance through the context.
        final io.quarkus.vertx.core.runtime.config.VertxConfiguration __bce__reading__393 = (io.quarkus.vertx.core.runtime.config.VertxConfiguration)smallRyeConfig_proxyKey65.getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
        final io.smallrye.config.SmallRyeConfig smallRyeConfig_proxyKey66 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig());
        final io.quarkus.runtime.ThreadPoolConfig __bce__reading__397 = (io.quarkus.runtime.ThreadPoolConfig)smallRyeConfig_proxyKey66.getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
        // The recorder's constructor takes RuntimeValue holders, so each mapping is wrapped before
        // construction.
        final io.quarkus.runtime.RuntimeValue runtimeValue_proxyKey68 = (io.quarkus.runtime.RuntimeValue)new io.quarkus.runtime.RuntimeValue(__bce__reading__393);
        final io.quarkus.runtime.RuntimeValue runtimeValue_proxyKey69 = (io.quarkus.runtime.RuntimeValue)new io.quarkus.runtime.RuntimeValue(__bce__reading__397);
        final io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder_proxyKey70 = (io.quarkus.vertx.core.runtime.VertxCoreRecorder)new io.quarkus.vertx.core.runtime.VertxCoreRecorder(runtimeValue_proxyKey68, runtimeValue_proxyKey69);
        // Called purely for its effect: no result is put into the context.
        vertxCoreRecorder_proxyKey70.configureQuarkusLoggerFactory();
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
