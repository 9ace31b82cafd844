/*
 * Registers shutdown listeners with a ShutdownRecorder built from ShutdownConfig. The list holds
 * three entries in a fixed order: a new ShutdownReadinessListener, then the values stored earlier
 * under proxykey96 and proxykey986.
 */
package io.quarkus.deployment.steps;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements io.quarkus.runtime.StartupTask {
 @Override
 public void deploy(io.quarkus.runtime.StartupContext context) { context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
 deploy_0(context, $quarkus$createArray());}
 public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
{
// New instance
io.quarkus.runtime.shutdown.ShutdownRecorder bean46 = new io.quarkus.runtime.shutdown.ShutdownRecorder((io.quarkus.runtime.shutdown.ShutdownConfig)io.quarkus.runtime.generated.Config.ShutdownConfig);

// Invoking constructor java.util.ArrayList
java.util.List listValue_ShutdownRecorderparam0_1 = new java.util.ArrayList(3);

// Invoking constructor io.quarkus.smallrye.health.runtime.ShutdownReadinessListener
listValue_ShutdownRecorderparam0_1.add(new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener());

// These two values are produced by other startup tasks, so those tasks must have run first. The
// initial capacity of 3 matches the three additions.
listValue_ShutdownRecorderparam0_1.add(context.getValue("proxykey96"));
listValue_ShutdownRecorderparam0_1.add(context.getValue("proxykey986"));

// Calling io.quarkus.runtime.shutdown.ShutdownRecorder.setListeners
bean46.setListeners((java.util.List)listValue_ShutdownRecorderparam0_1);

}
}
public Object[] $quarkus$createArray() { return new Object[] {
};}
}
