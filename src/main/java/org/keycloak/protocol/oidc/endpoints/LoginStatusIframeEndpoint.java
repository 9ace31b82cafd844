package org.keycloak.protocol.oidc.endpoints;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * The session status iframe of OpenID Connect Session Management at
 * /realms/{realm}/protocol/openid-connect/login-status-iframe.html.
 */
public class LoginStatusIframeEndpoint {

    private final KeycloakSession session;

    public LoginStatusIframeEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @GET
    @Produces("text/html; charset=utf-8")
    public Response getLoginStatusIframe(@QueryParam("version") String version) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/init")
    public Response preCheck(@QueryParam("client_id") String clientId, @QueryParam("origin") String origin) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
