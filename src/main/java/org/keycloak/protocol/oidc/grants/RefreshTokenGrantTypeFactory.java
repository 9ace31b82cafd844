/*
 * Creates the refresh token grant provider, registered under the id refresh_token; each create
 * call returns a new instance of the field-less grant, and init, postInit and close do nothing.
 */
package org.keycloak.protocol.oidc.grants;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class RefreshTokenGrantTypeFactory implements OAuth2GrantTypeFactory {

    public static final String PROVIDER_ID = "refresh_token";

    @Override
    public OAuth2GrantType create(KeycloakSession session) {
        return new RefreshTokenGrantType();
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
        return PROVIDER_ID;
    }
}
