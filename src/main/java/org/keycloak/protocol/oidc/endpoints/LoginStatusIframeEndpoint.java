/*
 * Serves the session status iframe page from the login theme and answers a pre-check that tells
 * the page whether a client may use it from a given origin. Both methods read only the request and
 * the shared session, so each request is handled on its own.
 */
package org.keycloak.protocol.oidc.endpoints;

import java.net.URI;
import java.util.Set;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;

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
        // The version query parameter is passed through, so a request that carries the current
        // resources version is cached by the browser.
        return IframeUtil.returnIframeFromResources("login-status-iframe.html", version, session);
    }

    @GET
    @Path("/init")
    /**
     * 204 when the enabled client allows the origin (one of its web origins, or the server's own), else 403.
     */
    public Response preCheck(@QueryParam("client_id") String clientId, @QueryParam("origin") String origin) {
        ClientModel client = clientId == null ? null : session.getContext().getRealm().getClientByClientId(clientId);
        if (client != null && client.isEnabled()) {
            Set<String> validWebOrigins = TokenManager.webOrigins(client);
            URI requestUri = OIDCHttpRequest.getBaseUri();
            validWebOrigins.add(requestUri.getScheme() + "://" + requestUri.getAuthority());
            if (validWebOrigins.contains("*") || validWebOrigins.contains(origin)) {
                return Response.noContent().build();
            }
        }
        return Response.status(Response.Status.FORBIDDEN).build();
    }
}
