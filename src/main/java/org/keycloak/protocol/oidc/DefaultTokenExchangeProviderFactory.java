/*
 * Registers the token exchange provider under the id default and builds a new
 * DefaultTokenExchangeProvider for each session. It needs no configuration and no setup after
 * startup.
 */
package org.keycloak.protocol.oidc;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultTokenExchangeProviderFactory implements TokenExchangeProviderFactory {

    public static final String PROVIDER_ID = "default";

    @Override
    public TokenExchangeProvider create(KeycloakSession session) {
        return new DefaultTokenExchangeProvider();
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
