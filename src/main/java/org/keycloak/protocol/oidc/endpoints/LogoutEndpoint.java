/*
 * Handles logout in three flows that share this per-request session. A GET, or a form POST without
 * refresh_token, checks id_token_hint, client_id and post_logout_redirect_uri. With a valid hint
 * it ends the session at once through browserLogout. Otherwise it creates a logout authentication
 * session holding a random code and shows a confirmation form, whose POST to /logout-confirm must
 * echo that code with client_id and tab_id. A form POST with refresh_token authenticates the
 * client and ends the token's session, and /backchannel-logout ends the sessions a logout token
 * names. The initiating identity provider alias travels in the INITIATING_IDP session attribute,
 * and across the confirmation round trip in a client note.
 */
package org.keycloak.protocol.oidc.endpoints;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.broker.oidc.OIDCIdentityProvider;
import org.keycloak.cookie.CookieProvider;
import org.keycloak.cookie.CookieType;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.ClientModel;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.OIDCLoginProtocol;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.utils.AuthorizeClientUtil;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.IDToken;
import org.keycloak.representations.LogoutToken;
import org.keycloak.representations.RefreshToken;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.services.resources.IdentityBrokerService;
import org.keycloak.services.resources.LoginActionsService;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.sessions.RootAuthenticationSessionModel;

/**
 * RP-initiated logout (OpenID Connect RP-Initiated Logout 1.0) and back-channel logout (OpenID Connect Back-Channel
 * Logout 1.0) at /realms/{realm}/protocol/openid-connect/logout.
 */
public class LogoutEndpoint {

    /**
     * Name of the client attribute that validPostLogoutRedirectUris reads and splits on "##".
     */
    public static final String POST_LOGOUT_REDIRECT_URIS = "post.logout.redirect.uris";
    /** Client note of the logout session: where the browser goes after the confirmed logout (with the state). */
    private static final String POST_LOGOUT_REDIRECT_URI = "post_logout_redirect_uri";
    /** Auth note of the logout session: the code the confirmation form posts back. */
    private static final String LOGOUT_CODE = "logout.confirm.code";
    /** Client note of the logout session and session attribute: the identity provider that initiated the logout. */
    public static final String INITIATING_IDP = "initiating_idp";

    /**
     * Request-scoped session from which every endpoint reads the realm, providers, cookies and
     * stored sessions.
     */
    private final KeycloakSession session;

    public LogoutEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @OPTIONS
    public Response issueUserInfoPreflight() {
        // Answers the preflight by listing the three methods only; no origin-related header is
        // added here.
        return Response.ok().header("Access-Control-Allow-Methods", "GET, POST, OPTIONS").build();
    }

