package org.keycloak.models.jpa;

import org.keycloak.models.ClientProvider;
import org.keycloak.models.ClientScopeProvider;
import org.keycloak.models.GroupProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmProvider;
import org.keycloak.models.RoleProvider;

public class JpaRealmProvider implements RealmProvider, ClientProvider, ClientScopeProvider, GroupProvider, RoleProvider {

    private final KeycloakSession session;

    public JpaRealmProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
