/*
 * Per-session provider that keeps the session it was created for; close releases nothing.
 */
package org.keycloak.deployment;

import org.keycloak.models.KeycloakSession;

public class DefaultDeployedConfigurationsProvider implements DeployedConfigurationsProvider {

    private final KeycloakSession session;

    public DefaultDeployedConfigurationsProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