    /**
     * With an id_token_hint, ends the session of the ID token and goes to the post_logout_redirect_uri (one of the
     * client's valid post logout redirect URIs) with the state, else to the "logged out" page. Without one, asks the
     * user to confirm the logout of the browser's SSO session first.
     */
    @GET
    public Response logout(@QueryParam("id_token_hint") String encodedIdToken, @QueryParam("client_id") String clientId,
            @QueryParam("post_logout_redirect_uri") String postLogoutRedirectUri, @QueryParam("state") String state,
            @QueryParam("ui_locales") String uiLocales, @QueryParam("initiating_idp") String initiatingIdp) {
        RealmModel realm = session.getContext().getRealm();
        // The attribute is set before any other step, so brokerLogout, reached later in this same
        // request, can skip redirecting to the provider that started this logout.
        if (initiatingIdp != null) {
            session.setAttribute(INITIATING_IDP, initiatingIdp);
        }
        IDToken idToken = null;
        // An empty hint counts as absent. A redirect URI then needs client_id so there is a client
        // list to check it against; client_id alone, or nothing at all, is accepted and leads to
        // the confirmation page.
        if (encodedIdToken == null || encodedIdToken.isEmpty()) {
            if (postLogoutRedirectUri != null && clientId == null) {
                throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST,
                        "Missing parameters: id_token_hint", Response.Status.BAD_REQUEST);
            }
        } else {
            idToken = session.tokens().decode(encodedIdToken, IDToken.class);
            TokenManager tokenManager = new TokenManager(session);
            // A null decode result, a token that is not an ID token, or one whose issuer differs
            // from this realm's issuer is rejected with invalid_request.
            if (idToken == null || !TokenManager.TOKEN_TYPE_ID.equals(idToken.getType())
                    || !tokenManager.issuer().equals(idToken.getIssuer())) {
                throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Invalid id_token_hint",
                        Response.Status.BAD_REQUEST);
            }
            // A client_id given with the hint must equal the token's azp, and clientId is then
            // replaced by that azp, so the lookup below always uses the token's client.
            if (clientId != null && !clientId.equals(idToken.getIssuedFor())) {
                throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST,
                        "Parameter client_id different than the client of the id_token_hint", Response.Status.BAD_REQUEST);
            }
            clientId = idToken.getIssuedFor();
        }
        ClientModel client = clientId == null ? null : realm.getClientByClientId(clientId);
        // A client_id naming no client fails, while an absent client_id leaves client null.
        if (clientId != null && client == null) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Invalid parameter: client_id",
                    Response.Status.BAD_REQUEST);
        }
        URI redirect = null;
        if (postLogoutRedirectUri != null) {
            // An entry "+" accepts the URI when the authorization endpoint would accept it as a
            // redirect URI; any other entry goes through matches. A null client gives an empty
            // set, so anyMatch is false and every redirect URI is refused.
            if (!validPostLogoutRedirectUris(client).stream().anyMatch(u -> "+".equals(u)
                    ? AuthorizationEndpoint.verifyRedirectUri(client, postLogoutRedirectUri) != null
                    : matches(u, postLogoutRedirectUri))) {
                throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Invalid redirect uri",
                        Response.Status.BAD_REQUEST);
            }
            // The state is appended as a query parameter, so the stored or returned redirect
            // already carries it and nothing later adds it again.
            UriBuilder builder = UriBuilder.fromUri(postLogoutRedirectUri);
            if (state != null) {
                builder.queryParam("state", state);
            }
            redirect = builder.build();
        }
        // With no hint the user must confirm. The logout session belongs to the named client, else
        // to the account-management client, and that client's clientId is what the form sends
        // back.
        if (idToken == null) {
            AuthenticationSessionModel logoutSession = LoginActionsService.createAuthenticationSessionForClient(session,
                    client != null ? client : realm.getClientByClientId(Constants.ACCOUNT_MANAGEMENT_CLIENT_ID));
            // The random code is what the confirmation POST must return, and its presence is also
            // what logoutSession() uses to tell a logout tab from an ordinary login tab.
            logoutSession.setAuthNote(LOGOUT_CODE, UUID.randomUUID().toString());
            if (redirect != null) {
                logoutSession.setClientNote(POST_LOGOUT_REDIRECT_URI, redirect.toString());
            }
            if (uiLocales != null) {
                logoutSession.setClientNote("ui_locales", uiLocales);
            }
            if (initiatingIdp != null) {
                logoutSession.setClientNote(INITIATING_IDP, initiatingIdp);
            }
            return logoutConfirmPage(logoutSession);
        }
        // A token without sid, or whose session is gone, passes null, so browserLogout only clears
        // the browser's state and still redirects.
        UserSessionModel userSession = idToken.getSessionId() == null ? null
                : session.sessions().getUserSession(realm, idToken.getSessionId());
        return browserLogout(client, userSession, redirect, session.getProvider(LoginFormsProvider.class));
    }

    /**
     * The confirmation page again (after a change of language), for the logout of the browser's tab.
     */
    @GET
    @Path("/logout-confirm")
    public Response logoutConfirmGet() {
        MultivaluedMap<String, String> query = OIDCHttpRequest.getQueryParameters();
        // Re-rendering, for example after a language switch, changes nothing, so no code check is
        // made here; only a missing logout session gives the error page.
        AuthenticationSessionModel logoutSession = logoutSession(query.getFirst("client_id"), query.getFirst("tab_id"));
        if (logoutSession == null) {
            return session.getProvider(LoginFormsProvider.class).setError("failedLogout")
                    .createErrorPage(Response.Status.BAD_REQUEST);
        }
        return logoutConfirmPage(logoutSession);
    }

    /**
     * The user confirmed: the SSO session of the browser ends, then the browser goes to the post logout redirect URI
     * of the logout request, or to the "logged out" page.
     */
    @POST
    @Path("/logout-confirm")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response logoutConfirmAction() {
        MultivaluedMap<String, String> form = OIDCHttpRequest.getDecodedFormParameters();
        AuthenticationSessionModel logoutSession = logoutSession(form.getFirst("client_id"), form.getFirst("tab_id"));
        String code = form.getFirst("session_code");
        // A missing session, a missing code or a code different from the auth note all give the
        // failedLogout error page, and nothing is logged out.
        if (logoutSession == null || code == null || !code.equals(logoutSession.getAuthNote(LOGOUT_CODE))) {
            return session.getProvider(LoginFormsProvider.class).setError("failedLogout")
                    .createErrorPage(Response.Status.BAD_REQUEST);
        }
        RealmModel realm = session.getContext().getRealm();
        String redirect = logoutSession.getClientNote(POST_LOGOUT_REDIRECT_URI);
        String initiatingIdp = logoutSession.getClientNote(INITIATING_IDP);
        if (initiatingIdp != null) {
            session.setAttribute(INITIATING_IDP, initiatingIdp);
        }
        // the pages after the logout speak the ui_locales of the logout request
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class).setAuthenticationSession(logoutSession);
        // Removing the tab's authentication session makes the code single-use, because a repeated
        // POST finds no logout session. The forms provider was bound to it on the previous line,
        // before the removal.
        logoutSession.getParentSession().removeAuthenticationSessionByTabId(logoutSession.getTabId());
        // The user session comes from the identity cookie, not from a token, so confirming ends
        // whatever SSO session this browser holds; it is null when there is none.
        UserSessionModel userSession = AuthenticationProcessor.authenticateIdentityCookie(session, realm);
        // The stored redirect was built with the state in logout(), so it is used as is.
        return browserLogout(logoutSession.getClient(), userSession, redirect == null ? null : URI.create(redirect), forms);
    }

    // the logout authentication session of the AUTH_SESSION_ID cookie for the client and tab, or null
    private AuthenticationSessionModel logoutSession(String clientId, String tabId) {
        // Returns null unless the client exists, the AUTH_SESSION_ID cookie is set, its root
        // session exists, the tab exists and the tab carries LOGOUT_CODE.
        RealmModel realm = session.getContext().getRealm();
        ClientModel client = clientId == null ? null : realm.getClientByClientId(clientId);
        String rootId = session.getProvider(CookieProvider.class).get(CookieType.AUTH_SESSION_ID);
        RootAuthenticationSessionModel root = client == null || rootId == null ? null
                : session.authenticationSessions().getRootAuthenticationSession(realm, rootId);
        AuthenticationSessionModel logoutSession = root == null ? null : root.getAuthenticationSession(client, tabId);
        return logoutSession == null || logoutSession.getAuthNote(LOGOUT_CODE) == null ? null : logoutSession;
    }

    private Response logoutConfirmPage(AuthenticationSessionModel logoutSession) {
        // The code, clientId and tabId put on the form are the three values logoutConfirmAction
        // reads back; skipLink is always false here.
        return session.getProvider(LoginFormsProvider.class).setAuthenticationSession(logoutSession)
                .setAttribute("logoutConfirm", Map.of("code", logoutSession.getAuthNote(LOGOUT_CODE),
                        "clientId", logoutSession.getClient().getClientId(), "tabId", logoutSession.getTabId(),
                        "skipLink", false))
                .createForm("logout-confirm.ftl");
    }

    /**
     * Ends the user session in the browser (cookies removed, clients told, LOGOUT event), then shows the page of the
     * clients' front-channel logout iframes, or goes to the redirect URI, or shows the "logged out" page.
     */
    private Response browserLogout(ClientModel client, UserSessionModel userSession, URI redirect, LoginFormsProvider forms) {
        RealmModel realm = session.getContext().getRealm();
        // Only a LOGGED_IN session is ended here. A null session, or one already LOGGING_OUT
        // (which brokerLogout sets), takes the else branch.
        if (userSession != null && userSession.getState() == UserSessionModel.State.LOGGED_IN) {
            // A broker redirect is returned before the local logout, so in that case no LOGOUT
            // event is recorded in this request.
            Response brokerLogout = brokerLogout(realm, userSession, redirect);
            if (brokerLogout != null) {
                return brokerLogout;
            }
            if (redirect != null) {
                // The redirect is recorded on the user session before the call below, which
                // receives that session.
                userSession.setNote(OIDCLoginProtocol.LOGOUT_REDIRECT_URI, redirect.toString());
            }
            Response response = AuthenticationManager.browserLogout(session, realm, userSession);
            // A non-null response from the manager is returned unchanged, skipping the event and
            // the pages below.
            if (response != null) {
                return response;
            }
            // The LOGOUT event is recorded only for a live session; the client and redirect_uri
            // detail are added when known.
            EventBuilder event = new EventBuilder(realm, session).event(EventType.LOGOUT).user(userSession.getUser())
                    .session(userSession.getId()).ipAddress(OIDCHttpRequest.getRemoteAddress());
            if (client != null) {
                event.client(client);
            }
            if (redirect != null) {
                event.detail("redirect_uri", redirect.toString());
            }
            event.success();
        } else {
            // Called with null so the browser's logout state is cleared even without a live user
            // session.
            AuthenticationManager.browserLogout(session, realm, null);
        }
        @SuppressWarnings("unchecked")
        List<String> urls = session.getAttribute(OIDCLoginProtocol.FRONTCHANNEL_LOGOUT_URLS, List.class);
        if (urls != null && !urls.isEmpty()) {
            List<Map<String, String>> clients = new ArrayList<>();
            // Each URL becomes an iframe entry named by its host; for example, one URL yields one
            // entry whose name is that URL's host.
            urls.forEach(url -> clients.add(Map.of("name", hostOf(url), "frontChannelLogoutUrl", url)));
            Map<String, Object> logout = new HashMap<>();
            logout.put("clients", clients);
            if (redirect != null) {
                logout.put("logoutRedirectUri", redirect.toString());
            }
            // When iframes are needed, the redirect is handed to the page as logoutRedirectUri
            // instead of being sent as a 302.
            return forms.setAttribute("logout", logout).createForm("frontchannel-logout.ftl");
        }
        if (redirect != null) {
            // Without front-channel clients the browser goes straight to the redirect URI with a
            // 302 FOUND.
            return Response.status(Response.Status.FOUND).location(redirect).build();
        }
        return forms.setInfo("successLogout").createInfoPage();
    }

    private static String hostOf(String url) {
        // URI.create throws IllegalArgumentException on a malformed URL; a URL without a host,
        // such as a relative one, is shown whole.
        String host = URI.create(url).getHost();
        return host == null ? url : host;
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
        // Without refresh_token the form fields feed the same checks as the GET, including the
        // confirmation flow.
        if (encodedRefreshToken == null) {
            return logout(form.getFirst("id_token_hint"), form.getFirst("client_id"),
                    form.getFirst("post_logout_redirect_uri"), form.getFirst("state"), form.getFirst("ui_locales"),
                    form.getFirst("initiating_idp"));
        }
        // The client is authenticated first, and the refresh token is then verified against that
        // client.
        ClientModel client = AuthorizeClientUtil.authorizeClient(session, form, OIDCHttpRequest.getHttpHeaders());
        RefreshToken refreshToken = new TokenManager(session).verifyRefreshToken(encodedRefreshToken, client);
        RealmModel realm = session.getContext().getRealm();
        UserSessionModel userSession = session.sessions().getUserSession(realm, refreshToken.getSessionId());
        // An unknown session still gets 204, but with no logout and no event; backchannelLogout
        // touches no browser cookies and does no redirect.
        if (userSession != null) {
            AuthenticationManager.backchannelLogout(session, realm, userSession);
            new EventBuilder(realm, session).event(EventType.LOGOUT).client(client).user(userSession.getUser())
                    .session(userSession.getId()).ipAddress(OIDCHttpRequest.getRemoteAddress()).success();
        }
        // The 204 carries no-store so the response is not cached.
        return Response.noContent().header("Cache-Control", "no-store").build();
    }

    /**
     * Receives a logout token of this realm (OpenID Connect Back-Channel Logout): the user session of its sid, else
     * every session of its subject, ends. 400 for a token that does not verify or is not a logout token.
     */
    @POST
    @Path("/backchannel-logout")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response backchannelLogout() {
        RealmModel realm = session.getContext().getRealm();
        String encoded = OIDCHttpRequest.getDecodedFormParameters().getFirst("logout_token");
        // A form without logout_token fails before any decoding.
        if (encoded == null) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "No logout token",
                    Response.Status.BAD_REQUEST);
        }
        LogoutToken token = session.tokens().decode(encoded, LogoutToken.class);
        // Seconds since the epoch, the unit of the token's exp.
        long now = System.currentTimeMillis() / 1000;
        // Rejected when the token is null, comes from another issuer, lacks the back-channel
        // logout event, has a nonce, has neither sid nor sub, or is expired. A token without exp
        // passes the expiry test.
        if (token == null || !new TokenManager(session).issuer().equals(token.getIssuer())
                || token.getEvents() == null || !token.getEvents().containsKey(LogoutToken.BACKCHANNEL_LOGOUT_EVENT)
                || token.getOtherClaims().containsKey("nonce") || (token.getSid() == null && token.getSubject() == null)
                || (token.getExp() != null && token.getExp() < now)) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "The logout token is invalid",
                    Response.Status.BAD_REQUEST);
        }
        List<UserSessionModel> userSessions = new ArrayList<>();
        // The sid takes precedence. If sub is also present it must equal the session user's id;
        // otherwise nothing ends, yet the response is still 200.
        if (token.getSid() != null) {
            UserSessionModel userSession = session.sessions().getUserSession(realm, token.getSid());
            if (userSession != null && (token.getSubject() == null || token.getSubject().equals(userSession.getUser().getId()))) {
                userSessions.add(userSession);
            }
        } else {
            // Without a sid every session of the subject ends; toList collects them before the
            // loop logs any of them out.
            UserModel user = session.users().getUserById(realm, token.getSubject());
            if (user != null) {
                userSessions.addAll(session.sessions().getUserSessionsStream(realm, user).toList());
            }
        }
        // Each ended session gets its own LOGOUT event, with no client attached.
        for (UserSessionModel userSession : userSessions) {
            AuthenticationManager.backchannelLogout(session, realm, userSession);
            new EventBuilder(realm, session).event(EventType.LOGOUT).user(userSession.getUser())
                    .session(userSession.getId()).ipAddress(OIDCHttpRequest.getRemoteAddress()).success();
        }
        // 200 with no-store, whether or not any session matched.
        return Response.ok().header("Cache-Control", "no-store").build();
    }

    // the client's post logout redirect URIs ("##"-separated attribute); "+" stands for its redirect URIs, checked as
    // the authorization endpoint checks them
    private static Set<String> validPostLogoutRedirectUris(ClientModel client) {
        // Blank entries are skipped and duplicates collapse in the set. A null client or a missing
        // attribute gives an empty set.
        Set<String> uris = new HashSet<>();
        String attribute = client == null ? null : client.getAttribute(POST_LOGOUT_REDIRECT_URIS);
        if (attribute != null) {
            for (String uri : attribute.split("##")) {
                if (!uri.isBlank()) {
                    uris.add(uri);
                }
            }
        }
        return uris;
    }

    private static boolean matches(String valid, String uri) {
        // Only a trailing "*" is special: "abc*" matches "abcdef" by prefix, while "abc" matches
        // only "abc" exactly.
        return valid.endsWith("*") ? uri.startsWith(valid.substring(0, valid.length() - 1)) : valid.equals(uri);
    }

    /**
     * A session brokered from an identity provider without back-channel logout ends there too: the redirect to the
     * provider's logout, which comes back to its logout_response endpoint to end the session here.
     */
    private Response brokerLogout(RealmModel realm, UserSessionModel userSession, URI redirect) {
        // The alias of the provider that brokered the session is kept as a user session note;
        // without it there is no broker logout.
        String alias = userSession.getNote(IdentityBrokerService.IDENTITY_PROVIDER);
        IdentityProviderModel idp = alias == null ? null : realm.getIdentityProviderByAlias(alias);
        // Returns null, so the local logout goes on, for an unknown or disabled provider, one with
        // backchannelSupported true, or the provider that initiated this logout. For example, a
        // logout with initiating_idp=X on a session brokered by X is not sent back to X.
        if (idp == null || !idp.isEnabled() || Boolean.parseBoolean(idp.getConfig().get("backchannelSupported"))
                || alias.equals(session.getAttribute(INITIATING_IDP, String.class))) {
            return null;
        }
        // A null response means the provider gives no browser redirect, and the caller continues
        // with the local logout.
        Response response = IdentityBrokerService.getIdentityProvider(session, idp).keycloakInitiatedBrowserLogout(session, userSession, realm);
        if (response != null) {
            // The cookies expire and the state becomes LOGGING_OUT, so a later browserLogout with
            // this session skips the LOGGED_IN branch.
            session.getProvider(CookieProvider.class).expire(CookieType.IDENTITY);
            session.getProvider(CookieProvider.class).expire(CookieType.SESSION);
            userSession.setState(UserSessionModel.State.LOGGING_OUT);
            if (redirect != null) {
                // The final redirect is kept under the broker note on the user session, since this
                // request returns the provider's response instead.
                userSession.setNote(OIDCIdentityProvider.BROKER_LOGOUT_REDIRECT_URI, redirect.toString());
            }
        }
        return response;
    }
}
