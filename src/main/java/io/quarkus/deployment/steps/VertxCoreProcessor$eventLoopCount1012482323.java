/*
 * Computes the event-loop thread count from the quarkus.vertx config mapping and stores it under
 * proxykey30.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$eventLoopCount1012482323 implements io.quarkus.runtime.StartupTask {
 @Override
 public void deploy(io.quarkus.runtime.StartupContext context) { context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
 deploy_0(context, $quarkus$createArray());}
 public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
{
// New instance
io.quarkus.vertx.core.runtime.VertxCoreRecorder bean2 = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
// The mapping is read through SmallRyeConfig, so the config must be backed by it or the cast
// fails. This recorder is a separate instance from the one in the Vert.x build task.
java.lang.Object mappingResult_1 = ((io.smallrye.config.SmallRyeConfig)(java.lang.Object)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class,"quarkus.vertx");

context.putValue("proxykey30",bean2.calculateEventLoopThreads((io.quarkus.vertx.core.runtime.config.VertxConfiguration)mappingResult_1));

}
}
public Object[] $quarkus$createArray() { return new Object[] {
};}
}
