/*
 * Connects Mutiny to runtime infrastructure. It takes a ScheduledExecutorService from proxykey76,
 * the shared ShutdownContext and a ContextHandler from proxykey62 out of the startup context, and
 * hands all three to configureMutinyInfrastructure. The tasks that store proxykey76 and proxykey62
 * have to run before this one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ScheduledExecutorService;

import org.jboss.threads.ContextHandler;

public class MutinyProcessor$runtimeInit866247078 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        MutinyInfrastructure mutinyInfrastructure = new MutinyInfrastructure();
        // A value of a different type under either proxykey fails here at the cast, before Mutiny
        // is configured.
        ScheduledExecutorService executor = (ScheduledExecutorService) context.getValue("proxykey76");
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        ContextHandler contextHandler = (ContextHandler) context.getValue("proxykey62");
        mutinyInfrastructure.configureMutinyInfrastructure(executor, shutdownContext, contextHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
