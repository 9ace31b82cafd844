package org.keycloak.protocol.oidc.endpoints;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * Token revocation (RFC 7009) at /realms/{realm}/protocol/openid-connect/revoke.
 */
public class TokenRevocationEndpoint {

    private final KeycloakSession session;

    public TokenRevocationEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.APPLICATION_JSON)
    public Response revoke() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @OPTIONS
    public Response preflight() {
        return Response.ok().header("Access-Control-Allow-Methods", "POST, OPTIONS").build();
    }
}
