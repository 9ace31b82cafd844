/*
 * Creates the framework router and registers the routes served at startup. A root handler and
 * seven SmallRye Health endpoints go on the framework router, then a root and wildcard pair goes
 * on the main router. The framework router comes from VertxHttpRecorder.initializeRouter and is
 * stored under proxykey984 before any route is added, and each addRoute call reads it back from
 * the context instead of using the local variable. The main router is read from proxykey85, so
 * preinitializeRouter must run before this task, and finalizeRouter, which reads proxykey984, must
 * run after it.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$initializeRouter938601780 implements io.quarkus.runtime.StartupTask {
    public VertxHttpProcessor$initializeRouter938601780() {
    }
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] obj) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = (io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig) io.quarkus.runtime.generated.Config.ManagementInterfaceBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) io.quarkus.runtime.generated.Config.HttpConfiguration;
        io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration managementConfiguration = (io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration) io.quarkus.runtime.generated.Config.ManagementInterfaceConfiguration;
        io.quarkus.runtime.RuntimeValue value0 = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        io.quarkus.runtime.RuntimeValue value1 = new io.quarkus.runtime.RuntimeValue(managementConfiguration);
        // One recorder, built from the same four config objects as in the other HTTP tasks,
        // handles both initializeRouter and every addRoute call below.
        io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig, value0, value1);
        java.util.function.Supplier supplier0 = (java.util.function.Supplier) context.getValue("proxykey71");
        // The Supplier is read from the same proxykey71 key that preinitializeRouter passes to
        // initializeRouter for the main router.
        io.quarkus.runtime.RuntimeValue router = (io.quarkus.runtime.RuntimeValue) recorder.initializeRouter(supplier0);
        // The router is stored first so that the reads of proxykey984 below, and the one in
        // finalizeRouter, find it.
        context.putValue("proxykey984", router);
        // Every route below follows the same four steps: a BasicRoute with a path, a handler, the
        // target router read from the context, and a HandlerType resolved by name, all passed to
        // addRoute.
        io.quarkus.vertx.http.runtime.BasicRoute rootRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        rootRoute.setPath("/");
        io.quarkus.runtime.RuntimeValue value2 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey984");
        // Unlike the health routes, the root handler is not created here but read from proxykey59,
        // so the task that stores that key must run first.
        io.vertx.core.Handler handler0 = (io.vertx.core.Handler) context.getValue("proxykey59");
        // valueOf("NORMAL") resolves the enum constant by name on each call, and an unknown name
        // would throw IllegalArgumentException.
        io.quarkus.vertx.http.runtime.HandlerType rootType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        recorder.addRoute(value2, rootRoute, handler0, rootType);
        io.quarkus.vertx.http.runtime.BasicRoute healthRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        healthRoute.setPath("/health");
        // Each health handler is a new instance made with its no-argument constructor, one per
        // path.
        io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler healthHandler = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        io.quarkus.runtime.RuntimeValue value3 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey984");
        io.quarkus.vertx.http.runtime.HandlerType healthType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        // The /health route goes on the framework router in the same way as the root route, and
        // its path is separate from the narrower /health paths added next.
        recorder.addRoute(value3, healthRoute, healthHandler, healthType);
        io.quarkus.vertx.http.runtime.BasicRoute livenessRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        livenessRoute.setPath("/health/live");
        io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler livenessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        io.quarkus.runtime.RuntimeValue value4 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey984");
        io.quarkus.vertx.http.runtime.HandlerType livenessType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        recorder.addRoute(value4, livenessRoute, livenessHandler, livenessType);
        io.quarkus.vertx.http.runtime.BasicRoute readinessRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        readinessRoute.setPath("/health/ready");
        io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler readinessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        io.quarkus.runtime.RuntimeValue value5 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey984");
        io.quarkus.vertx.http.runtime.HandlerType readinessType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        recorder.addRoute(value5, readinessRoute, readinessHandler, readinessType);
        io.quarkus.vertx.http.runtime.BasicRoute groupRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        groupRoute.setPath("/health/group");
        io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler groupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        io.quarkus.runtime.RuntimeValue value6 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey984");
        io.quarkus.vertx.http.runtime.HandlerType groupType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        recorder.addRoute(value6, groupRoute, groupHandler, groupType);
        io.quarkus.vertx.http.runtime.BasicRoute individualGroupRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        individualGroupRoute.setPath("/health/group/*");
        io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler individualGroupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler();
        io.quarkus.runtime.RuntimeValue value7 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey984");
        io.quarkus.vertx.http.runtime.HandlerType individualGroupType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        recorder.addRoute(value7, individualGroupRoute, individualGroupHandler, individualGroupType);
        io.quarkus.vertx.http.runtime.BasicRoute wellnessRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        wellnessRoute.setPath("/health/well");
        io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler wellnessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        io.quarkus.runtime.RuntimeValue value8 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey984");
        io.quarkus.vertx.http.runtime.HandlerType wellnessType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        recorder.addRoute(value8, wellnessRoute, wellnessHandler, wellnessType);
        io.quarkus.vertx.http.runtime.BasicRoute startupRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        startupRoute.setPath("/health/started");
        io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler startupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        io.quarkus.runtime.RuntimeValue value9 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey984");
        io.quarkus.vertx.http.runtime.HandlerType startupType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        recorder.addRoute(value9, startupRoute, startupHandler, startupType);
        // The last two routes go to the main router from proxykey85 rather than the framework
        // router, and they carry an explicit order of 20500, while the routes above set no order.
        io.quarkus.vertx.http.runtime.BasicRoute mainRootRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        mainRootRoute.setPath("/");
        mainRootRoute.setOrder(20500);
        io.quarkus.runtime.RuntimeValue value10 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey85");
        // The handler under proxykey977 is read once for each route, so the root path and the
        // wildcard path share one handler object as long as the key is not rewritten between the
        // two reads.
        io.vertx.core.Handler handler1 = (io.vertx.core.Handler) context.getValue("proxykey977");
        io.quarkus.vertx.http.runtime.HandlerType mainRootType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        recorder.addRoute(value10, mainRootRoute, handler1, mainRootType);
        io.quarkus.vertx.http.runtime.BasicRoute mainWildcardRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        mainWildcardRoute.setPath("/*");
        mainWildcardRoute.setOrder(20500);
        io.quarkus.runtime.RuntimeValue value11 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey85");
        io.vertx.core.Handler handler2 = (io.vertx.core.Handler) context.getValue("proxykey977");
        io.quarkus.vertx.http.runtime.HandlerType mainWildcardType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        recorder.addRoute(value11, mainWildcardRoute, handler2, mainWildcardType);
    }

}
