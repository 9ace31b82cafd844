/*
 * Startup step that stores the recorder's detector() result under proxykey71. Unlike its sibling
 * steps it reads no configuration: the recorder gets two empty RuntimeValue holders.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        // A no-argument RuntimeValue holds no mapping, so this recorder is created without the
        // Vert.x or thread-pool configuration.
        final io.quarkus.runtime.RuntimeValue runtimeValue_proxyKey78 = (io.quarkus.runtime.RuntimeValue)new io.quarkus.runtime.RuntimeValue();
        final io.quarkus.runtime.RuntimeValue runtimeValue_proxyKey79 = (io.quarkus.runtime.RuntimeValue)new io.quarkus.runtime.RuntimeValue();
        final io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder_proxyKey80 = (io.quarkus.vertx.core.runtime.VertxCoreRecorder)new io.quarkus.vertx.core.runtime.VertxCoreRecorder(runtimeValue_proxyKey78, runtimeValue_proxyKey79);
        // The detector is stored as Object; readers of proxykey71 must cast it back.
        context.putValue("proxykey71", (java.lang.Object)vertxCoreRecorder_proxyKey80.detector());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
