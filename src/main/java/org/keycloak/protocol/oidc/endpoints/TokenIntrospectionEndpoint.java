package org.keycloak.protocol.oidc.endpoints;

import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * Token introspection (RFC 7662) at /realms/{realm}/protocol/openid-connect/token/introspect.
 */
public class TokenIntrospectionEndpoint {

    private final KeycloakSession session;

    public TokenIntrospectionEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Produces({MediaType.APPLICATION_JSON, "application/jwt"})
    public Response introspect() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
