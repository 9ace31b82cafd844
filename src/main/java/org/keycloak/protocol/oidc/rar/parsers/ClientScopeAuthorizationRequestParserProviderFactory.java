/*
 * Factory registered as client-scope that hands out ClientScopeAuthorizationRequestParserProvider
 * instances. It keeps no state and no configuration, so init, postInit and close are empty.
 */
package org.keycloak.protocol.oidc.rar.parsers;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.protocol.oidc.rar.AuthorizationRequestParserProvider;
import org.keycloak.protocol.oidc.rar.AuthorizationRequestParserProviderFactory;

public class ClientScopeAuthorizationRequestParserProviderFactory implements AuthorizationRequestParserProviderFactory {

    public static final String PROVIDER_ID = "client-scope";

    @Override
    public AuthorizationRequestParserProvider create(KeycloakSession session) {
        // A new provider on every call, each bound to the session passed in.
        return new ClientScopeAuthorizationRequestParserProvider(session);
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
