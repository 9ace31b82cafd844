/*
 * Sets up the context propagation recorder at runtime. It reads an executor that an earlier task
 * put under "proxykey76" and the shared ShutdownContext, and configures a new recorder with both.
 * It then builds a managed executor from the same executor and stores it under "proxykey81" for
 * later tasks to read.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1909893707 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        SmallRyeContextPropagationRecorder smallRyeContextPropagationRecorder = new SmallRyeContextPropagationRecorder();
        // The cast throws ClassCastException if the object stored under this key is not an
        // ExecutorService.
        ExecutorService executor = (ExecutorService) context.getValue("proxykey76");
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        smallRyeContextPropagationRecorder.configureRuntime(executor, shutdownContext);
        // The result is stored under "proxykey81", so any task that reads that key depends on this
        // one running first.
        context.putValue("proxykey81", smallRyeContextPropagationRecorder.initializeManagedExecutor((ExecutorService) context.getValue("proxykey76")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
