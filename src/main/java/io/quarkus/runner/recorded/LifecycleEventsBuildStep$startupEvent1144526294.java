/*
 * Has the ArC recorder handle application lifecycle events in NORMAL launch mode. It uses the
 * shutdown context that is shared in the startup context under its class name, and it stores no
 * values of its own.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent1144526294 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // Naming the step first means the context carries this name while deploy_0 runs.
        context.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        ArcRecorder arcRecorder = new ArcRecorder();
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        arcRecorder.handleLifecycleEvents(shutdownContext, launchMode, false);
    }

    public Object[] $quarkus$createArray() {
        // This array is empty; deploy_0 never reads its array argument.
        return new Object[] {};
    }
}
