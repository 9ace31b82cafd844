package org.keycloak.protocol.oidc.endpoints;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import org.keycloak.broker.oidc.OIDCIdentityProvider;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.models.ClientModel;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.utils.AuthorizeClientUtil;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.IDToken;
import org.keycloak.representations.RefreshToken;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.services.resources.IdentityBrokerService;

/**
 * RP-initiated logout (OpenID Connect RP-Initiated Logout 1.0) and back-channel logout (OpenID Connect Back-Channel
 * Logout 1.0) at /realms/{realm}/protocol/openid-connect/logout.
 */
public class LogoutEndpoint {

    public static final String POST_LOGOUT_REDIRECT_URIS = "post.logout.redirect.uris";

    private final KeycloakSession session;

    public LogoutEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @OPTIONS
    public Response issueUserInfoPreflight() {
        return Response.ok().header("Access-Control-Allow-Methods", "GET, POST, OPTIONS").build();
    }

    /**
     * With an id_token_hint, ends the session of the ID token and redirects to the post_logout_redirect_uri (one of
     * the client's valid post logout redirect URIs) with the state. The confirmation and "logged out" pages of the
     * login theme (no id_token_hint, or no redirect URI) are not written yet.
     */
    @GET
    public Response logout(@QueryParam("id_token_hint") String encodedIdToken, @QueryParam("client_id") String clientId,
            @QueryParam("post_logout_redirect_uri") String postLogoutRedirectUri, @QueryParam("state") String state,
            @QueryParam("ui_locales") String uiLocales, @QueryParam("initiating_idp") String initiatingIdp) {
        RealmModel realm = session.getContext().getRealm();
        if (encodedIdToken == null || encodedIdToken.isEmpty()) {
            if (postLogoutRedirectUri != null && clientId == null) {
                throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST,
                        "Missing parameters: id_token_hint", Response.Status.BAD_REQUEST);
            }
            throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
        }
        IDToken idToken = session.tokens().decode(encodedIdToken, IDToken.class);
        TokenManager tokenManager = new TokenManager(session);
        if (idToken == null || !TokenManager.TOKEN_TYPE_ID.equals(idToken.getType())
                || !tokenManager.issuer().equals(idToken.getIssuer())) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Invalid id_token_hint",
                    Response.Status.BAD_REQUEST);
        }
        if (clientId != null && !clientId.equals(idToken.getIssuedFor())) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST,
                    "Parameter client_id different than the client of the id_token_hint", Response.Status.BAD_REQUEST);
        }
        ClientModel client = realm.getClientByClientId(idToken.getIssuedFor());
        URI redirect = null;
        if (postLogoutRedirectUri != null) {
            if (client == null || !validPostLogoutRedirectUris(client).stream().anyMatch(u -> matches(u, postLogoutRedirectUri))) {
                throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Invalid redirect uri",
                        Response.Status.BAD_REQUEST);
            }
            UriBuilder builder = UriBuilder.fromUri(postLogoutRedirectUri);
            if (state != null) {
                builder.queryParam("state", state);
            }
            redirect = builder.build();
        }
        if (idToken.getSessionId() != null) {
            UserSessionModel userSession = session.sessions().getUserSession(realm, idToken.getSessionId());
            Response brokerLogout = userSession == null ? null : brokerLogout(realm, userSession, redirect, initiatingIdp);
            if (brokerLogout != null) {
                return brokerLogout;
            }
            AuthenticationManager.backchannelLogout(session, realm, userSession, false);
        }
        if (redirect == null) {
            throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
        }
        return Response.status(Response.Status.FOUND).location(redirect).build();
    }

    /**
     * The logout of a client holding a refresh token (the client authenticates as at the token endpoint): ends the
     * user session of the token, 204. A form without refresh_token is an RP-initiated logout as with GET.
     */
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response logout() {
        MultivaluedMap<String, String> form = OIDCHttpRequest.getDecodedFormParameters();
        String encodedRefreshToken = form.getFirst("refresh_token");
        if (encodedRefreshToken == null) {
            return logout(form.getFirst("id_token_hint"), form.getFirst("client_id"),
                    form.getFirst("post_logout_redirect_uri"), form.getFirst("state"), form.getFirst("ui_locales"),
                    form.getFirst("initiating_idp"));
        }
        ClientModel client = AuthorizeClientUtil.authorizeClient(session, form, OIDCHttpRequest.getHttpHeaders());
        RefreshToken refreshToken = new TokenManager(session).verifyRefreshToken(encodedRefreshToken, client);
        RealmModel realm = session.getContext().getRealm();
        UserSessionModel userSession = session.sessions().getUserSession(realm, refreshToken.getSessionId());
        if (userSession != null) {
            AuthenticationManager.backchannelLogout(session, realm, userSession);
            new EventBuilder(realm, session).event(EventType.LOGOUT).client(client).user(userSession.getUser())
                    .session(userSession.getId()).ipAddress(OIDCHttpRequest.getRemoteAddress()).success();
        }
        return Response.noContent().header("Cache-Control", "no-store").build();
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

    // the client's post logout redirect URIs ("##"-separated attribute); "+" stands for its redirect URIs
    private static Set<String> validPostLogoutRedirectUris(ClientModel client) {
        Set<String> uris = new HashSet<>();
        String attribute = client.getAttribute(POST_LOGOUT_REDIRECT_URIS);
        if (attribute != null) {
            for (String uri : attribute.split("##")) {
                if ("+".equals(uri)) {
                    uris.addAll(client.getRedirectUris());
                } else if (!uri.isBlank()) {
                    uris.add(uri);
                }
            }
        }
        return uris;
    }

    private static boolean matches(String valid, String uri) {
        return valid.endsWith("*") ? uri.startsWith(valid.substring(0, valid.length() - 1)) : valid.equals(uri);
    }

    /**
     * A session brokered from an identity provider (other than the one that initiated the logout) ends there too:
     * the redirect to the provider's logout, which comes back to its logout_response endpoint to end the session here.
     */
    private Response brokerLogout(RealmModel realm, UserSessionModel userSession, URI redirect, String initiatingIdp) {
        String alias = userSession.getNote(IdentityBrokerService.IDENTITY_PROVIDER);
        IdentityProviderModel idp = alias == null || alias.equals(initiatingIdp) ? null : realm.getIdentityProviderByAlias(alias);
        if (idp == null || !idp.isEnabled()) {
            return null;
        }
        Response response = IdentityBrokerService.getIdentityProvider(session, idp).keycloakInitiatedBrowserLogout(session, userSession, realm);
        if (response != null) {
            userSession.setState(UserSessionModel.State.LOGGING_OUT);
            if (redirect != null) {
                userSession.setNote(OIDCIdentityProvider.BROKER_LOGOUT_REDIRECT_URI, redirect.toString());
            }
        }
        return response;
    }
}
