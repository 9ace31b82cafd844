package org.keycloak.federation.kerberos;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.storage.UserStorageProvider;

public class KerberosFederationProvider implements UserStorageProvider {

    private final KeycloakSession session;
    private final ComponentModel model;

    public KerberosFederationProvider(KeycloakSession session, ComponentModel model) {
        this.session = session;
        this.model = model;
    }

    public ComponentModel getModel() {
        return model;
    }

    @Override
    public void close() {
    }
}
