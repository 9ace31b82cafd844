/*
 * Creates the main router and a Mutiny router built on it, and stores them under proxykey85 and
 * proxykey86 for initializeRouter and finalizeRouter to read. The main router comes from
 * VertxHttpRecorder.initializeRouter given the Supplier under proxykey71, the same call and key
 * that initializeRouter uses for its framework router.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements io.quarkus.runtime.StartupTask {
    public VertxHttpProcessor$preinitializeRouter1141331088() {
    }
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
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
        java.util.function.Supplier supplier0 = (java.util.function.Supplier) context.getValue("proxykey71");
        io.quarkus.runtime.RuntimeValue router = (io.quarkus.runtime.RuntimeValue) recorder.initializeRouter(supplier0);
        // The router is stored before the Mutiny router is made, and value2 is read back from
        // proxykey85, so the Mutiny router is built from exactly what the context holds under that
        // key.
        context.putValue("proxykey85", router);
        io.quarkus.runtime.RuntimeValue value2 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey85");
        // createMutinyRouter takes the RuntimeValue of the main router, so this call must follow
        // the put above; swapping them would read proxykey85 before it is set.
        io.quarkus.runtime.RuntimeValue mutinyRouter = (io.quarkus.runtime.RuntimeValue) recorder.createMutinyRouter(value2);
        context.putValue("proxykey86", mutinyRouter);
    }

}
