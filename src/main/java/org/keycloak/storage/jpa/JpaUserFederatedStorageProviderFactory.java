/*
 * Plugs the JPA-backed federated user storage into the provider factory contract: each create call
 * builds a new JpaUserFederatedStorageProvider bound to the given session. The init, postInit and
 * close hooks do nothing, so the factory keeps no state that providers share.
 */
package org.keycloak.storage.jpa;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.storage.federated.UserFederatedStorageProviderFactory;

public class JpaUserFederatedStorageProviderFactory implements UserFederatedStorageProviderFactory {

    @Override
    public JpaUserFederatedStorageProvider create(KeycloakSession session) {
        return new JpaUserFederatedStorageProvider(session);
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
