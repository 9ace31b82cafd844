/*
 * Starts the HTTP server by calling VertxHttpRecorder.startServer with the Supplier under
 * proxykey71, the shared ShutdownContext and the Supplier under proxykey30. The recorder is built
 * from the same four config objects as in the other HTTP tasks. Nothing is written back to the
 * context.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$openSocket189362710 implements io.quarkus.runtime.StartupTask {
    public VertxHttpProcessor$openSocket189362710() {
    }
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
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
        java.util.ArrayList list0 = new java.util.ArrayList();
        java.util.function.Supplier supplier0 = (java.util.function.Supplier) context.getValue("proxykey71");
        // The ShutdownContext is looked up with its class name as the key, the same key that
        // VertxProcessor.build and VirtualThreadsProcessor.setup read. It is cast only at the
        // call.
        Object shutdownContextValue = context.getValue("io.quarkus.runtime.ShutdownContext");
        io.quarkus.runtime.LaunchMode launchMode0 = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        java.util.function.Supplier supplier2 = (java.util.function.Supplier) context.getValue("proxykey30");
        // The other arguments are fixed: NORMAL launch mode, the booleans false, true, false and
        // true in their positions, and an empty list. The call depends on the context only through
        // the three values read above.
        recorder.startServer(supplier0, (io.quarkus.runtime.ShutdownContext)shutdownContextValue, launchMode0, false, true, supplier2, list0, false, true);
    }

}
