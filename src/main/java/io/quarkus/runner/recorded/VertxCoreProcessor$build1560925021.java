/*
 * Startup step that reads the quarkus.vertx and quarkus.thread-pool config mappings, wraps each in
 * a RuntimeValue and builds a VertxCoreRecorder from them. That recorder configures the Vert.x
 * instance and then supplies two more values. The three results are published into the shared
 * StartupContext under proxykey79, proxykey82 and proxykey83 for later tasks. The executor comes
 * from proxykey76, so whatever stores that key must deploy before this task. deploy sets the step
 * name and then hands off to deploy_0.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$build1560925021 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The name is set before deploy_0 runs, so it is current for all of this step's work.
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        // The cast requires the active MicroProfile config to be a SmallRyeConfig, since
        // getConfigMapping is a SmallRyeConfig method.
        final io.smallrye.config.SmallRyeConfig smallRyeConfig_proxyKey55 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig());
        final io.quarkus.vertx.core.runtime.config.VertxConfiguration __bce__reading__379 = (io.quarkus.vertx.core.runtime.config.VertxConfiguration)smallRyeConfig_proxyKey55.getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
        final io.smallrye.config.SmallRyeConfig smallRyeConfig_proxyKey56 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig());
        final io.quarkus.runtime.ThreadPoolConfig __bce__reading__383 = (io.quarkus.runtime.ThreadPoolConfig)smallRyeConfig_proxyKey56.getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
        final io.quarkus.runtime.RuntimeValue runtimeValue_proxyKey58 = (io.quarkus.runtime.RuntimeValue)new io.quarkus.runtime.RuntimeValue(__bce__reading__379);
        final io.quarkus.runtime.RuntimeValue runtimeValue_proxyKey59 = (io.quarkus.runtime.RuntimeValue)new io.quarkus.runtime.RuntimeValue(__bce__reading__383);
        final io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder_proxyKey60 = (io.quarkus.vertx.core.runtime.VertxCoreRecorder)new io.quarkus.vertx.core.runtime.VertxCoreRecorder(runtimeValue_proxyKey58, runtimeValue_proxyKey59);
        // An empty list is passed to configureVertx as its list argument; nothing is added to it
        // before the call.
        final java.util.ArrayList __bce__reading__358 = (java.util.ArrayList)new java.util.ArrayList();
        // valueOf looks the enum constant up by name, so the launch mode is fixed to NORMAL here
        // rather than read from config.
        final io.quarkus.runtime.LaunchMode launchMode_proxyKey61 = (io.quarkus.runtime.LaunchMode)io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        final io.quarkus.runtime.ShutdownContext shutdownContext_proxyKey62 = (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext");
        // Read by key and cast: if a value of another type is stored there, this line throws
        // ClassCastException before configureVertx runs.
        final java.util.concurrent.ExecutorService executorService_proxyKey63 = (java.util.concurrent.ExecutorService)context.getValue("proxykey76");
        // configureVertx is called first, then both suppliers are taken from the same recorder
        // instance, and each result is stored under its own key.
        context.putValue("proxykey79", (java.lang.Object)vertxCoreRecorder_proxyKey60.configureVertx(launchMode_proxyKey61, shutdownContext_proxyKey62, __bce__reading__358, executorService_proxyKey63));
        context.putValue("proxykey82", (java.lang.Object)vertxCoreRecorder_proxyKey60.mainSupplier());
        context.putValue("proxykey83", (java.lang.Object)vertxCoreRecorder_proxyKey60.bossSupplier());
    }

    /**
     * Returns a new zero-length array on each call.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
