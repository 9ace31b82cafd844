package org.keycloak.protocol.oidc.endpoints;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * The token endpoint (RFC 6749 3.2) at /realms/{realm}/protocol/openid-connect/token.
 */
public class TokenEndpoint {

    private final KeycloakSession session;

    public TokenEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response processGrantRequest() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/introspect")
    public Object introspect() {
        return new TokenIntrospectionEndpoint(session);
    }

    @OPTIONS
    public Response preflight() {
        return Response.ok().header("Access-Control-Allow-Methods", "POST, OPTIONS").build();
    }
}
