package org.keycloak.protocol.oidc.par.endpoints;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * Accepts pushed authorization requests (RFC 9126 2) at /realms/{realm}/protocol/openid-connect/ext/par/request.
 */
public class ParEndpoint {

    private final KeycloakSession session;

    public ParEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.APPLICATION_JSON)
    public Response request() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
