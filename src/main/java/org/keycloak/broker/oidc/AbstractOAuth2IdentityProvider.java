package org.keycloak.broker.oidc;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.broker.provider.IdentityProvider;
import org.keycloak.models.KeycloakSession;

/**
 * Base of the identity providers that log users in with the OAuth 2.0 authorization code flow.
 */
public abstract class AbstractOAuth2IdentityProvider implements IdentityProvider {

    /**
     * The redirection endpoint of the provider at /realms/{realm}/broker/{alias}/endpoint (RFC 6749 3.1.2).
     */
    public static class Endpoint {

        protected final KeycloakSession session;

        public Endpoint(KeycloakSession session) {
            this.session = session;
        }

        @GET
        public Response authResponse(@QueryParam("state") String state, @QueryParam("code") String authorizationCode,
                @QueryParam("error") String error, @QueryParam("error_description") String errorDescription) {
            throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
        }
    }
}
