/*
 * Builds the RESTEasy Reactive runtime configuration object at startup. A
 * ResteasyReactiveRuntimeRecorder is created with the HTTP configuration, and the
 * quarkus.resteasy-reactive mapping is fetched from the config. Both are passed, together with the
 * RuntimeValue stored earlier under proxykey974, to runtimeConfiguration. The result is published
 * as proxykey982.
 */
package io.quarkus.deployment.steps;

public class ResteasyReactiveProcessor$runtimeConfiguration1462480334 implements io.quarkus.runtime.StartupTask {
 @Override
 public void deploy(io.quarkus.runtime.StartupContext context) { context.setCurrentBuildStepName("ResteasyReactiveProcessor.runtimeConfiguration");
 deploy_0(context, $quarkus$createArray());}
 public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
{
// New instance
io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder bean87 = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder((io.quarkus.vertx.http.runtime.HttpConfiguration)io.quarkus.runtime.generated.Config.HttpConfiguration);
// getConfigMapping is a SmallRyeConfig method, so the MicroProfile config is cast through Object
// to reach it. Any other config implementation fails this cast with a ClassCastException.
java.lang.Object mappingResult_1 = ((io.smallrye.config.SmallRyeConfig)(java.lang.Object)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class,"quarkus.resteasy-reactive");

// Calling io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder.runtimeConfiguration
java.lang.Object proxy = bean87.runtimeConfiguration((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey974"),(io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig)mappingResult_1);

// This task must run after the one that stores proxykey974 and before any task that reads
// proxykey982.
context.putValue("proxykey982", proxy);

}
}
public Object[] $quarkus$createArray() { return new Object[] {
};}
}
