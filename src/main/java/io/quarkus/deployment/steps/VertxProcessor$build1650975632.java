/*
 * Configures and then starts Vert.x through VertxEventBusConsumerRecorder, passing two empty maps
 * and an empty list, and stores the result of forceStart under proxykey116.
 */
package io.quarkus.deployment.steps;

public class VertxProcessor$build1650975632 implements io.quarkus.runtime.StartupTask {
    public VertxProcessor$build1650975632() {
    }
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] obj) {
        io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder recorder = new io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder();
        java.util.HashMap hashMap0 = new java.util.HashMap();
        java.util.HashMap hashMap1 = new java.util.HashMap();
        java.util.ArrayList list0 = new java.util.ArrayList();
        java.util.function.Supplier supplier0 = (java.util.function.Supplier) context.getValue("proxykey71");
        // The NORMAL launch mode and the ShutdownContext, looked up by its class name, are the
        // other inputs to configureVertx.
        io.quarkus.runtime.LaunchMode launchMode0 = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        Object shutdownContextValue = context.getValue("io.quarkus.runtime.ShutdownContext");
        // configureVertx runs before forceStart, and both receive the Supplier from proxykey71,
        // which is read twice, once for each call.
        recorder.configureVertx(supplier0, hashMap0, launchMode0, (io.quarkus.runtime.ShutdownContext)shutdownContextValue, hashMap1, list0);
        java.util.function.Supplier supplier1 = (java.util.function.Supplier) context.getValue("proxykey71");
        context.putValue("proxykey116", recorder.forceStart(supplier1));
    }

}
