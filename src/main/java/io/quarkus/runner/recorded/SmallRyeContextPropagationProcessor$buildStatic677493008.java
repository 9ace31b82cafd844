/*
 * Runs static-init setup for context propagation. It creates a recorder and passes it the
 * discovered context providers, one for Arc and one for JTA, and a single Mutiny context manager
 * extension. Apart from the step name, nothing is read from or written to the StartupContext.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.context.jta.context.propagation.JtaContextProvider;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.List;

public class SmallRyeContextPropagationProcessor$buildStatic677493008 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        SmallRyeContextPropagationRecorder smallRyeContextPropagationRecorder = new SmallRyeContextPropagationRecorder();
        // Each list's capacity equals the number of entries added to it: two providers here and
        // one extension below.
        List discoveredProviders = new ArrayList(2);
        discoveredProviders.add(new ArcContextProvider());
        discoveredProviders.add(new JtaContextProvider());
        List discoveredExtensions = new ArrayList(1);
        discoveredExtensions.add(new MutinyContextManagerExtension());
        // The recorder receives both lists in the order their entries were added.
        smallRyeContextPropagationRecorder.configureStaticInit(discoveredProviders, discoveredExtensions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
