/*
 * Startup step that builds a VertxCoreRecorder from the quarkus.vertx and quarkus.thread-pool
 * config mappings and stores the supplier returned by getIgnoredArcContextKeysSupplier under
 * proxykey58. The createVertxContextHandlers step reads that key and wraps the value in a list for
 * executionContextHandler. That is why this task must deploy first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$dontPropagateCdiContext731300267 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.dontPropagateCdiContext");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        // The cast requires a SmallRyeConfig, because only that type offers getConfigMapping.
        final io.smallrye.config.SmallRyeConfig smallRyeConfig_proxyKey35 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig());
        final io.quarkus.vertx.core.runtime.config.VertxConfiguration __bce__reading__283 = (io.quarkus.vertx.core.runtime.config.VertxConfiguration)smallRyeConfig_proxyKey35.getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
        final io.smallrye.config.SmallRyeConfig smallRyeConfig_proxyKey36 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig());
        final io.quarkus.runtime.ThreadPoolConfig __bce__reading__287 = (io.quarkus.runtime.ThreadPoolConfig)smallRyeConfig_proxyKey36.getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
        // Wrapping both mappings in RuntimeValue matches the recorder's two-holder constructor.
        final io.quarkus.runtime.RuntimeValue runtimeValue_proxyKey38 = (io.quarkus.runtime.RuntimeValue)new io.quarkus.runtime.RuntimeValue(__bce__reading__283);
        final io.quarkus.runtime.RuntimeValue runtimeValue_proxyKey39 = (io.quarkus.runtime.RuntimeValue)new io.quarkus.runtime.RuntimeValue(__bce__reading__287);
        final io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder_proxyKey40 = (io.quarkus.vertx.core.runtime.VertxCoreRecorder)new io.quarkus.vertx.core.runtime.VertxCoreRecorder(runtimeValue_proxyKey38, runtimeValue_proxyKey39);
        // Changing this key also requires changing the matching getValue in
        // createVertxContextHandlers, or that step reads nothing set here.
        context.putValue("proxykey58", (java.lang.Object)vertxCoreRecorder_proxyKey40.getIgnoredArcContextKeysSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
