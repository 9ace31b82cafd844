/*
 * Registered under the id "jpa", and creates a new JpaUserSessionPersisterProvider bound to each
 * Keycloak session it is given. Its init, postInit and close do nothing, so the factory holds no
 * state of its own.
 */
package org.keycloak.models.jpa.session;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.session.UserSessionPersisterProviderFactory;

public class JpaUserSessionPersisterProviderFactory implements UserSessionPersisterProviderFactory {

    @Override
    public JpaUserSessionPersisterProvider create(KeycloakSession session) {
        return new JpaUserSessionPersisterProvider(session);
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
