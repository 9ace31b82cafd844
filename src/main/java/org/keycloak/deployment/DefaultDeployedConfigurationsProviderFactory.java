/*
 * Registers the default deployed-configurations provider under the id default and creates a new
 * provider bound to each session. The init, postInit and close methods do nothing, so the factory
 * holds no state of its own.
 */
package org.keycloak.deployment;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultDeployedConfigurationsProviderFactory implements DeployedConfigurationsProviderFactory {

    @Override
    public DefaultDeployedConfigurationsProvider create(KeycloakSession session) {
        return new DefaultDeployedConfigurationsProvider(session);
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
        return "default";
    }
}
