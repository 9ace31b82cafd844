/*
 * Starts the HTTP server. It builds a VertxHttpRecorder from the same five config mappings as the
 * other tasks, reads the live-reload supplier, the ShutdownContext and the port supplier from the
 * StartupContext, and calls startServer. An IOException from startServer is rethrown unchecked, so
 * deploy fails for this step. The ShutdownContext is stored under its fully qualified class name
 * as the key, unlike the numbered keys used for the other values.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$openSocket1873327713 implements StartupTask {

    public VertxHttpProcessor$openSocket1873327713() {

    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] $quarkus$stepReturns ) {
                Object $quarkus$config = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
                Object $quarkus$config$2 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
                Object $quarkus$config$3 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
                Object $quarkus$config$4 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.management.ManagementConfig.class, "quarkus.management");
                Object $quarkus$config$5 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown");
                io.quarkus.runtime.RuntimeValue $quarkus$runtime = new io.quarkus.runtime.RuntimeValue($quarkus$config$3);
                io.quarkus.runtime.RuntimeValue $quarkus$runtime$2 = new io.quarkus.runtime.RuntimeValue($quarkus$config$4);
                io.quarkus.runtime.RuntimeValue $quarkus$runtime$3 = new io.quarkus.runtime.RuntimeValue($quarkus$config$5);
                io.quarkus.vertx.http.runtime.VertxHttpRecorder $quarkus$vertxHttpRecorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder((io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig)$quarkus$config, (io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig)$quarkus$config$2, $quarkus$runtime, $quarkus$runtime$2, $quarkus$runtime$3);
                // An empty list passed to startServer as the argument just before the last two
                // booleans.
                java.util.ArrayList $quarkus$container = new java.util.ArrayList();
                Object $quarkus$liveReloadBuildItem = startupContext.getValue("proxykey79");
                // The key is the class name "io.quarkus.runtime.ShutdownContext", not a numbered
                // key.
                Object $quarkus$shutdownContextBuildItem = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
                io.quarkus.runtime.LaunchMode $quarkus$fieldVal = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
                // "proxykey48" holds the port source. It is cast raw to Supplier, so its element
                // type is not checked here.
                Object $quarkus$vertxPortBuildItem = startupContext.getValue("proxykey48");
                try {
                // The four boolean literals sit in fixed positions: false and true before the port
                // supplier, false and true after the list. Their meaning comes from startServer's
                // parameter order, so keep them aligned with it.
                $quarkus$vertxHttpRecorder.startServer((java.util.function.Supplier)$quarkus$liveReloadBuildItem, (io.quarkus.runtime.ShutdownContext)$quarkus$shutdownContextBuildItem, $quarkus$fieldVal, false, true, (java.util.function.Supplier)$quarkus$vertxPortBuildItem, $quarkus$container, false, true);
                } catch (java.io.IOException e) {
                    // deploy overrides StartupTask.deploy with no throws clause, so the checked
                    // IOException cannot escape as it is. UncheckedIOException keeps it as the
                    // cause.
                    throw new java.io.UncheckedIOException(e);
                }

            }
    /**
     * Returns a zero-length array, which deploy passes to deploy_0 as stepReturns.
     */
    public Object[] $quarkus$createArray() {
                return new Object[0];
            }
}
