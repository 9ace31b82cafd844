/*
 * Asks a fresh VertxEventBusConsumerRecorder for its current-context factory and stores the result
 * in the StartupContext under "proxykey60", where other startup tasks can read it. This task reads
 * no configuration and takes nothing from the context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

public class VertxProcessor$currentContextFactory166049300 implements StartupTask {

    public VertxProcessor$currentContextFactory166049300() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        VertxEventBusConsumerRecorder vertxEventBusConsumerRecorder = new VertxEventBusConsumerRecorder();
        Object currentContextFactory;
        currentContextFactory = vertxEventBusConsumerRecorder.currentContextFactory();
        context.putValue("proxykey60", currentContextFactory);
    }

    /**
     * Supplies the empty proxies array that deploy passes to deploy_0.
     */
    public Object[] $quarkus$createArray() {
        Object[] o = new Object[0];
        return o;
    }
}
