/*
 * Sets up SmallRye context propagation on the executor stored under proxykey62 and registers it
 * with the ShutdownContext. It then publishes a managed executor under proxykey67.
 */
package io.quarkus.deployment.steps;

public class SmallRyeContextPropagationProcessor$build1300494616 implements io.quarkus.runtime.StartupTask {
 @Override
 public void deploy(io.quarkus.runtime.StartupContext context) { context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
 deploy_0(context, $quarkus$createArray());}
 public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
{
// New instance
io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder bean23 = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();

// Calling io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder.configureRuntime
bean23.configureRuntime((java.util.concurrent.ExecutorService)context.getValue("proxykey62"),(io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));

// The same executor from proxykey62 is read twice, and configureRuntime runs before
// initializeManagedExecutor. The synthetic-bean runtime task later reads proxykey67, so this task
// must precede it.
context.putValue("proxykey67",bean23.initializeManagedExecutor((java.util.concurrent.ExecutorService)context.getValue("proxykey62")));

}
}
public Object[] $quarkus$createArray() { return new Object[] {
};}
}
