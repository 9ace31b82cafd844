/*
 * Builds a REST runtime recorder from the "quarkus.rest" and "quarkus.http" configuration
 * mappings, then passes it two inputs that earlier startup steps left in the shared context: a
 * runtime value, and a value filed under the RuntimeConfiguration class. deploy records the step
 * name and then runs deploy_0 with no parameters.
 */
package io.quarkus.runner.recorded;

public class ResteasyReactiveProcessor$configureHandlers184057458 implements io.quarkus.runtime.StartupTask {
 @Override
 public void deploy(io.quarkus.runtime.StartupContext context) { context.setCurrentBuildStepName("ResteasyReactiveProcessor.configureHandlers");
 deploy_0(context, $quarkus$createArray());}
 public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
try {
{
// New instance
io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder bean96 = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder(new io.quarkus.runtime.RuntimeValue(((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class,"quarkus.rest")),new io.quarkus.runtime.RuntimeValue(((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class,"quarkus.http")));

// New instance
java.util.HashMap bean97 = new java.util.HashMap();
// The class is loaded through the thread's context class loader, so the map key is the class the
// running application sees, not this class's own loader's copy.
java.lang.Class cl = Class.forName("org.jboss.resteasy.reactive.server.spi.RuntimeConfiguration",true,Thread.currentThread().getContextClassLoader());

bean97.put((java.lang.Class)cl,(java.lang.Object)context.getValue("proxykey1082"));

// Calling io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder.configureHandlers
bean96.configureHandlers((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey1073"),(java.util.Map)bean97);

}
} catch (Throwable e) { throw sneakyThrow(e); } 
}
public Object[] $quarkus$createArray() { return new Object[] {
};}
/**
 * Casting to the type parameter lets checked exceptions escape unchecked; the method never
 * returns, and its return type only lets callers write "throw".
 */
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T { throw (T) exception; }
}
