/*
 * Registers fifteen fixed routes on the router stored under "proxykey88": two OpenAPI UI routes,
 * seven health routes, two catch-all routes with order 20500, and four OpenAPI document routes.
 * Each registration builds a BasicRoute with a name or an order plus a path, chooses a handler,
 * and calls VertxHttpRecorder.addRoute with a HandlerType. The health handlers are created here
 * with no-argument constructors, while every other handler is read from the context. That means
 * the tasks storing "proxykey88", "proxykey97", "proxykey1074" and "proxykey1083" must deploy
 * first. The router is looked up again for each route, always under the same key, so all fifteen
 * routes land on one router.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {

    public VertxHttpProcessor$initializeRouter1170558285() {

    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] $quarkus$stepReturns ) {
                // The configs and recorder are built exactly as in the other tasks. Nothing here
                // depends on route data.
                Object $quarkus$config = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
                Object $quarkus$config$2 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
                Object $quarkus$config$3 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
                Object $quarkus$config$4 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.management.ManagementConfig.class, "quarkus.management");
                Object $quarkus$config$5 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown");
                io.quarkus.runtime.RuntimeValue $quarkus$runtime = new io.quarkus.runtime.RuntimeValue($quarkus$config$3);
                io.quarkus.runtime.RuntimeValue $quarkus$runtime$2 = new io.quarkus.runtime.RuntimeValue($quarkus$config$4);
                io.quarkus.runtime.RuntimeValue $quarkus$runtime$3 = new io.quarkus.runtime.RuntimeValue($quarkus$config$5);
                // This one recorder instance serves all fifteen addRoute calls below.
                io.quarkus.vertx.http.runtime.VertxHttpRecorder $quarkus$vertxHttpRecorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder((io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig)$quarkus$config, (io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig)$quarkus$config$2, $quarkus$runtime, $quarkus$runtime$2, $quarkus$runtime$3);
                io.quarkus.vertx.http.runtime.BasicRoute $quarkus$field = new io.quarkus.vertx.http.runtime.BasicRoute();
                // For this route the name and path are the same. The next route keeps the name but
                // adds "*" to the path.
                $quarkus$field.setName("/openapi/ui");
                $quarkus$field.setPath("/openapi/ui");
                // "proxykey88" holds the router wrapped in a RuntimeValue. This task only adds
                // routes to it and never creates it.
                Object $quarkus$routerBuildItem = startupContext.getValue("proxykey88");
                // The UI handler under "proxykey97" is shared by this exact route and the wildcard
                // route that follows.
                Object $quarkus$container = startupContext.getValue("proxykey97");
                io.quarkus.vertx.http.runtime.HandlerType $quarkus$fieldVal = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
                $quarkus$vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)$quarkus$routerBuildItem, $quarkus$field, (io.vertx.core.Handler)$quarkus$container, $quarkus$fieldVal);
                io.quarkus.vertx.http.runtime.BasicRoute $quarkus$field$2 = new io.quarkus.vertx.http.runtime.BasicRoute();
                $quarkus$field$2.setName("/openapi/ui");
                // The trailing "*" makes this a prefix route, so a request such as
                // "/openapi/ui/index.html" reaches the same handler. The route above covers the
                // bare path.
                $quarkus$field$2.setPath("/openapi/ui*");
                Object $quarkus$routerBuildItem$2 = startupContext.getValue("proxykey88");
                Object $quarkus$container$2 = startupContext.getValue("proxykey97");
                io.quarkus.vertx.http.runtime.HandlerType $quarkus$fieldVal$2 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
                $quarkus$vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)$quarkus$routerBuildItem$2, $quarkus$field$2, (io.vertx.core.Handler)$quarkus$container$2, $quarkus$fieldVal$2);
                io.quarkus.vertx.http.runtime.BasicRoute $quarkus$field$3 = new io.quarkus.vertx.http.runtime.BasicRoute();
                $quarkus$field$3.setName("/health");
                $quarkus$field$3.setPath("/health");
                // Each health handler is constructed here rather than read from the context, so
                // every health route gets its own instance.
                io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler $quarkus$container$3 = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
                Object $quarkus$routerBuildItem$3 = startupContext.getValue("proxykey88");
                io.quarkus.vertx.http.runtime.HandlerType $quarkus$fieldVal$3 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
                // The handler instance is passed directly, without the Handler cast that values
                // read from the context need.
                $quarkus$vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)$quarkus$routerBuildItem$3, $quarkus$field$3, $quarkus$container$3, $quarkus$fieldVal$3);
                io.quarkus.vertx.http.runtime.BasicRoute $quarkus$field$4 = new io.quarkus.vertx.http.runtime.BasicRoute();
                $quarkus$field$4.setName("/health/live");
                $quarkus$field$4.setPath("/health/live");
                // The liveness handler gets the exact path "/health/live" only. No wildcard
                // variant is added.
                io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler $quarkus$container$4 = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
                Object $quarkus$routerBuildItem$4 = startupContext.getValue("proxykey88");
                io.quarkus.vertx.http.runtime.HandlerType $quarkus$fieldVal$4 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
                $quarkus$vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)$quarkus$routerBuildItem$4, $quarkus$field$4, $quarkus$container$4, $quarkus$fieldVal$4);
                io.quarkus.vertx.http.runtime.BasicRoute $quarkus$field$5 = new io.quarkus.vertx.http.runtime.BasicRoute();
                $quarkus$field$5.setName("/health/ready");
                $quarkus$field$5.setPath("/health/ready");
                // The readiness handler is registered the same way, on the exact path
                // "/health/ready".
                io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler $quarkus$container$5 = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
                Object $quarkus$routerBuildItem$5 = startupContext.getValue("proxykey88");
                io.quarkus.vertx.http.runtime.HandlerType $quarkus$fieldVal$5 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
                $quarkus$vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)$quarkus$routerBuildItem$5, $quarkus$field$5, $quarkus$container$5, $quarkus$fieldVal$5);
                io.quarkus.vertx.http.runtime.BasicRoute $quarkus$field$6 = new io.quarkus.vertx.http.runtime.BasicRoute();
                $quarkus$field$6.setName("/health/group");
                $quarkus$field$6.setPath("/health/group");
                // This route serves the bare "/health/group" path. The next route covers names
                // under it.
                io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler $quarkus$container$6 = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
                Object $quarkus$routerBuildItem$6 = startupContext.getValue("proxykey88");
                io.quarkus.vertx.http.runtime.HandlerType $quarkus$fieldVal$6 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
                $quarkus$vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)$quarkus$routerBuildItem$6, $quarkus$field$6, $quarkus$container$6, $quarkus$fieldVal$6);
                io.quarkus.vertx.http.runtime.BasicRoute $quarkus$field$7 = new io.quarkus.vertx.http.runtime.BasicRoute();
                // The name ends in "/" with no "*", but the path adds "*". A request like
                // "/health/group/db" therefore reaches this handler, while "/health/group" itself
                // goes to the previous route.
                $quarkus$field$7.setName("/health/group/");
                $quarkus$field$7.setPath("/health/group/*");
                io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler $quarkus$container$7 = new io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler();
                Object $quarkus$routerBuildItem$7 = startupContext.getValue("proxykey88");
                io.quarkus.vertx.http.runtime.HandlerType $quarkus$fieldVal$7 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
                $quarkus$vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)$quarkus$routerBuildItem$7, $quarkus$field$7, $quarkus$container$7, $quarkus$fieldVal$7);
                io.quarkus.vertx.http.runtime.BasicRoute $quarkus$field$8 = new io.quarkus.vertx.http.runtime.BasicRoute();
                $quarkus$field$8.setName("/health/well");
                $quarkus$field$8.setPath("/health/well");
                // The wellness handler is bound to "/health/well", an exact path.
                io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler $quarkus$container$8 = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
                Object $quarkus$routerBuildItem$8 = startupContext.getValue("proxykey88");
                io.quarkus.vertx.http.runtime.HandlerType $quarkus$fieldVal$8 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
                $quarkus$vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)$quarkus$routerBuildItem$8, $quarkus$field$8, $quarkus$container$8, $quarkus$fieldVal$8);
                io.quarkus.vertx.http.runtime.BasicRoute $quarkus$field$9 = new io.quarkus.vertx.http.runtime.BasicRoute();
                $quarkus$field$9.setName("/health/started");
                $quarkus$field$9.setPath("/health/started");
                // The startup handler is the last health route, on "/health/started".
                io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler $quarkus$container$9 = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
                Object $quarkus$routerBuildItem$9 = startupContext.getValue("proxykey88");
                io.quarkus.vertx.http.runtime.HandlerType $quarkus$fieldVal$9 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
                $quarkus$vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)$quarkus$routerBuildItem$9, $quarkus$field$9, $quarkus$container$9, $quarkus$fieldVal$9);
                io.quarkus.vertx.http.runtime.BasicRoute $quarkus$field$10 = new io.quarkus.vertx.http.runtime.BasicRoute();
                // Unlike the named routes above, these two carry an explicit order of 20500 and no
                // name.
                $quarkus$field$10.setOrder(20500);
                $quarkus$field$10.setPath("/");
                Object $quarkus$routerBuildItem$10 = startupContext.getValue("proxykey88");
                Object $quarkus$container$10 = startupContext.getValue("proxykey1074");
                io.quarkus.vertx.http.runtime.HandlerType $quarkus$fieldVal$10 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
                $quarkus$vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)$quarkus$routerBuildItem$10, $quarkus$field$10, (io.vertx.core.Handler)$quarkus$container$10, $quarkus$fieldVal$10);
                io.quarkus.vertx.http.runtime.BasicRoute $quarkus$field$11 = new io.quarkus.vertx.http.runtime.BasicRoute();
                $quarkus$field$11.setOrder(20500);
                $quarkus$field$11.setPath("/*");
                Object $quarkus$routerBuildItem$11 = startupContext.getValue("proxykey88");
                Object $quarkus$container$11 = startupContext.getValue("proxykey1074");
                io.quarkus.vertx.http.runtime.HandlerType $quarkus$fieldVal$11 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
                $quarkus$vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)$quarkus$routerBuildItem$11, $quarkus$field$11, (io.vertx.core.Handler)$quarkus$container$11, $quarkus$fieldVal$11);
                io.quarkus.vertx.http.runtime.BasicRoute $quarkus$field$12 = new io.quarkus.vertx.http.runtime.BasicRoute();
                $quarkus$field$12.setName("/openapi");
                // "/openapi" is the only route in this task registered as BLOCKING. The same
                // "proxykey1083" handler serves ".json", ".yaml" and ".yml" as NORMAL routes, so
                // only the bare path is dispatched as blocking.
                $quarkus$field$12.setPath("/openapi");
                Object $quarkus$routerBuildItem$12 = startupContext.getValue("proxykey88");
                Object $quarkus$container$12 = startupContext.getValue("proxykey1083");
                // This is the one HandlerType lookup here that is not "NORMAL"; valueOf throws
                // IllegalArgumentException for an unknown constant.
                io.quarkus.vertx.http.runtime.HandlerType $quarkus$fieldVal$12 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
                $quarkus$vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)$quarkus$routerBuildItem$12, $quarkus$field$12, (io.vertx.core.Handler)$quarkus$container$12, $quarkus$fieldVal$12);
                io.quarkus.vertx.http.runtime.BasicRoute $quarkus$field$13 = new io.quarkus.vertx.http.runtime.BasicRoute();
                $quarkus$field$13.setName("/openapi.json");
                // The ".json" suffix gets its own exact route, with no wildcard.
                $quarkus$field$13.setPath("/openapi.json");
                Object $quarkus$routerBuildItem$13 = startupContext.getValue("proxykey88");
                Object $quarkus$container$13 = startupContext.getValue("proxykey1083");
                io.quarkus.vertx.http.runtime.HandlerType $quarkus$fieldVal$13 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
                $quarkus$vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)$quarkus$routerBuildItem$13, $quarkus$field$13, (io.vertx.core.Handler)$quarkus$container$13, $quarkus$fieldVal$13);
                io.quarkus.vertx.http.runtime.BasicRoute $quarkus$field$14 = new io.quarkus.vertx.http.runtime.BasicRoute();
                $quarkus$field$14.setName("/openapi.yaml");
                // ".yaml" and ".yml" are registered as two separate exact routes to the same
                // handler.
                $quarkus$field$14.setPath("/openapi.yaml");
                Object $quarkus$routerBuildItem$14 = startupContext.getValue("proxykey88");
                Object $quarkus$container$14 = startupContext.getValue("proxykey1083");
                io.quarkus.vertx.http.runtime.HandlerType $quarkus$fieldVal$14 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
                $quarkus$vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)$quarkus$routerBuildItem$14, $quarkus$field$14, (io.vertx.core.Handler)$quarkus$container$14, $quarkus$fieldVal$14);
                io.quarkus.vertx.http.runtime.BasicRoute $quarkus$field$15 = new io.quarkus.vertx.http.runtime.BasicRoute();
                $quarkus$field$15.setName("/openapi.yml");
                $quarkus$field$15.setPath("/openapi.yml");
                Object $quarkus$routerBuildItem$15 = startupContext.getValue("proxykey88");
                Object $quarkus$container$15 = startupContext.getValue("proxykey1083");
                io.quarkus.vertx.http.runtime.HandlerType $quarkus$fieldVal$15 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
                // This is the last addRoute call. After it the router holds all fifteen routes and
                // is ready for finalizeRouter.
                $quarkus$vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)$quarkus$routerBuildItem$15, $quarkus$field$15, (io.vertx.core.Handler)$quarkus$container$15, $quarkus$fieldVal$15);

            }
    public Object[] $quarkus$createArray() {
                return new Object[0];
            }
}
