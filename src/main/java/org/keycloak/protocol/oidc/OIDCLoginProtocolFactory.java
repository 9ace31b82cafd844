/*
 * Registers the OpenID Connect login protocol under the id held in PROVIDER_ID and builds a fresh
 * OIDCLoginProtocol for each session it is asked for. The init, postInit and close hooks are
 * empty, so the factory keeps no state between calls.
 */
package org.keycloak.protocol.oidc;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.protocol.LoginProtocol;
import org.keycloak.protocol.LoginProtocolFactory;

public class OIDCLoginProtocolFactory implements LoginProtocolFactory {

    /**
     * The id this protocol factory is registered under.
     */
    public static final String PROVIDER_ID = "openid-connect";

    @Override
    public LoginProtocol create(KeycloakSession session) {
        return new OIDCLoginProtocol(session);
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
