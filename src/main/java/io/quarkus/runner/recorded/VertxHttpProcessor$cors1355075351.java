/*
 * Creates the CORS handler from the runtime "quarkus.http" mapping and stores it under
 * "proxykey37". finalizeRouter wraps that value in a non-failure filter with priority 300, so this
 * task must deploy first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$cors1355075351 implements StartupTask {

    public VertxHttpProcessor$cors1355075351() {

    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] $quarkus$stepReturns ) {
                Object $quarkus$config = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
                // CORSRecorder receives the config only through this RuntimeValue wrapper.
                io.quarkus.runtime.RuntimeValue $quarkus$runtime = new io.quarkus.runtime.RuntimeValue($quarkus$config);
                startupContext.putValue("proxykey37", new io.quarkus.vertx.http.runtime.cors.CORSRecorder($quarkus$runtime).corsHandler());

            }
    public Object[] $quarkus$createArray() {
                return new Object[0];
            }
}
