package org.keycloak.storage.jpa;

import org.keycloak.models.KeycloakSession;
import org.keycloak.storage.federated.UserFederatedStorageProvider;

public class JpaUserFederatedStorageProvider implements UserFederatedStorageProvider {

    private final KeycloakSession session;

    public JpaUserFederatedStorageProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
