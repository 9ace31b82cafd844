package org.keycloak.protocol.oidc.grants.ciba.endpoints;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.grants.ciba.channel.AuthenticationChannelResponse;

/**
 * Receives the result of a CIBA authentication from the authentication device, at
 * /realms/{realm}/protocol/openid-connect/ext/ciba/auth/callback.
 */
public class BackchannelAuthenticationCallbackEndpoint {

    private final KeycloakSession session;

    public BackchannelAuthenticationCallbackEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response processAuthenticationChannelResult(AuthenticationChannelResponse response) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
