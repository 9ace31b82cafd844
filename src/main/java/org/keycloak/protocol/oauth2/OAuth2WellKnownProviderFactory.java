/*
 * Creates a new OAuth2WellKnownProvider for each session under the id oauth-authorization-server,
 * the well-known metadata name RFC 8414 defines. No configuration or post-startup setup is needed.
 */
package org.keycloak.protocol.oauth2;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.wellknown.WellKnownProviderFactory;

public class OAuth2WellKnownProviderFactory implements WellKnownProviderFactory {

    @Override
    public OAuth2WellKnownProvider create(KeycloakSession session) {
        return new OAuth2WellKnownProvider(session);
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
        return "oauth-authorization-server";
    }
}
