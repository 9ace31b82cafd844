package org.keycloak.protocol.oidc.endpoints;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint;

/**
 * The authorization endpoint (OpenID Connect Core 3.1.2.1) at /realms/{realm}/protocol/openid-connect/auth.
 */
public class AuthorizationEndpoint {

    private final KeycloakSession session;

    public AuthorizationEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @Path("/device")
    public Object authorizeDevice() {
        return new DeviceEndpoint(session);
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response buildPost() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    public Response buildGet() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
