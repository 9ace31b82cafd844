/*
 * Turns on native SSL support at startup by calling setSslNativeEnabled(true) on a new
 * SslContextConfigurationRecorder. No config is read and nothing is placed in the startup context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ssl.SslContextConfigurationRecorder;

public class NativeImageConfigBuildStep$build1529325661 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("NativeImageConfigBuildStep.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        SslContextConfigurationRecorder sslContextConfigurationRecorder = new SslContextConfigurationRecorder();
        sslContextConfigurationRecorder.setSslNativeEnabled(true);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
