/*
 * Startup step that builds a VertxCoreRecorder from the quarkus.vertx and quarkus.thread-pool
 * config mappings. It asks the recorder for a thread factory for the NORMAL launch mode and stores
 * the result in the StartupContext under proxykey66 for later tasks. deploy sets the step name and
 * then delegates to deploy_0.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        // The cast to SmallRyeConfig fails with ClassCastException if the active MicroProfile
        // config is of another type.
        final io.smallrye.config.SmallRyeConfig smallRyeConfig_proxyKey46 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig());
        final io.quarkus.vertx.core.runtime.config.VertxConfiguration __bce__reading__315 = (io.quarkus.vertx.core.runtime.config.VertxConfiguration)smallRyeConfig_proxyKey46.getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
        final io.smallrye.config.SmallRyeConfig smallRyeConfig_proxyKey47 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig());
        final io.quarkus.runtime.ThreadPoolConfig __bce__reading__319 = (io.quarkus.runtime.ThreadPoolConfig)smallRyeConfig_proxyKey47.getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
        // The two holders are passed to the recorder's constructor in this order: the Vert.x
        // mapping first, then the thread-pool mapping.
        final io.quarkus.runtime.RuntimeValue runtimeValue_proxyKey49 = (io.quarkus.runtime.RuntimeValue)new io.quarkus.runtime.RuntimeValue(__bce__reading__315);
        final io.quarkus.runtime.RuntimeValue runtimeValue_proxyKey50 = (io.quarkus.runtime.RuntimeValue)new io.quarkus.runtime.RuntimeValue(__bce__reading__319);
        final io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder_proxyKey51 = (io.quarkus.vertx.core.runtime.VertxCoreRecorder)new io.quarkus.vertx.core.runtime.VertxCoreRecorder(runtimeValue_proxyKey49, runtimeValue_proxyKey50);
        // The launch mode comes from a fixed constant name, not from config; valueOf throws
        // IllegalArgumentException if no constant matches.
        final io.quarkus.runtime.LaunchMode launchMode_proxyKey52 = (io.quarkus.runtime.LaunchMode)io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        // The factory is stored as Object, so a consumer of proxykey66 must cast it to the type it
        // expects.
        context.putValue("proxykey66", (java.lang.Object)vertxCoreRecorder_proxyKey51.createThreadFactory(launchMode_proxyKey52));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
