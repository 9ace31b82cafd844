/*
 * Starts the ArC container from the shutdown context and the context factory stored earlier under
 * proxykey60, then stores the container under proxykey169. notifyBeanContainerListeners reads that
 * key, so this task must run first. Any throwable is passed on unchanged through rethrow$.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$initializeContainer1770303700 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        try {
            ArcRecorder arcRecorder = new ArcRecorder();
            ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            RuntimeValue currentContextFactory = (RuntimeValue) context.getValue("proxykey60");
            // The container is stored under proxykey169, which the bean-container task reads back.
            context.putValue("proxykey169", arcRecorder.initContainer(shutdownContext, currentContextFactory, false));
        } catch (Throwable t) {
            // Checked exceptions from the recorder leave deploy_0 unchanged, although neither
            // deploy_0 nor deploy declares them.
            throw rethrow$(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
