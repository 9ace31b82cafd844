/*
 * Creates the main runtime executor from ThreadPoolConfig and publishes it under proxykey62. The
 * context-propagation, Vert.x build and synthetic-bean tasks all read that key.
 */
package io.quarkus.deployment.steps;

public class ThreadPoolSetup$createExecutor2117483448 implements io.quarkus.runtime.StartupTask {
 @Override
 public void deploy(io.quarkus.runtime.StartupContext context) { context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
 deploy_0(context, $quarkus$createArray());}
 public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
{
// New instance
io.quarkus.runtime.ExecutorRecorder bean40 = new io.quarkus.runtime.ExecutorRecorder((io.quarkus.runtime.ThreadPoolConfig)io.quarkus.runtime.generated.Config.ThreadPoolConfig);

// setupRunTime receives the ShutdownContext, the NORMAL launch mode resolved by enum name, and the
// ThreadFactory and ContextHandler stored under proxykey17 and proxykey44. valueOf throws
// IllegalArgumentException for an unknown name.
context.putValue("proxykey62",bean40.setupRunTime((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"),(io.quarkus.runtime.LaunchMode)io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),(java.util.concurrent.ThreadFactory)context.getValue("proxykey17"),(org.jboss.threads.ContextHandler)context.getValue("proxykey44")));

}
}
public Object[] $quarkus$createArray() { return new Object[] {
};}
}
