/*
 * Default factory with id "authorization" that builds a new AuthorizationProvider on every call
 * and keeps no state, so init, postInit and close do nothing.
 */
package org.keycloak.authorization;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;

public class DefaultAuthorizationProviderFactory implements AuthorizationProviderFactory {

    @Override
    public AuthorizationProvider create(KeycloakSession session) {
        // Uses whatever realm the session context holds at the moment of the call.
        return create(session, session.getContext().getRealm());
    }

    @Override
    public AuthorizationProvider create(KeycloakSession session, RealmModel realm) {
        return new AuthorizationProvider(session, realm);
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
        return "authorization";
    }
}
