/*
 * Builds the request-body handler at startup and stores it in the shared StartupContext under
 * "proxykey86". The finalizeRouter task reads that key back as its body handler, so this task must
 * deploy before that one. deploy records the step name and hands off to deploy_0. deploy_0 loads
 * five config mappings, wraps the three runtime ones in RuntimeValue, and builds a
 * VertxHttpRecorder only to call createBodyHandler on it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    public VertxHttpProcessor$bodyHandler1176441513() {

    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] $quarkus$stepReturns ) {
                // The cast to SmallRyeConfig is needed because getConfigMapping is not part of the
                // MicroProfile Config interface. It throws ClassCastException if another Config
                // implementation is active. Each of "quarkus.http" and "quarkus.management" is
                // mapped twice below, once to a build-time class and once to a runtime class.
                Object $quarkus$config = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
                Object $quarkus$config$2 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
                Object $quarkus$config$3 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
                Object $quarkus$config$4 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.management.ManagementConfig.class, "quarkus.management");
                Object $quarkus$config$5 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown");
                // Only the three runtime mappings are wrapped in RuntimeValue. The two build-time
                // mappings go to the recorder constructor as plain casts.
                io.quarkus.runtime.RuntimeValue $quarkus$runtime = new io.quarkus.runtime.RuntimeValue($quarkus$config$3);
                io.quarkus.runtime.RuntimeValue $quarkus$runtime$2 = new io.quarkus.runtime.RuntimeValue($quarkus$config$4);
                io.quarkus.runtime.RuntimeValue $quarkus$runtime$3 = new io.quarkus.runtime.RuntimeValue($quarkus$config$5);
                // The recorder is not kept. Only the handler it returns survives, under the key
                // finalizeRouter reads.
                startupContext.putValue("proxykey86", new io.quarkus.vertx.http.runtime.VertxHttpRecorder((io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig)$quarkus$config, (io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig)$quarkus$config$2, $quarkus$runtime, $quarkus$runtime$2, $quarkus$runtime$3).createBodyHandler());

            }
    public Object[] $quarkus$createArray() {
                return new Object[0];
            }
}
