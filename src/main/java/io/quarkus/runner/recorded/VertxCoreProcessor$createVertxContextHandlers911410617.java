/*
 * Startup step that takes the value the dontPropagateCdiContext step stored under proxykey58,
 * wraps it in a one-element list and passes that list to
 * VertxCoreRecorder.executionContextHandler. The resulting handler is stored under proxykey62.
 * Because it reads proxykey58, this task must deploy after dontPropagateCdiContext. The recorder
 * is built from the same two config mappings as the sibling Vert.x steps.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$createVertxContextHandlers911410617 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        // The cast requires the active config to be a SmallRyeConfig so that getConfigMapping is
        // available.
        final io.smallrye.config.SmallRyeConfig smallRyeConfig_proxyKey39 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig());
        final io.quarkus.vertx.core.runtime.config.VertxConfiguration __bce__reading__301 = (io.quarkus.vertx.core.runtime.config.VertxConfiguration)smallRyeConfig_proxyKey39.getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
        final io.smallrye.config.SmallRyeConfig smallRyeConfig_proxyKey40 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig());
        final io.quarkus.runtime.ThreadPoolConfig __bce__reading__305 = (io.quarkus.runtime.ThreadPoolConfig)smallRyeConfig_proxyKey40.getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
        final io.quarkus.runtime.RuntimeValue runtimeValue_proxyKey42 = (io.quarkus.runtime.RuntimeValue)new io.quarkus.runtime.RuntimeValue(__bce__reading__301);
        final io.quarkus.runtime.RuntimeValue runtimeValue_proxyKey43 = (io.quarkus.runtime.RuntimeValue)new io.quarkus.runtime.RuntimeValue(__bce__reading__305);
        final io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder_proxyKey44 = (io.quarkus.vertx.core.runtime.VertxCoreRecorder)new io.quarkus.vertx.core.runtime.VertxCoreRecorder(runtimeValue_proxyKey42, runtimeValue_proxyKey43);
        // A capacity of 1 matches the single element added below.
        final java.util.ArrayList __bce__reading__289 = (java.util.ArrayList)new java.util.ArrayList(1);
        // No cast is applied, so a value of the wrong type under proxykey58 is not caught at this
        // line.
        final java.lang.Object value_proxyKey45 = context.getValue("proxykey58");
        __bce__reading__289.add(value_proxyKey45);
        // The handler is stored as a plain Object; readers of proxykey62 must cast it back.
        context.putValue("proxykey62", (java.lang.Object)vertxCoreRecorder_proxyKey44.executionContextHandler(__bce__reading__289));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
