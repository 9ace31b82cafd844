/*
 * Builds the shutdown recorder at startup from the "quarkus.shutdown" config mapping and gives it
 * three shutdown listeners in a fixed order. The first listener is a new readiness listener. The
 * other two are objects that earlier startup tasks stored in the shared StartupContext under the
 * two keys read here, so this task must run after those tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;

public class ShutdownListenerBuildStep$setupShutdown1533204416 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // Sets the current step name on the shared context before any work, so the context names
        // this step while deploy_0 runs.
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        ShutdownConfig shutdownConfig = config.getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        ShutdownRecorder shutdownRecorder = new ShutdownRecorder(new RuntimeValue(shutdownConfig));
        // The capacity of 3 matches the three adds below. The order of the adds is the order
        // setListeners receives.
        List listeners = new ArrayList(3);
        listeners.add(new ShutdownReadinessListener());
        // getValue reads what an earlier task put under this key. This task does not create the
        // object itself.
        listeners.add(context.getValue("proxykey96"));
        listeners.add(context.getValue("proxykey1085"));
        shutdownRecorder.setListeners(listeners, false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
