/*
 * Builds the OpenAPI recorder from the runtime OpenAPI and HTTP config and stores its auto
 * security filter supplier under proxykey128. The runtime synthetic-bean task later wraps that
 * supplier and registers it as the OASFilter bean, so this task has to run before that one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class SmallRyeOpenApiProcessor$registerAutoSecurityFilter1135576656 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkusStartupContext) {
        $quarkusStartupContext.setCurrentBuildStepName("SmallRyeOpenApiProcessor.registerAutoSecurityFilter");
        deploy_0($quarkusStartupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $quarkusStartupContext, java.lang.Object[] $quarkus$$args) {
        OpenApiRuntimeConfig configMapping$o3 = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(OpenApiRuntimeConfig.class, "quarkus.smallrye-openapi");
        VertxHttpConfig configMapping$o1 = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        RuntimeValue<OpenApiRuntimeConfig> runtimeValue$k1 = new RuntimeValue(configMapping$o3);
        RuntimeValue<VertxHttpConfig> runtimeValue$k2 = new RuntimeValue(configMapping$o1);
        OpenApiRecorder openApiRecorder$o0 = new OpenApiRecorder(runtimeValue$k1, runtimeValue$k2);
        // The supplier is requested with a null argument and stored as returned; the runtime bean
        // task casts it to Supplier, so it must be one or startup fails with ClassCastException.
        $quarkusStartupContext.putValue("proxykey128", openApiRecorder$o0.autoSecurityFilterSupplier(null));
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
