/*
 * Registers the authorization code grant under the id authorization_code and hands out a new
 * stateless AuthorizationCodeGrantType for each session; init, postInit and close have nothing to
 * do.
 */
package org.keycloak.protocol.oidc.grants;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class AuthorizationCodeGrantTypeFactory implements OAuth2GrantTypeFactory {

    public static final String PROVIDER_ID = "authorization_code";

    @Override
    public OAuth2GrantType create(KeycloakSession session) {
        return new AuthorizationCodeGrantType();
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
