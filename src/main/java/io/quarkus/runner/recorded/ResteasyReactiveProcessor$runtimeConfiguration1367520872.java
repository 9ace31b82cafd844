/*
 * Applies runtime REST and HTTP configuration to the deployment built at startup. The recorder is
 * built with the quarkus.rest and quarkus.http mappings wrapped in RuntimeValue, and it receives
 * the deployment that setupDeployment stored under proxykey1073. Its result goes under
 * proxykey1082 for later tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class ResteasyReactiveProcessor$runtimeConfiguration1367520872 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.runtimeConfiguration");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // The cast holds only when the active config is a SmallRyeConfig, which provides the two
        // getConfigMapping calls below.
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        ResteasyReactiveRuntimeRecorder recorder = new ResteasyReactiveRuntimeRecorder(
                new RuntimeValue<>(config.getConfigMapping(ResteasyReactiveServerRuntimeConfig.class, "quarkus.rest")),
                new RuntimeValue<>(config.getConfigMapping(VertxHttpConfig.class, "quarkus.http")));
        // Reading proxykey1073 here makes this task depend on setupDeployment having stored the
        // deployment first.
        context.putValue("proxykey1082", recorder.runtimeConfiguration((RuntimeValue) context.getValue("proxykey1073")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
