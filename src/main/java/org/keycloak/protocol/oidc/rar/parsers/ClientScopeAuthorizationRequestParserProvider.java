/*
 * A provider created per session by its factory. It only keeps the session it was given, has no
 * behaviour of its own, and releases nothing on close.
 */
package org.keycloak.protocol.oidc.rar.parsers;

import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.rar.AuthorizationRequestParserProvider;

public class ClientScopeAuthorizationRequestParserProvider implements AuthorizationRequestParserProvider {

    private final KeycloakSession session;

    public ClientScopeAuthorizationRequestParserProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
