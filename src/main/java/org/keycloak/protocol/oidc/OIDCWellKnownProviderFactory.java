/*
 * Creates a new OIDCWellKnownProvider for each session and registers it under the id
 * openid-configuration, the name the class comment gives as the last path segment. The lifecycle
 * hooks are empty and the factory holds no state.
 */
package org.keycloak.protocol.oidc;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.wellknown.WellKnownProviderFactory;

public class OIDCWellKnownProviderFactory implements WellKnownProviderFactory {

    @Override
    public OIDCWellKnownProvider create(KeycloakSession session) {
        return new OIDCWellKnownProvider(session);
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
        return "openid-configuration";
    }
}
