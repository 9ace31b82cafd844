/*
 * Calls setupBlockingOperationSupport on a new ResteasyReactiveCommonRecorder during startup. The
 * task reads no config, stores nothing in the startup context and ignores its array argument.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveCommonProcessor$setupBlockingOperationSupport688479453 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveCommonProcessor.setupBlockingOperationSupport");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        new ResteasyReactiveCommonRecorder().setupBlockingOperationSupport();
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
