/*
 * Reads the HTTP runtime settings and build-time settings under "quarkus.http" and builds an
 * HttpSecurityRecorder from them. It stores the result of basicAuthenticationMechanismBean under
 * proxykey54.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class HttpSecurityProcessor$initBasicAuth285971087 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        VertxHttpConfig httpConfig = config.getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        VertxHttpBuildTimeConfig httpBuildTimeConfig = config.getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        // Only the runtime settings are wrapped in a RuntimeValue holder; the build-time mapping
        // is passed as it is.
        HttpSecurityRecorder httpSecurityRecorder = new HttpSecurityRecorder(new RuntimeValue(httpConfig), httpBuildTimeConfig);
        context.putValue("proxykey54", httpSecurityRecorder.basicAuthenticationMechanismBean());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
