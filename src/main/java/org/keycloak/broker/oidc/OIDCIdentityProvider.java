package org.keycloak.broker.oidc;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * An OpenID Connect v1.0 identity provider.
 */
public class OIDCIdentityProvider extends AbstractOAuth2IdentityProvider {

    @Override
    public void close() {
    }

    /**
     * The redirection endpoint, plus the return of RP-initiated logout at the provider.
     */
    public static class OIDCEndpoint extends Endpoint {

        public OIDCEndpoint(KeycloakSession session) {
            super(session);
        }

        @GET
        @Path("/logout_response")
        public Response logoutResponse(@QueryParam("state") String state) {
            throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
        }
    }
}
