/*
 * Registers the RPT introspection provider under id requesting_party_token, creating a new
 * provider for each session; init, postInit and close do nothing.
 */
package org.keycloak.authorization.protection.introspect;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.protocol.oidc.TokenIntrospectionProvider;
import org.keycloak.protocol.oidc.TokenIntrospectionProviderFactory;

public class RPTIntrospectionProviderFactory implements TokenIntrospectionProviderFactory {

    /**
     * Id under which this introspection provider is looked up.
     */
    public static final String PROVIDER_ID = "requesting_party_token";

    @Override
    public TokenIntrospectionProvider create(KeycloakSession session) {
        return new RPTIntrospectionProvider(session);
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
