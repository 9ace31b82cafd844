/*
 * Supplies the CIBA token grant. Each session gets a new CibaGrantType that holds no state,
 * registered under the CIBA grant type URN, with no configuration or lifecycle work.
 */
package org.keycloak.protocol.oidc.grants.ciba;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.protocol.oidc.grants.OAuth2GrantType;
import org.keycloak.protocol.oidc.grants.OAuth2GrantTypeFactory;

public class CibaGrantTypeFactory implements OAuth2GrantTypeFactory {

    /**
     * The CIBA grant type URN, which getId returns as this factory's provider id.
     */
    public static final String PROVIDER_ID = "urn:openid:params:grant-type:ciba";

    @Override
    public OAuth2GrantType create(KeycloakSession session) {
        return new CibaGrantType();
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
