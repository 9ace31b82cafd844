/*
 * Sets up the event bus at startup through a VertxEventBusConsumerRecorder. configureVertx
 * receives the Supplier stored under "proxykey79", three fresh empty collections, NORMAL launch
 * mode and the ShutdownContext stored under its class name. forceStart is then called with the
 * Supplier from the same key, and its result is stored under "proxykey142" for later tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build1135732207 implements StartupTask {

    public VertxProcessor$build1135732207() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        VertxEventBusConsumerRecorder vertxEventBusConsumerRecorder = new VertxEventBusConsumerRecorder();
        // The consumer list, customizer map and codec list all start empty, so configureVertx
        // receives no entries in any of them.
        ArrayList vertxEventBusConsumers = new ArrayList();
        HashMap vertxOptionsCustomizers = new HashMap();
        ArrayList codecs = new ArrayList();
        Object currentVertxSupplier = context.getValue("proxykey79");
        // Enum.valueOf throws IllegalArgumentException for a name that is not a LaunchMode
        // constant.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdown = context.getValue("io.quarkus.runtime.ShutdownContext");
        vertxEventBusConsumerRecorder.configureVertx((Supplier) currentVertxSupplier, (List) vertxEventBusConsumers, launchMode, (ShutdownContext) shutdown, (Map) vertxOptionsCustomizers, (List) codecs);
        Object forceStart;
        // Reads "proxykey79" again instead of reusing currentVertxSupplier; both come from the
        // same context key.
        forceStart = vertxEventBusConsumerRecorder.forceStart((Supplier) context.getValue("proxykey79"));
        context.putValue("proxykey142", forceStart);
    }

    public Object[] $quarkus$createArray() {
        Object[] o = new Object[0];
        return o;
    }
}
