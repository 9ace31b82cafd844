package org.keycloak.protocol.oidc.endpoints;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * RP-initiated logout (OpenID Connect RP-Initiated Logout 1.0) and back-channel logout (OpenID Connect Back-Channel
 * Logout 1.0) at /realms/{realm}/protocol/openid-connect/logout.
 */
public class LogoutEndpoint {

    private final KeycloakSession session;

    public LogoutEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @OPTIONS
    public Response issueUserInfoPreflight() {
        return Response.ok().header("Access-Control-Allow-Methods", "GET, POST, OPTIONS").build();
    }

    @GET
    public Response logout(@QueryParam("id_token_hint") String encodedIdToken, @QueryParam("client_id") String clientId,
            @QueryParam("post_logout_redirect_uri") String postLogoutRedirectUri, @QueryParam("state") String state,
            @QueryParam("ui_locales") String uiLocales, @QueryParam("initiating_idp") String initiatingIdp) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response logout() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/logout-confirm")
    public Response logoutConfirmGet() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Path("/logout-confirm")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response logoutConfirmAction() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Path("/backchannel-logout")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response backchannelLogout() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
