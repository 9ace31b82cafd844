/*
 * Factory registered under the id "jpa" that gives each session a new JpaRealmProvider bound to
 * that session; init, postInit and close do nothing, so the factory keeps no state between
 * sessions.
 */
package org.keycloak.models.jpa;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmProviderFactory;

public class JpaRealmProviderFactory implements RealmProviderFactory {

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
