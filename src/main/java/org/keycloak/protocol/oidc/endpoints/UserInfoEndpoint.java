package org.keycloak.protocol.oidc.endpoints;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * The UserInfo endpoint (OpenID Connect Core 5.3) at /realms/{realm}/protocol/openid-connect/userinfo.
 */
public class UserInfoEndpoint {

    private final KeycloakSession session;

    public UserInfoEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @OPTIONS
    public Response issueUserInfoPreflight() {
        return Response.ok().header("Access-Control-Allow-Methods", "GET, POST, OPTIONS").build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON, "application/jwt"})
    public Response issueUserInfoGet() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Produces({MediaType.APPLICATION_JSON, "application/jwt"})
    public Response issueUserInfoPost() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
