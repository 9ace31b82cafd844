/*
 * Sets up the Swagger UI handler at startup. It reads the quarkus.swagger-ui config, describes one
 * static web root for the UI resources, and passes the resource path, the /openapi/ui path, the
 * web roots and the shutdown context to the recorder. The resulting handler is stored under
 * proxykey97 for later startup tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.http.runtime.devmode.FileSystemStaticHandler.StaticWebRootConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;

public class SwaggerUiProcessor$registerSwaggerUiHandler1602415344 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkusStartupContext) {
        $quarkusStartupContext.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
        deploy_0($quarkusStartupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $quarkusStartupContext, java.lang.Object[] $quarkus$$args) {
        SwaggerUiRuntimeConfig configMapping$o1 = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(SwaggerUiRuntimeConfig.class, "quarkus.swagger-ui");
        RuntimeValue<SwaggerUiRuntimeConfig> runtimeValue$k1 = new RuntimeValue(configMapping$o1);
        SwaggerUiRecorder swaggerUiRecorder$o0 = new SwaggerUiRecorder(runtimeValue$k1);
        ArrayList collection$o4 = new ArrayList(1);
        // The single web root points its file system at the same resource directory passed to
        // handler below, with an empty web root string; the list has room for just this entry.
        StaticWebRootConfiguration staticWebRootConfiguration$o3 = new StaticWebRootConfiguration();
        staticWebRootConfiguration$o3.setFileSystem("META-INF/io.smallrye_smallrye-open-api-ui__jar/META-INF/resources/openapi-ui");
        staticWebRootConfiguration$o3.setWebRoot("");
        ((Collection) collection$o4).add(staticWebRootConfiguration$o3);
        // The shutdown context is fetched by its class-name key and cast only where it is passed
        // to handler.
        Object shutdownContext$o5 = $quarkusStartupContext.getValue("io.quarkus.runtime.ShutdownContext");
        $quarkusStartupContext.putValue("proxykey97", swaggerUiRecorder$o0.handler("META-INF/io.smallrye_smallrye-open-api-ui__jar/META-INF/resources/openapi-ui", "/openapi/ui", (List) collection$o4, (ShutdownContext) shutdownContext$o5));
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
