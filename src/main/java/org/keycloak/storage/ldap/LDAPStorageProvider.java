package org.keycloak.storage.ldap;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.storage.UserStorageProvider;

public class LDAPStorageProvider implements UserStorageProvider {

    private final KeycloakSession session;
    private final ComponentModel model;

    public LDAPStorageProvider(KeycloakSession session, ComponentModel model) {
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
