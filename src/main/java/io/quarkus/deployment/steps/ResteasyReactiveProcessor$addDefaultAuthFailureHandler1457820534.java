/*
 * Builds the default authentication-failure handler from a new ResteasyReactiveRecorder. It
 * publishes the handler in the startup context under proxykey70, where later startup tasks read it
 * by that key.
 */
package io.quarkus.deployment.steps;

public class ResteasyReactiveProcessor$addDefaultAuthFailureHandler1457820534 implements io.quarkus.runtime.StartupTask {
 @Override
 public void deploy(io.quarkus.runtime.StartupContext context) { context.setCurrentBuildStepName("ResteasyReactiveProcessor.addDefaultAuthFailureHandler");
 deploy_0(context, $quarkus$createArray());}
 public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
{
// New instance
io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder bean86 = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder();

// Calling io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder.defaultAuthFailureHandler
java.lang.Object proxy = bean86.defaultAuthFailureHandler();

// The key string is the only link to the readers of this value, so it must match exactly the key
// they pass to getValue.
context.putValue("proxykey70", proxy);

}
}
public Object[] $quarkus$createArray() { return new Object[] {
};}
}
