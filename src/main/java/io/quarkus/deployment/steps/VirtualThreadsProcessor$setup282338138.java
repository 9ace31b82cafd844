/*
 * Sets up virtual threads from VirtualThreadsConfig with the shared ShutdownContext and the NORMAL
 * launch mode, then stores the recorder's current supplier under proxykey60.
 */
package io.quarkus.deployment.steps;

public class VirtualThreadsProcessor$setup282338138 implements io.quarkus.runtime.StartupTask {
    public VirtualThreadsProcessor$setup282338138() {
    }
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VirtualThreadsProcessor.setup");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] obj) {
        io.quarkus.virtual.threads.VirtualThreadsRecorder recorder = new io.quarkus.virtual.threads.VirtualThreadsRecorder();
        // The config is read from a static field of io.quarkus.runtime.generated.Config and cast
        // to its type.
        io.quarkus.virtual.threads.VirtualThreadsConfig virtualThreadsConfig = (io.quarkus.virtual.threads.VirtualThreadsConfig) io.quarkus.runtime.generated.Config.VirtualThreadsConfig_2;
        Object shutdownContextValue = context.getValue("io.quarkus.runtime.ShutdownContext");
        io.quarkus.runtime.LaunchMode launchMode0 = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        recorder.setupVirtualThreads(virtualThreadsConfig, (io.quarkus.runtime.ShutdownContext)shutdownContextValue, launchMode0);
        // getCurrentSupplier is called only after setupVirtualThreads, so the stored supplier is
        // taken from the recorder once setup has run on it.
        context.putValue("proxykey60", recorder.getCurrentSupplier());
    }

}
