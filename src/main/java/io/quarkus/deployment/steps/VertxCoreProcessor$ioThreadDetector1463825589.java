/*
 * Publishes the result of VertxCoreRecorder.detector under proxykey20 for later tasks. It reads
 * nothing from the context and uses no configuration.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements io.quarkus.runtime.StartupTask {
 @Override
 public void deploy(io.quarkus.runtime.StartupContext context) { context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
 deploy_0(context, $quarkus$createArray());}
 public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
{
// New instance
io.quarkus.vertx.core.runtime.VertxCoreRecorder bean1 = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();

context.putValue("proxykey20",bean1.detector());

}
}
public Object[] $quarkus$createArray() { return new Object[] {
};}
}
