/*
 * Stores the supplier built by JacksonSupportRecorder under proxykey103, passing Optional.empty()
 * as its only argument.
 */
package io.quarkus.runner.recorded;

import io.quarkus.jackson.runtime.JacksonSupportRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Optional;

public class JacksonProcessor$jacksonSupport1959914842 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JacksonProcessor.jacksonSupport");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        JacksonSupportRecorder jacksonSupportRecorder = new JacksonSupportRecorder();
        // Optional.empty() means no value is supplied for the supplier's only parameter.
        context.putValue("proxykey103", jacksonSupportRecorder.supplier(Optional.empty()));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
