/*
 * Serves group requests under the id "jpa" by building a new JpaRealmProvider per session, the
 * same class that also stores realms, clients, scopes and roles; its lifecycle hooks are empty.
 */
package org.keycloak.models.jpa;

import org.keycloak.Config;
import org.keycloak.models.GroupProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class JpaGroupProviderFactory implements GroupProviderFactory {

    @Override
    public JpaRealmProvider create(KeycloakSession session) {
        return new JpaRealmProvider(session);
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
