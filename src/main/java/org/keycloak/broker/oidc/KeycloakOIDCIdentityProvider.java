package org.keycloak.broker.oidc;

import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * An OpenID Connect identity provider that is another Keycloak server, with its admin back-channel logout.
 */
public class KeycloakOIDCIdentityProvider extends OIDCIdentityProvider {

    /**
     * The OpenID Connect endpoint, plus the back-channel logout the other server sends (k_logout).
     */
    public static class KeycloakEndpoint extends OIDCEndpoint {

        public KeycloakEndpoint(KeycloakSession session) {
            super(session);
        }

        @POST
        @Path("/k_logout")
        public Response backchannelLogout(String input) {
            throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
        }
    }
}
