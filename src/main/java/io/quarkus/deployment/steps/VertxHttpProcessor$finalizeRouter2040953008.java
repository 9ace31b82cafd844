/*
 * Finishes router setup at startup. It creates the graceful shutdown handler, builds three filters
 * around handlers that earlier tasks stored in the StartupContext, and passes them to
 * VertxHttpRecorder.finalizeRouter together with the main, Mutiny and framework routers. It reads
 * proxykey85 and proxykey86, which preinitializeRouter stores, and proxykey984, which
 * initializeRouter stores, so both of those tasks must run first. The shutdown handler is stored
 * under proxykey986 and then read back from the context a few lines later.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$finalizeRouter2040953008 implements io.quarkus.runtime.StartupTask {
    public VertxHttpProcessor$finalizeRouter2040953008() {
    }
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] obj) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = (io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig) io.quarkus.runtime.generated.Config.ManagementInterfaceBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) io.quarkus.runtime.generated.Config.HttpConfiguration;
        io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration managementConfiguration = (io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration) io.quarkus.runtime.generated.Config.ManagementInterfaceConfiguration;
        io.quarkus.runtime.RuntimeValue value0 = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        io.quarkus.runtime.RuntimeValue value1 = new io.quarkus.runtime.RuntimeValue(managementConfiguration);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig, value0, value1);
        // The value stored here is later cast to GracefulShutdownFilter at the finalizeRouter
        // call, so createGracefulShutdownHandler must return that type or the cast throws
        // ClassCastException.
        context.putValue("proxykey986", recorder.createGracefulShutdownHandler());
        // Capacity 3 matches the three filters added below. Each filter pairs a handler read from
        // the context with a priority and a flag that says whether it handles failures.
        java.util.ArrayList list0 = new java.util.ArrayList(3);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter0 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        filter0.setFailureHandler(false);
        io.vertx.core.Handler handler0 = (io.vertx.core.Handler) context.getValue("proxykey32");
        filter0.setHandler(handler0);
        filter0.setPriority(300);
        list0.add(filter0);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter1 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        filter1.setFailureHandler(false);
        io.vertx.core.Handler handler1 = (io.vertx.core.Handler) context.getValue("proxykey70");
        filter1.setHandler(handler1);
        filter1.setPriority(199);
        list0.add(filter1);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter2 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        filter2.setFailureHandler(true);
        io.vertx.core.Handler handler2 = (io.vertx.core.Handler) context.getValue("proxykey978");
        filter2.setHandler(handler2);
        // -2147483647 is Integer.MIN_VALUE + 1, the lowest of the three priorities (the others are
        // 300 and 199). This is the only filter of the three that is flagged as a failure handler.
        filter2.setPriority(-2147483647);
        list0.add(filter2);
        // This list stays empty and fills the fourth argument of finalizeRouter.
        java.util.ArrayList list1 = new java.util.ArrayList();
        io.quarkus.runtime.LiveReloadConfig liveReloadConfig = (io.quarkus.runtime.LiveReloadConfig) io.quarkus.runtime.generated.Config.LiveReloadConfig_2;
        java.util.Optional optional0 = java.util.Optional.empty();
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = (io.quarkus.runtime.shutdown.ShutdownConfig) io.quarkus.runtime.generated.Config.ShutdownConfig;
        Object beanContainerValue = context.getValue("proxykey131");
        java.util.function.Consumer consumer0 = (java.util.function.Consumer) context.getValue("proxykey136");
        java.util.function.Supplier supplier0 = (java.util.function.Supplier) context.getValue("proxykey71");
        Object mainRouterValue = context.getValue("proxykey85");
        Object mutinyRouterValue = context.getValue("proxykey86");
        Object frameworkRouterValue = context.getValue("proxykey984");
        // The launch mode is looked up by name, and valueOf throws IllegalArgumentException if no
        // constant has that name.
        io.quarkus.runtime.LaunchMode launchMode0 = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        Object shutdownFilterValue = context.getValue("proxykey986");
        Object executorValue = context.getValue("proxykey62");
        // The context values come back as Object and are cast here or at the call. A key holding a
        // value of another type fails with ClassCastException in this method.
        io.quarkus.arc.runtime.BeanContainer beanContainer = (io.quarkus.arc.runtime.BeanContainer) beanContainerValue;
        io.quarkus.runtime.RuntimeValue mutinyRouter = (io.quarkus.runtime.RuntimeValue) mutinyRouterValue;
        java.util.concurrent.Executor executor = (java.util.concurrent.Executor) executorValue;
        // Besides the values read above, the call passes "/" twice, false, an empty Optional and
        // null in two positions, all fixed in the code rather than read from config.
        recorder.finalizeRouter(beanContainer, consumer0, list0, list1, supplier0, liveReloadConfig, optional0, (io.quarkus.runtime.RuntimeValue)mainRouterValue, mutinyRouter, null, (io.quarkus.runtime.RuntimeValue)frameworkRouterValue, "/", "/", launchMode0, false, null, (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter)shutdownFilterValue, shutdownConfig, executor);
    }

}
