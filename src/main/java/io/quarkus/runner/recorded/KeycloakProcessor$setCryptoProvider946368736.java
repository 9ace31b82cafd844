/*
 * Startup task that records its build step name on the context, then builds a new KeycloakRecorder
 * and calls setCryptoProvider, passing deploy_0 the empty array from $quarkus$createArray.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class KeycloakProcessor$setCryptoProvider946368736 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // Set before deploy_0 so this step name is current while the recorder runs.
        context.setCurrentBuildStepName("KeycloakProcessor.setCryptoProvider");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        final org.keycloak.quarkus.runtime.KeycloakRecorder keycloakRecorder = new org.keycloak.quarkus.runtime.KeycloakRecorder();
        keycloakRecorder.setCryptoProvider();
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
