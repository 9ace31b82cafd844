/*
 * Creates a new JpaDeploymentStateProvider for each session and registers under the id "jpa"; its
 * init, postInit and close hooks do nothing, so it holds no configuration or state shared between
 * sessions.
 */
package org.keycloak.models.jpa;

import org.keycloak.Config;
import org.keycloak.models.DeploymentStateProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class JpaDeploymentStateProviderFactory implements DeploymentStateProviderFactory {

    @Override
    public JpaDeploymentStateProvider create(KeycloakSession session) {
        return new JpaDeploymentStateProvider(session);
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "jpa";
    }
}
