/*
 * Deployment-state provider created per session that keeps that session and has nothing to release
 * on close.
 */
package org.keycloak.models.jpa;

import org.keycloak.models.DeploymentStateProvider;
import org.keycloak.models.KeycloakSession;

public class JpaDeploymentStateProvider implements DeploymentStateProvider {

    private final KeycloakSession session;

    public JpaDeploymentStateProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
