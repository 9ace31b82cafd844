package org.keycloak.authentication;

import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MultivaluedMap;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.provider.Provider;

/**
 * Authenticates the client of a request to the token, introspection or revocation endpoints.
 */
public interface ClientAuthenticator extends Provider {

    /**
     * Checks that the request (its form and headers) authenticates the client with this authenticator's method.
     *
     * @throws org.keycloak.protocol.oidc.utils.OAuth2ErrorException when it does not
     */
    void authenticateClient(KeycloakSession session, ClientModel client, MultivaluedMap<String, String> form,
            HttpHeaders headers);
}
