/*
 * Creates the default authentication failure handler from the REST deployment stored under
 * proxykey1073 and stores it under proxykey1081. The setupDeployment task writes proxykey1073, so
 * it has to run first; the false flag is passed to the recorder unchanged.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$addDefaultAuthFailureHandler1048820038 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.addDefaultAuthFailureHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
        context.putValue("proxykey1081", recorder.defaultAuthFailureHandler((RuntimeValue) context.getValue("proxykey1073"), false));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
