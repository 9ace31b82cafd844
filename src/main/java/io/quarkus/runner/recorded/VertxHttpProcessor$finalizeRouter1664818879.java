/*
 * Completes the HTTP router. It creates a graceful shutdown handler, builds the filter list,
 * collects the handlers and router values that earlier tasks put in the StartupContext, and passes
 * everything to VertxHttpRecorder.finalizeRouter. All data from other tasks moves through context
 * keys. Among them, "proxykey37" and "proxykey86" come from the cors and bodyHandler tasks, so
 * those tasks and the ones that store the other keys read here must deploy before this one. A
 * single recorder instance supplies both the shutdown handler and the final call.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$finalizeRouter1664818879 implements StartupTask {

    public VertxHttpProcessor$finalizeRouter1664818879() {

    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] $quarkus$stepReturns ) {
                // Same five mappings and the same recorder construction as the other tasks.
                Object $quarkus$config = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
                Object $quarkus$config$2 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
                Object $quarkus$config$3 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
                Object $quarkus$config$4 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.management.ManagementConfig.class, "quarkus.management");
                Object $quarkus$config$5 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown");
                io.quarkus.runtime.RuntimeValue $quarkus$runtime = new io.quarkus.runtime.RuntimeValue($quarkus$config$3);
                io.quarkus.runtime.RuntimeValue $quarkus$runtime$2 = new io.quarkus.runtime.RuntimeValue($quarkus$config$4);
                io.quarkus.runtime.RuntimeValue $quarkus$runtime$3 = new io.quarkus.runtime.RuntimeValue($quarkus$config$5);
                io.quarkus.vertx.http.runtime.VertxHttpRecorder $quarkus$vertxHttpRecorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder((io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig)$quarkus$config, (io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig)$quarkus$config$2, $quarkus$runtime, $quarkus$runtime$2, $quarkus$runtime$3);
                // The handler is stored here and read back below as the gracefulShutdownFilter
                // argument, so it passes through the context rather than a local variable.
                startupContext.putValue("proxykey1085", $quarkus$vertxHttpRecorder.createGracefulShutdownHandler());
                // Initial capacity 4 matches the four filters added next, so the list never grows.
                java.util.ArrayList $quarkus$container = new java.util.ArrayList(4);
                // Each SimpleFilter pairs a handler from the context with a priority and a flag
                // that says whether it handles failures.
                io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter $quarkus$container$2 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
                $quarkus$container$2.setFailureHandler(false);
                $quarkus$container$2.setHandler((io.vertx.core.Handler)startupContext.getValue("proxykey37"));
                // The list keeps insertion order with priorities 300, 301, -2147483647 and 199. It
                // is not sorted by priority here.
                $quarkus$container$2.setPriority(300);
                $quarkus$container.add($quarkus$container$2);
                io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter $quarkus$container$3 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
                $quarkus$container$3.setFailureHandler(false);
                $quarkus$container$3.setHandler((io.vertx.core.Handler)startupContext.getValue("proxykey73"));
                $quarkus$container$3.setPriority(301);
                $quarkus$container.add($quarkus$container$3);
                io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter $quarkus$container$4 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
                // This is the only filter in the list flagged as a failure handler.
                $quarkus$container$4.setFailureHandler(true);
                $quarkus$container$4.setHandler((io.vertx.core.Handler)startupContext.getValue("proxykey1075"));
                // -2147483647 equals Integer.MIN_VALUE + 1, far below every other priority in this
                // list.
                $quarkus$container$4.setPriority(-2147483647);
                $quarkus$container.add($quarkus$container$4);
                io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter $quarkus$container$5 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
                $quarkus$container$5.setFailureHandler(false);
                $quarkus$container$5.setHandler((io.vertx.core.Handler)startupContext.getValue("proxykey1081"));
                $quarkus$container$5.setPriority(199);
                $quarkus$container.add($quarkus$container$5);
                // An empty list that fills the parameter right after the filter list.
                java.util.ArrayList $quarkus$container$6 = new java.util.ArrayList();
                Object $quarkus$config$6 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.LiveReloadConfig.class, "quarkus.live-reload");
                // This one empty Optional is passed twice, in two separate argument positions.
                java.util.Optional $quarkus$proxy = java.util.Optional.empty();
                // The array has zero length, so no BooleanSupplier reaches finalizeRouter through
                // this argument.
                java.util.function.BooleanSupplier[] $quarkus$container$7 = new java.util.function.BooleanSupplier[0];
                Object $quarkus$config$7 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.logging.LogBuildTimeConfig.class, "quarkus.log");
                java.util.ArrayList $quarkus$container$8 = new java.util.ArrayList();
                Object $quarkus$liveReloadBuildItem = startupContext.getValue("proxykey79");
                Object $quarkus$routerBuildItem = startupContext.getValue("proxykey88");
                Object $quarkus$httpRouterBuildItem = startupContext.getValue("proxykey90");
                // valueOf throws IllegalArgumentException if "NORMAL" is not a LaunchMode
                // constant.
                io.quarkus.runtime.LaunchMode $quarkus$fieldVal = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
                // This is the body handler that the bodyHandler task stored under "proxykey86".
                Object $quarkus$handlerBuildItem = startupContext.getValue("proxykey86");
                Object $quarkus$gracefulShutdownFilter = startupContext.getValue("proxykey1085");
                Object $quarkus$executorBuildItem = startupContext.getValue("proxykey76");
                // The arguments are positional. Several are null literals, and the two "/" strings
                // fill adjacent parameters, so check every position against finalizeRouter's
                // signature before changing it. The raw casts to Supplier, RuntimeValue and
                // Handler skip generic checks, so a value of the wrong element type fails only
                // when it is used.
                $quarkus$vertxHttpRecorder.finalizeRouter(null, $quarkus$container, $quarkus$container$6, (java.util.function.Supplier)$quarkus$liveReloadBuildItem, (io.quarkus.runtime.LiveReloadConfig)$quarkus$config$6, $quarkus$proxy, (io.quarkus.runtime.RuntimeValue)$quarkus$routerBuildItem, (io.quarkus.runtime.RuntimeValue)$quarkus$httpRouterBuildItem, null, null, "/", "/", $quarkus$fieldVal, $quarkus$container$7, (io.vertx.core.Handler)$quarkus$handlerBuildItem, (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter)$quarkus$gracefulShutdownFilter, (java.util.concurrent.Executor)$quarkus$executorBuildItem, (io.quarkus.runtime.logging.LogBuildTimeConfig)$quarkus$config$7, null, null, $quarkus$container$8, $quarkus$proxy);

            }
    public Object[] $quarkus$createArray() {
                return new Object[0];
            }
}
