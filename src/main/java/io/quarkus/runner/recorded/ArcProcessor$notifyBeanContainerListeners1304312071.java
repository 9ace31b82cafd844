/*
 * Reads the container stored under proxykey169 and the one listener stored under proxykey116,
 * builds the bean container from them and stores it under proxykey170.
 * HibernateValidatorProcessor.init reads that key, so this task runs after container start and
 * before that one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$notifyBeanContainerListeners1304312071 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.notifyBeanContainerListeners");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        try {
            ArcRecorder arcRecorder = new ArcRecorder();
            // The list is sized for exactly one listener, the value read from proxykey116.
            List listeners = new ArrayList(1);
            listeners.add(context.getValue("proxykey116"));
            ArcContainer container = (ArcContainer) context.getValue("proxykey169");
            context.putValue("proxykey170", arcRecorder.initBeanContainer(container, listeners));
        } catch (Throwable t) {
            // Any throwable, checked ones included, leaves deploy_0 unchanged.
            throw rethrow$(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        // The erased cast rethrows the original throwable; the RuntimeException return type lets
        // callers write throw rethrow$(t).
        throw (T) t;
    }
}
