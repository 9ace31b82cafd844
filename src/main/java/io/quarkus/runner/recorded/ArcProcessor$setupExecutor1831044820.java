/*
 * Hands the ExecutorService stored under proxykey76 in the startup context to
 * ArcRecorder.initExecutor.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor1831044820 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        ArcRecorder arcRecorder = new ArcRecorder();
        // The value stored under proxykey76 is cast to ExecutorService, so a value of another type
        // would fail here with ClassCastException.
        arcRecorder.initExecutor((ExecutorService) context.getValue("proxykey76"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
