/*
 * Configures Vert.x core and publishes three values from one VertxCoreRecorder: the configureVertx
 * result under proxykey71, and two suppliers under proxykey73 and proxykey74. The synthetic-bean
 * runtime task later wraps all three.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$build1754895780 implements io.quarkus.runtime.StartupTask {
 @Override
 public void deploy(io.quarkus.runtime.StartupContext context) { context.setCurrentBuildStepName("VertxCoreProcessor.build");
 deploy_0(context, $quarkus$createArray());}
 public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
{
// New instance
io.quarkus.vertx.core.runtime.VertxCoreRecorder bean3 = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();

// Calling io.quarkus.vertx.core.runtime.VertxCoreRecorder.configureVertx
context.putValue("proxykey71",bean3.configureVertx((io.quarkus.vertx.core.runtime.config.VertxConfiguration)((io.smallrye.config.SmallRyeConfig)(java.lang.Object)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class,"quarkus.vertx"),(io.quarkus.runtime.ThreadPoolConfig)io.quarkus.runtime.generated.Config.ThreadPoolConfig,(io.quarkus.runtime.LaunchMode)io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),(io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"),(java.util.List)new java.util.ArrayList(),(java.util.concurrent.ExecutorService)context.getValue("proxykey62")));

// Both suppliers come from the same recorder and are requested only after configureVertx has
// returned.
context.putValue("proxykey73",bean3.mainSupplier());

context.putValue("proxykey74",bean3.bossSupplier());

}
}
public Object[] $quarkus$createArray() { return new Object[] {
};}
}
