/*
 * Creates a new JPAStoreFactory bound to each session it is given; it keeps no state of its own,
 * so its lifecycle methods do nothing.
 */
package org.keycloak.authorization.jpa.store;

import org.keycloak.Config;
import org.keycloak.authorization.store.AuthorizationStoreFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class JPAAuthorizationStoreFactory implements AuthorizationStoreFactory {

    @Override
    public JPAStoreFactory create(KeycloakSession session) {
        return new JPAStoreFactory(session);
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
        // The provider id under which this store implementation is selected.
        return "jpa";
    }
}
