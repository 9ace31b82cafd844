/*
 * Builds the HTTP body handler at startup and stores it in the StartupContext under proxykey83,
 * where later tasks can read it. deploy records the step name and then calls deploy_0. deploy_0
 * loads the four HTTP and management config objects, builds a VertxHttpRecorder from them and
 * stores the result of createBodyHandler.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$bodyHandler1176441513 implements io.quarkus.runtime.StartupTask {
    public VertxHttpProcessor$bodyHandler1176441513() {
    }
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] obj) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = (io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig) io.quarkus.runtime.generated.Config.ManagementInterfaceBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) io.quarkus.runtime.generated.Config.HttpConfiguration;
        io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration managementConfiguration = (io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration) io.quarkus.runtime.generated.Config.ManagementInterfaceConfiguration;
        // The two runtime configs are wrapped in RuntimeValue, but the two build-time configs go
        // to the constructor as they are. The constructor takes them in this order: build-time
        // HTTP, build-time management, runtime HTTP, runtime management.
        io.quarkus.runtime.RuntimeValue value0 = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        io.quarkus.runtime.RuntimeValue value1 = new io.quarkus.runtime.RuntimeValue(managementConfiguration);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig, value0, value1);
        context.putValue("proxykey83", recorder.createBodyHandler());
    }

}
