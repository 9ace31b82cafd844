/*
 * Serves the browser steps of a login as JAX-RS endpoints, each building an event, a login forms
 * provider and, for most, the authentication session named by the AUTH_SESSION_ID cookie plus the
 * client_id and tab_id query parameters. The flow endpoints share one pattern:
 * authenticationSession resolves the session or leaves an error page in a one-slot array, then an
 * AuthenticationProcessor either renders the current step again or, for a POST whose session code
 * equals the ACTIVE_CODE auth note, submits the form of the named execution. Restart,
 * detached-info and the static helpers build their redirects from the request's base URI. Action
 * tokens are decoded twice: first untyped to pick a handler, then as that handler's token class.
 * The KeycloakSession held by each instance is the only state it keeps.
 */
package org.keycloak.services.resources;

import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HEAD;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.authentication.actiontoken.ActionTokenContext;
import org.keycloak.authentication.actiontoken.ActionTokenHandler;
import org.keycloak.authentication.actiontoken.DefaultActionToken;
import org.keycloak.authentication.actiontoken.inviteorg.InviteOrgActionToken;
import org.keycloak.authentication.authenticators.broker.AbstractIdpAuthenticator;
import org.keycloak.authentication.authenticators.broker.util.SerializedBrokeredIdentityContext;
import org.keycloak.cookie.CookieProvider;
import org.keycloak.cookie.CookieType;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.ClientModel;
import org.keycloak.models.Constants;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.protocol.oidc.OIDCLoginProtocol;
import org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.services.Urls;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.sessions.RootAuthenticationSessionModel;

/**
 * The steps of the browser login flows at /realms/{realm}/login-actions: authentication forms, registration,
 * credential reset, required actions, consent, action tokens and the brokered-login flows.
 */
public class LoginActionsService {

    /** Auth note: the login-actions path of the flow the authentication session runs. */
    public static final String CURRENT_FLOW_PATH = "current.flow.path";

    /**
     * The request's session: each endpoint reads the realm, the providers, the cookies and the
     * session stores through it, so an instance serves one request.
     */
    private final KeycloakSession session;

    public LoginActionsService(KeycloakSession session) {
        this.session = session;
    }

    /**
     * Starts the login of the tab again: its authentication session forgets the steps done and the browser goes back
     * to the first page of the flow; when the session is gone, the authorization request kept in client_data starts
     * a new one.
     */
    @GET
    @Path("/restart")
    public Response restartSession(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("client_id") String clientId, @QueryParam("tab_id") String tabId,
            @QueryParam("client_data") String clientData, @QueryParam("skip_logout") String skipLogout) {
        RealmModel realm = session.getContext().getRealm();
        EventBuilder event = new EventBuilder(realm, session).event(EventType.RESTART_AUTHENTICATION)
                .ipAddress(OIDCHttpRequest.getRemoteAddress());
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class);
        // A missing or unknown client_id leaves client null, which sends the request into the
        // client_data branch below and, since that branch also needs a client, on to the
        // loginTimeout page.
        ClientModel client = clientId == null ? null : realm.getClientByClientId(clientId);
        String rootId = session.getProvider(CookieProvider.class).get(CookieType.AUTH_SESSION_ID);
        // The root session is looked up only when the cookie is present, and the tab's session
        // only when both the root session and the client exist; tabId picks one child session of
        // the root.
        RootAuthenticationSessionModel root = rootId == null ? null
                : session.authenticationSessions().getRootAuthenticationSession(realm, rootId);
        AuthenticationSessionModel authSession = root == null || client == null ? null : root.getAuthenticationSession(client, tabId);
        if (authSession == null) {
            // client_data carries the authorization request the tab started with; when it decodes
            // to no map the login cannot be started again and the timeout page is shown.
            Map<String, String> request = AuthenticationProcessor.decodeClientData(clientData);
            // The decoded request must name the same client as the URL, so client_data for one
            // client cannot start a login for another.
            if (request == null || client == null || !client.getClientId().equals(request.get("client_id"))) {
                event.client(clientId).error("expired_code");
                return forms.setError("loginTimeout").createErrorPage(Response.Status.BAD_REQUEST);
            }
            // Rebuilds the authorization request: for realm demo and client_data {client_id=app,
            // response_type=code} the target is the realm base followed by
            // demo/protocol/openid-connect/auth?client_id=app&response_type=code, so the browser
            // starts a fresh request from the start.
            UriBuilder auth = UriBuilder.fromUri(Urls.realmBase(OIDCHttpRequest.getBaseUri()).build())
                    .path("{realm}/protocol/openid-connect/auth");
            request.forEach(auth::queryParam);
            return Response.status(Response.Status.FOUND).location(auth.build(realm.getName())).build();
        }
        // This branch counts as a success because the existing session is reused; the auth_method
        // detail records the session's protocol.
        event.client(client).detail("auth_method", authSession.getProtocol()).success();
        // Dropping the execution status, every auth note and the authenticated user makes the flow
        // start again at its first execution with no user chosen. The auth notes include
        // ACTIVE_CODE and CURRENT_FLOW_PATH, so a form posted later from an older page only
        // renders the current step again, and a reset flow begins from its start.
        authSession.clearExecutionStatus();
        authSession.clearAuthNotes();
        authSession.setAuthenticatedUser(null);
        // The target is the authenticate endpoint of this class with the client and tab, whose GET
        // renders the first step of the cleared flow.
        URI first = UriBuilder.fromUri(Urls.realmBase(OIDCHttpRequest.getBaseUri()).build())
                .path("{realm}/login-actions/" + AuthenticationProcessor.AUTHENTICATE_PATH)
                .queryParam("client_id", client.getClientId()).queryParam("tab_id", authSession.getTabId()).build(realm.getName());
        return Response.status(Response.Status.FOUND).location(first).build();
    }

    /**
     * The error or information page of a login whose authentication session is gone, from the signed KC_STATE_CHECKER
     * cookie set by {@link #redirectToDetachedInfo} (its state checker must be the one of the URL).
     */
    @GET
    @Path("/detached-info")
    public Response detachedInfo(@QueryParam("state_checker") String stateCheckerParam) {
        RealmModel realm = session.getContext().getRealm();
        CookieProvider cookies = session.getProvider(CookieProvider.class);
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class);
        // The cookie is written by redirectToDetachedInfo as a token encoded with
        // session.tokens(); when it is absent or decodes to null the page is not found.
        String encoded = cookies.get(CookieType.AUTH_DETACHED);
        JsonWebToken state = encoded == null ? null : session.tokens().decode(encoded, JsonWebToken.class);
        // All checks must pass: the URL's state checker equals the cookie's state_checker claim,
        // which ties the page to the redirect that set the cookie, and the cookie's issuer is this
        // realm's issuer, so a cookie written for another realm of the same server is refused.
        if (state == null || stateCheckerParam == null || !stateCheckerParam.equals(state.getOtherClaims().get("state_checker"))
                || !Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName()).equals(state.getIssuer())) {
            return forms.setError("pageNotFound").createErrorPage(Response.Status.BAD_REQUEST);
        }
        Map<String, Object> claims = state.getOtherClaims();
        Object clientId = claims.get("client_id");
        // The client_id claim holds the client's internal id from getId, not its clientId, so the
        // lookup is by id; a client removed since then gives no back link.
        ClientModel client = clientId == null ? null : realm.getClientById(clientId.toString());
        // A link back to the application is offered only for a client with a non-empty base URL.
        if (client != null && client.getBaseUrl() != null && !client.getBaseUrl().isEmpty()) {
            // A relative base URL is joined to the client's root URL or, when that is empty, to
            // the server base got by cutting a trailing /realms or /realms/ off the realm base;
            // e.g. root R and base /home give R/home, while a base URL not starting with / is used
            // as it is.
            String root = client.getRootUrl() == null || client.getRootUrl().isEmpty()
                    ? Urls.realmBase(OIDCHttpRequest.getBaseUri()).build().toString().replaceAll("/realms/?$", "") : client.getRootUrl();
            forms.setAttribute("pageRedirectUri", client.getBaseUrl().startsWith("/") ? root + client.getBaseUrl() : client.getBaseUrl());
        }
        Object parameters = claims.get("message_parameters");
        // The parameters were stored as a list of strings; any other shape, or none, shows the
        // message without parameters.
        Object[] messageParameters = parameters instanceof List ? ((List<?>) parameters).toArray() : new Object[0];
        // String.valueOf turns a missing message_key into the text null instead of throwing.
        String message = String.valueOf(claims.get("message_key"));
        // Only message_type error gives an error page; any other type, or none, gives an info
        // page.
        if ("error".equals(claims.get("message_type"))) {
            Object status = claims.get("status");
            // The status claim is parsed as an integer, e.g. 403 gives FORBIDDEN; without that
            // claim the error page answers 400.
            return forms.setError(message, messageParameters).createErrorPage(status == null ? Response.Status.BAD_REQUEST
                    : Response.Status.fromStatusCode(Integer.parseInt(status.toString())));
        }
        return forms.setInfo(message, messageParameters).createInfoPage();
    }

    /**
     * Remembers the message in the KC_STATE_CHECKER cookie and sends the browser to the detached-info page, for a
     * page shown after the authentication session has been removed.
     */
    public static Response redirectToDetachedInfo(KeycloakSession session, RealmModel realm, ClientModel client,
            String messageType, String messageKey, Object... parameters) {
        // A random UUID ties the cookie to this one redirect: detachedInfo shows the message only
        // when the URL carries the same value.
        String stateChecker = UUID.randomUUID().toString();
        JsonWebToken state = new JsonWebToken();
        // detachedInfo compares this issuer with the realm of the request; iat is in seconds since
        // the epoch.
        state.setIssuer(Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName()));
        state.setIat(System.currentTimeMillis() / 1000);
        state.setOtherClaims("state_checker", stateChecker);
        state.setOtherClaims("message_type", messageType);
        state.setOtherClaims("message_key", messageKey);
        // Each parameter is kept as its String.valueOf text, so a null becomes the text null and
        // an object keeps only its string form; detachedInfo reads them back as a list.
        state.setOtherClaims("message_parameters", Arrays.stream(parameters).map(String::valueOf).collect(Collectors.toList()));
        // The internal id is stored only when a client is given, and only then can detachedInfo
        // offer a link back to it.
        if (client != null) {
            state.setOtherClaims("client_id", client.getId());
        }
        // Setting the cookie again replaces the previous one, so after two calls only the URL of
        // the later call matches its state checker.
        session.getProvider(CookieProvider.class).set(CookieType.AUTH_DETACHED, session.tokens().encode(state));
        // The state checker travels in the URL as well as inside the cookie, which is what
        // detachedInfo compares.
        URI uri = UriBuilder.fromUri(Urls.realmBase(OIDCHttpRequest.getBaseUri()).build()).path("{realm}/login-actions/detached-info")
                .queryParam("state_checker", stateChecker).build(realm.getName());
        return Response.status(Response.Status.FOUND).location(uri).build();
    }

    /**
     * GET: processAuthentication with action false, so the step is rendered again and no form is
     * read, whatever session_code and execution say.
     */
    @GET
    @Path("/authenticate")
    public Response authenticate(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("tab_id") String tabId,
            @QueryParam("client_data") String clientData) {
        return processAuthentication(code, execution, clientId, tabId, false);
    }

    /**
     * POST: processAuthentication with action true; the form reaches the execution only when
     * session_code matches the session's active code.
     */
    @POST
    @Path("/authenticate")
    public Response authenticateForm(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("tab_id") String tabId,
            @QueryParam("client_data") String clientData) {
        return processAuthentication(code, execution, clientId, tabId, true);
    }

    /**
     * The browser flow of the authentication session of the AUTH_SESSION_ID cookie and the tab: the current step
     * again (GET, or a form posted with an outdated session_code), or the submission of its form.
     */
    private Response processAuthentication(String code, String execution, String clientId, String tabId, boolean action) {
        RealmModel realm = session.getContext().getRealm();
        EventBuilder event = new EventBuilder(realm, session).event(EventType.LOGIN).ipAddress(OIDCHttpRequest.getRemoteAddress());
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class);
        // A disabled realm is refused with 403 before any client or session lookup.
        if (!realm.isEnabled()) {
            event.error("realm_disabled");
            return forms.setError("realmNotEnabledMessage").createErrorPage(Response.Status.FORBIDDEN);
        }
        // One-slot array used as an out parameter: authenticationSession returns the session, or
        // null with the error page to send stored in slot 0.
        Response[] failure = new Response[1];
        AuthenticationSessionModel authSession = authenticationSession(event, forms, clientId, tabId, failure);
        if (authSession == null) {
            return failure[0];
        }
        // A GET gives the processor null form parameters, so it can only render the current step.
        if (!action) {
            return new AuthenticationProcessor(session, authSession, event, null).authenticate();
        }
        AuthenticationProcessor processor = new AuthenticationProcessor(session, authSession, event,
                OIDCHttpRequest.getDecodedFormParameters());
        // A missing session_code, or one other than the ACTIVE_CODE note (e.g. a form posted from
        // an older page after the flow moved on), is not an error: the current step is rendered
        // again instead of a stale form being applied.
        if (code == null || !code.equals(authSession.getAuthNote(AuthenticationProcessor.ACTIVE_CODE))) {
            return processor.authenticate();
        }
        // Only a matching code reaches authenticationAction, with the execution named in the URL.
        return processor.authenticationAction(execution);
    }

    // the authentication session of the AUTH_SESSION_ID cookie for the client and the tab, or null with the error page
    // in failure[0]
    private AuthenticationSessionModel authenticationSession(EventBuilder event, LoginFormsProvider forms, String clientId,
            String tabId, Response[] failure) {
        RealmModel realm = session.getContext().getRealm();
        // A null or unknown clientId, or a disabled client, ends with client_not_found before the
        // cookie is read.
        ClientModel client = clientId == null ? null : realm.getClientByClientId(clientId);
        if (client == null || !client.isEnabled()) {
            event.client(clientId).error("client_not_found");
            failure[0] = forms.setError("clientNotFoundMessage").createErrorPage(Response.Status.BAD_REQUEST);
            return null;
        }
        // The client is set on the session context, so the processors, providers and pages run
        // later in this request see it.
        session.getContext().setClient(client);
        event.client(client);
        String rootId = session.getProvider(CookieProvider.class).get(CookieType.AUTH_SESSION_ID);
        // Without the cookie there is no root session to search; this gives the cookieNotFound
        // page rather than the timeout page.
        if (rootId == null) {
            event.error("cookie_not_found");
            failure[0] = forms.setError("cookieNotFoundMessage").createErrorPage(Response.Status.BAD_REQUEST);
            return null;
        }
        RootAuthenticationSessionModel root = session.authenticationSessions().getRootAuthenticationSession(realm, rootId);
        // The tab id picks one authentication session of the root session, so two tabs of one
        // browser run separate logins; a root or tab session that is gone gives the loginTimeout
        // page.
        AuthenticationSessionModel authSession = root == null ? null : root.getAuthenticationSession(client, tabId);
        if (authSession == null) {
            event.error("expired_code");
            failure[0] = forms.setError("loginTimeout").createErrorPage(Response.Status.BAD_REQUEST);
            return null;
        }
        // Each step records now, in epoch seconds cast to int, as the root session's latest
        // timestamp.
        root.setTimestamp((int) (System.currentTimeMillis() / 1000));
        // Every later event of this request carries the session's redirect URI.
        event.detail("redirect_uri", authSession.getRedirectUri());
        return authSession;
    }

    /**
     * POST: processResetCredentials with action true, so the form is applied only with a matching
     * session_code.
     */
    @POST
    @Path("/reset-credentials")
    public Response resetCredentialsPOST(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("tab_id") String tabId,
            @QueryParam("client_data") String clientData, @QueryParam("key") String key) {
        return processResetCredentials(code, execution, clientId, tabId, true);
    }

    /**
     * Without a session_code (the "Forgot password" link of the login page, or a link of an application without an
     * authorization request): the realm's reset-credentials flow from its start, in the authentication session of
     * the tab or in a new one for the client (the account console when none is named).
     */
    @GET
    @Path("/reset-credentials")
    public Response resetCredentialsGET(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("redirect_uri") String redirectUri,
            @QueryParam("tab_id") String tabId, @QueryParam("client_data") String clientData) {
        // With a session_code the request belongs to a running reset flow and is handled like its
        // other steps.
        if (code != null) {
            return processResetCredentials(code, execution, clientId, tabId, false);
        }
        RealmModel realm = session.getContext().getRealm();
        EventBuilder event = new EventBuilder(realm, session).event(EventType.RESET_PASSWORD).ipAddress(OIDCHttpRequest.getRemoteAddress());
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class);
        if (!realm.isEnabled()) {
            event.error("realm_disabled");
            return forms.setError("realmNotEnabledMessage").createErrorPage(Response.Status.FORBIDDEN);
        }
        // Resetting must be allowed on the realm; processResetCredentials checks the same for the
        // coded path.
        if (!realm.isResetPasswordAllowed()) {
            event.error("not_allowed");
            return forms.setError("resetCredentialNotAllowedMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        // A named client that is unknown or disabled is refused, and so is the default client when
        // the realm lacks it; the event then records the raw clientId, which may be null.
        ClientModel client = realm.getClientByClientId(clientId == null ? Constants.ACCOUNT_MANAGEMENT_CLIENT_ID : clientId);
        if (client == null || !client.isEnabled()) {
            event.client(clientId).error("client_not_found");
            return forms.setError("clientNotFoundMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        session.getContext().setClient(client);
        event.client(client);
        String rootId = session.getProvider(CookieProvider.class).get(CookieType.AUTH_SESSION_ID);
        // The tab's session is reused only when the cookie and tab_id are both present and still
        // lead to a session; otherwise a new tab session is made, and the cookie is set for it.
        RootAuthenticationSessionModel root = rootId == null || tabId == null ? null
                : session.authenticationSessions().getRootAuthenticationSession(realm, rootId);
        AuthenticationSessionModel authSession = root == null ? null : root.getAuthenticationSession(client, tabId);
        if (authSession == null) {
            authSession = createAuthenticationSessionForClient(session, client);
        }
        // Removing the flow path note makes resetCredentialsProcessor clear the execution state,
        // so this link starts the reset flow at its first step even when the tab was already in
        // the middle of one.
        authSession.removeAuthNote(CURRENT_FLOW_PATH);
        // null form parameters: this GET only renders the first step.
        return resetCredentialsProcessor(session, authSession, event, null).authenticate();
    }

    // the reset-credentials flow of the authentication session of the cookie and the tab: its current step again
    // (GET, or a form posted with an outdated session_code), or the submission of its form
    private Response processResetCredentials(String code, String execution, String clientId, String tabId, boolean action) {
        RealmModel realm = session.getContext().getRealm();
        EventBuilder event = new EventBuilder(realm, session).event(EventType.RESET_PASSWORD).ipAddress(OIDCHttpRequest.getRemoteAddress());
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class);
        if (!realm.isEnabled()) {
            event.error("realm_disabled");
            return forms.setError("realmNotEnabledMessage").createErrorPage(Response.Status.FORBIDDEN);
        }
        if (!realm.isResetPasswordAllowed()) {
            event.error("not_allowed");
            return forms.setError("resetCredentialNotAllowedMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        Response[] failure = new Response[1];
        AuthenticationSessionModel authSession = authenticationSession(event, forms, clientId, tabId, failure);
        if (authSession == null) {
            return failure[0];
        }
        // Form parameters are read only for a POST.
        AuthenticationProcessor processor = resetCredentialsProcessor(session, authSession, event,
                action ? OIDCHttpRequest.getDecodedFormParameters() : null);
        // Unlike processAuthentication, a GET with a matching code still only renders the step; a
        // submission needs both a POST and the active code.
        if (!action || code == null || !code.equals(authSession.getAuthNote(AuthenticationProcessor.ACTIVE_CODE))) {
            return processor.authenticate();
        }
        return processor.authenticationAction(execution);
    }

    /**
     * The processor of the realm's reset-credentials flow for the authentication session; a session that was running
     * another flow starts this one from its beginning.
     */
    public static AuthenticationProcessor resetCredentialsProcessor(KeycloakSession session,
            AuthenticationSessionModel authSession, EventBuilder event, MultivaluedMap<String, String> formParams) {
        // CURRENT_FLOW_PATH records which flow the execution state belongs to. When it differs,
        // e.g. the tab was running the browser login flow, the current execution, the finished
        // mark and each execution's status are dropped so that progress does not carry over; when
        // it already names the reset path the progress is kept, so later steps of a running reset
        // continue.
        if (!AuthenticationProcessor.RESET_CREDENTIALS_PATH.equals(authSession.getAuthNote(CURRENT_FLOW_PATH))) {
            authSession.setAuthNote(CURRENT_FLOW_PATH, AuthenticationProcessor.RESET_CREDENTIALS_PATH);
            authSession.removeAuthNote(AuthenticationProcessor.CURRENT_AUTHENTICATION_EXECUTION);
            authSession.removeAuthNote(AuthenticationProcessor.FLOW_FINISHED);
            authSession.clearExecutionStatus();
        }
        // The processor is bound to the reset-credentials path, whatever flow the session was
        // first created for.
        return new AuthenticationProcessor(session, authSession, event, formParams)
                .setFlowPath(AuthenticationProcessor.RESET_CREDENTIALS_PATH);
    }

    /**
     * A new authentication session of the browser for the client, going back to the client's first valid redirect
     * URI (the account console when it has none): for the links that start a flow without an authorization request.
     */
    public static AuthenticationSessionModel createAuthenticationSessionForClient(KeycloakSession session, ClientModel client) {
        RealmModel realm = session.getContext().getRealm();
        CookieProvider cookies = session.getProvider(CookieProvider.class);
        // Reuses the browser's root session when the cookie names one that still exists, so the
        // logins of other tabs are kept; otherwise a new root session is created.
        RootAuthenticationSessionModel root = session.authenticationSessions().getRootAuthenticationSession(realm,
                cookies.get(CookieType.AUTH_SESSION_ID));
        if (root == null) {
            root = session.authenticationSessions().createRootAuthenticationSession(realm);
        }
        // The cookie is set even for a reused root session, so the next requests of the browser
        // carry the id that authenticationSession reads.
        cookies.set(CookieType.AUTH_SESSION_ID, root.getId());
        // A new tab session is created on every call, even when the root session already has one
        // for this client.
        AuthenticationSessionModel authSession = root.createAuthenticationSession(client);
        // The request base without its trailing slash replaces the auth base and admin URL
        // placeholders of the root URL, and stands for the root URL when the client has none.
        String base = OIDCHttpRequest.getBaseUri().toString().replaceAll("/$", "");
        String rootUrl = client.getRootUrl() == null || client.getRootUrl().isEmpty() ? base
                : client.getRootUrl().replace(Constants.AUTH_BASE_URL_PROP, base).replace(Constants.AUTH_ADMIN_URL_PROP, base);
        String redirectUri = null;
        for (String uri : client.getRedirectUris()) {
            String candidate = uri.endsWith("*") ? uri.substring(0, uri.length() - 1) : uri;
            redirectUri = AuthorizationEndpoint.verifyRedirectUri(client, candidate.startsWith("/") ? rootUrl + candidate : candidate);
            if (redirectUri != null) {
                break;
            }
        }
        // When none is accepted, or none is registered, the browser is sent to the realm's account
        // page.
        if (redirectUri == null) {
            redirectUri = Urls.accountBase(OIDCHttpRequest.getBaseUri(), realm.getName()).toString();
        }
        // The notes give the session what an OIDC code request for that redirect URI would carry:
        // protocol, action, response_type, redirect_uri, the resolved redirect URI and the realm's
        // issuer.
        authSession.setProtocol(OIDCLoginProtocol.LOGIN_PROTOCOL);
        authSession.setAction("AUTHENTICATE");
        authSession.setRedirectUri(redirectUri);
        authSession.setClientNote("response_type", "code");
        authSession.setClientNote("redirect_uri", redirectUri);
        authSession.setClientNote(AuthorizationEndpoint.RESOLVED_REDIRECT_URI, redirectUri);
        authSession.setClientNote("iss", Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName()));
        return authSession;
    }

    /**
     * Not followed: a mail client or link scanner checking the link must not use the token.
     */
    @HEAD
    @Path("/action-token")
    public Response executeActionTokenHead() {
        // Answers 200 with no body, without decoding the key, so no event is written and the token
        // is not marked used.
        return Response.ok().build();
    }

    /**
     * The link of an e-mail: the action token of the key is checked (signature with the realm's keys, expiry, issued
     * by this realm, user enabled, not used yet when it is single-use), then the handler of its type answers, in the
     * authentication session the token was issued from when this browser has it, else in a new one for the token's
     * client.
     */
    @GET
    @Path("/action-token")
    public Response executeActionToken(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("key") String key, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        RealmModel realm = session.getContext().getRealm();
        EventBuilder event = new EventBuilder(realm, session).event(EventType.EXECUTE_ACTION_TOKEN).ipAddress(OIDCHttpRequest.getRemoteAddress());
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class);
        if (!realm.isEnabled()) {
            event.error("realm_disabled");
            return forms.setError("realmNotEnabledMessage").createErrorPage(Response.Status.FORBIDDEN);
        }
        // The first decode reads only the common fields to learn the type; the handler is the
        // provider registered under that type, and the key is decoded again as the handler's token
        // class so its own claims are read. An undecodable key, a missing type or no handler
        // leaves token null.
        DefaultActionToken untyped = session.tokens().decode(key, DefaultActionToken.class);
        ActionTokenHandler handler = untyped == null || untyped.getType() == null ? null
                : session.getProvider(ActionTokenHandler.class, untyped.getType());
        DefaultActionToken token = handler == null ? null
                : (DefaultActionToken) session.tokens().decode(key, handler.getTokenClass());
        // The token must have been issued by this realm and list this realm's issuer among its
        // audiences; a token without audience fails too.
        String issuer = Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName());
        if (token == null || !issuer.equals(token.getIssuer()) || token.getAudience() == null
                || !List.of(token.getAudience()).contains(issuer)) {
            event.error("invalid_code");
            return forms.setError("invalidCodeMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        // From here the event is the handler's own type, with the token's type and id as details.
        event.event(handler.eventType()).detail("action", token.getType()).detail("token_id", token.getId());
        long now = System.currentTimeMillis() / 1000;
        // exp and now are both epoch seconds; a token without exp counts as expired. E.g. exp 1000
        // and now 1001 is refused, while exp equal to now still passes.
        if (token.getExp() == null || token.getExp() < now) {
            event.error("expired_code");
            return forms.setError("expiredActionMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        // The subject is the user's id; a missing subject, or a user removed since the token was
        // issued, gives invalidUser.
        UserModel user = token.getSubject() == null ? null : session.users().getUserById(realm, token.getSubject());
        if (user == null) {
            event.error("user_not_found");
            return forms.setError("invalidUserMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        event.user(user).detail("username", user.getUsername());
        if (!user.isEnabled()) {
            event.error("user_disabled");
            return forms.setError("accountDisabledMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }

        // the authentication session the token was issued from (root session id . tab id . client id), in this browser
        AuthenticationSessionModel authSession = null;
        // E.g. R.T.C splits into root session R, tab T and client internal id C; any other number
        // of parts is ignored and a new session is made below.
        String[] compoundId = token.getCompoundAuthenticationSessionId() == null ? null
                : token.getCompoundAuthenticationSessionId().split("\\.");
        String rootId = session.getProvider(CookieProvider.class).get(CookieType.AUTH_SESSION_ID);
        // The session is reused only when its root id equals this browser's AUTH_SESSION_ID
        // cookie, so a link opened in another browser does not enter the first browser's login.
        if (compoundId != null && compoundId.length == 3 && compoundId[0].equals(rootId)) {
            RootAuthenticationSessionModel root = session.authenticationSessions().getRootAuthenticationSession(realm, rootId);
            ClientModel client = realm.getClientById(compoundId[2]);
            authSession = root == null || client == null ? null : root.getAuthenticationSession(client, compoundId[1]);
        }
        // fresh tells the handler, through the context, that the session was made for this link
        // instead of being the one the token came from.
        boolean fresh = authSession == null;
        if (fresh) {
            // A new session belongs to the client the token was issued for, or to the account
            // console when it names none, and starts with the token's user set as authenticated.
            ClientModel client = realm.getClientByClientId(token.getIssuedFor() == null
                    ? Constants.ACCOUNT_MANAGEMENT_CLIENT_ID : token.getIssuedFor());
            if (client == null || !client.isEnabled()) {
                event.client(token.getIssuedFor()).error("client_not_found");
                return forms.setError("clientNotFoundMessage").createErrorPage(Response.Status.BAD_REQUEST);
            }
            authSession = createAuthenticationSessionForClient(session, client);
            authSession.setAuthenticatedUser(user);
        }
        // The context and event use the session's client, which for a reused session is the client
        // of the compound id rather than the token's issued-for client.
        session.getContext().setClient(authSession.getClient());
        event.client(authSession.getClient());
        ActionTokenContext tokenContext = new ActionTokenContext<>(session, realm, event, authSession, fresh);
        // A token the handler does not allow to repeat is marked used with putIfAbsent under its
        // serialized key, kept for the seconds left until exp and at least 1; false means the key
        // was already there, so the link was used. E.g. exp 1600 and now 1000 keep it 600 seconds.
        // Marking comes before handleToken, so the token is spent even if the handler fails.
        if (!handler.canUseTokenRepeatedly(token, tokenContext)
                && !session.singleUseObjects().putIfAbsent(token.serializeKey(), Math.max(token.getExp() - now, 1))) {
            event.error("expired_code");
            return forms.setError("expiredActionMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        // The handler builds the response with the context, which holds the session, realm, event
        // and the fresh flag.
        return handler.handleToken(token, tokenContext);
    }

    /**
     * GET: processRegistration with action false; the step is rendered again and no form is read.
     */
    @GET
    @Path("/registration")
    public Response registerPage(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId, @QueryParam("token") String tokenString) {
        return processRegistration(clientId, tabId, code, execution, false);
    }

    /**
     * POST: processRegistration with action true; the form is applied only with a matching
     * session_code.
     */
    @POST
    @Path("/registration")
    public Response processRegister(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId, @QueryParam("token") String tokenString) {
        return processRegistration(clientId, tabId, code, execution, true);
    }

    /**
     * Self-registration, when the realm allows it: the realm's registration flow (the registration page and its
     * form actions: user profile, password, terms, reCAPTCHA), after which the new user is logged in.
     */
    private Response processRegistration(String clientId, String tabId, String code, String execution, boolean action) {
        RealmModel realm = session.getContext().getRealm();
        EventBuilder event = new EventBuilder(realm, session).event(EventType.REGISTER).ipAddress(OIDCHttpRequest.getRemoteAddress());
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class);
        if (!realm.isEnabled()) {
            event.error("realm_disabled");
            return forms.setError("realmNotEnabledMessage").createErrorPage(Response.Status.FORBIDDEN);
        }
        // Without realm-wide registration, only a tab whose session carries the organization
        // invitation note may register.
        if (!realm.isRegistrationAllowed() && !invitedRegistration(clientId, tabId)) {
            event.error("registration_disabled");
            return forms.setError("registrationNotAllowedMessage").createErrorPage(Response.Status.FORBIDDEN);
        }
        Response[] failure = new Response[1];
        AuthenticationSessionModel authSession = authenticationSession(event, forms, clientId, tabId, failure);
        if (authSession == null) {
            return failure[0];
        }
        // The event type becomes LOGIN for the rest of the flow; REGISTER was used only for the
        // refusals above.
        event.event(EventType.LOGIN);
        // The processor runs on the registration path, with form parameters only for a POST.
        AuthenticationProcessor processor = new AuthenticationProcessor(session, authSession, event,
                action ? OIDCHttpRequest.getDecodedFormParameters() : null).setFlowPath(AuthenticationProcessor.REGISTRATION_PATH);
        // A GET, a missing code or an outdated code renders the current step; only a POST with the
        // active code applies the form.
        if (!action || code == null || !code.equals(authSession.getAuthNote(AuthenticationProcessor.ACTIVE_CODE))) {
            return processor.authenticate();
        }
        return processor.authenticationAction(execution);
    }

    // the registration of a new address invited to an organization, in the authentication session its link started
    private boolean invitedRegistration(String clientId, String tabId) {
        // Finds the tab's session the same way as authenticationSession, but without events,
        // errors or the timestamp update; any missing piece answers false.
        RealmModel realm = session.getContext().getRealm();
        ClientModel client = clientId == null ? null : realm.getClientByClientId(clientId);
        String rootId = session.getProvider(CookieProvider.class).get(CookieType.AUTH_SESSION_ID);
        RootAuthenticationSessionModel root = client == null || rootId == null ? null
                : session.authenticationSessions().getRootAuthenticationSession(realm, rootId);
        AuthenticationSessionModel authSession = root == null ? null : root.getAuthenticationSession(client, tabId);
        // True only when the session has a note named by the invitation token type.
        return authSession != null && authSession.getAuthNote(InviteOrgActionToken.TOKEN_TYPE) != null;
    }

    /**
     * GET of the first broker login flow: the current step is rendered again.
     */
    @GET
    @Path("/first-broker-login")
    public Response firstBrokerLoginGet(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        return brokerLoginFlow(code, execution, clientId, tabId, AuthenticationProcessor.FIRST_BROKER_LOGIN_PATH, false);
    }

    /**
     * POST of the first broker login flow: the form is applied only with a matching session_code.
     */
    @POST
    @Path("/first-broker-login")
    public Response firstBrokerLoginPost(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        return brokerLoginFlow(code, execution, clientId, tabId, AuthenticationProcessor.FIRST_BROKER_LOGIN_PATH, true);
    }

    /**
     * GET of the post broker login flow: the current step is rendered again.
     */
    @GET
    @Path("/post-broker-login")
    public Response postBrokerLoginGet(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        return brokerLoginFlow(code, execution, clientId, tabId, AuthenticationProcessor.POST_BROKER_LOGIN_PATH, false);
    }

    /**
     * POST of the post broker login flow: the form is applied only with a matching session_code.
     */
    @POST
    @Path("/post-broker-login")
    public Response postBrokerLoginPost(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        return brokerLoginFlow(code, execution, clientId, tabId, AuthenticationProcessor.POST_BROKER_LOGIN_PATH, true);
    }

    /**
     * The first broker login flow (an identity not linked yet) or the post broker login flow of the identity provider
     * of the brokered identity kept in the authentication session; when the flow succeeds the browser goes back to
     * the broker (after-first-broker-login, after-post-broker-login).
     */
    private Response brokerLoginFlow(String code, String execution, String clientId, String tabId, String flowPath, boolean action) {
        RealmModel realm = session.getContext().getRealm();
        // The flow path decides the rest: the event type, the note the serialized identity is read
        // from, which flow id of the provider is used and which broker endpoint follows success.
        boolean firstBrokerLogin = AuthenticationProcessor.FIRST_BROKER_LOGIN_PATH.equals(flowPath);
        EventBuilder event = new EventBuilder(realm, session).event(firstBrokerLogin ? EventType.IDENTITY_PROVIDER_FIRST_LOGIN
                : EventType.IDENTITY_PROVIDER_POST_LOGIN).ipAddress(OIDCHttpRequest.getRemoteAddress());
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class);
        Response[] failure = new Response[1];
        AuthenticationSessionModel authSession = authenticationSession(event, forms, clientId, tabId, failure);
        if (authSession == null) {
            return failure[0];
        }
        // The brokered identity is read from a note that differs by flow; without it there is
        // nothing to link or check and the request is refused.
        SerializedBrokeredIdentityContext serializedCtx = SerializedBrokeredIdentityContext.readFromAuthenticationSession(authSession,
                firstBrokerLogin ? AbstractIdpAuthenticator.BROKERED_CONTEXT_NOTE : IdentityBrokerService.PBL_BROKERED_IDENTITY_CONTEXT);
        if (serializedCtx == null) {
            event.error("invalid_request");
            return forms.setError("Not found serialized context in authenticationSession.").createErrorPage(Response.Status.BAD_REQUEST);
        }
        // The provider is found by the alias kept in the identity context; an unknown alias leaves
        // flowId null.
        IdentityProviderModel idp = realm.getIdentityProviderByAlias(serializedCtx.getIdentityProviderId());
        String flowId = idp == null ? null : firstBrokerLogin ? idp.getFirstBrokerLoginFlowId() : idp.getPostBrokerLoginFlowId();
        // Only the first broker login falls back to the realm's first broker login flow, when the
        // provider names none or one that no longer exists; a post broker login without a flow of
        // its own is refused below.
        if (firstBrokerLogin && (flowId == null || realm.getAuthenticationFlowById(flowId) == null) && realm.getFirstBrokerLoginFlow() != null) {
            flowId = realm.getFirstBrokerLoginFlow().getId();
        }
        if (flowId == null || realm.getAuthenticationFlowById(flowId) == null) {
            event.error("invalid_request");
            return forms.setError("identityProviderUnexpectedErrorMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        // The event records the provider alias and the user name the provider gave.
        event.detail("identity_provider", serializedCtx.getIdentityProviderId())
                .detail("identity_provider_identity", serializedCtx.getUsername());
        String alias = serializedCtx.getIdentityProviderId();
        // An anonymous subclass replaces the end of the flow: instead of finishing the login, it
        // records success in an auth note and redirects to the broker.
        AuthenticationProcessor processor = new AuthenticationProcessor(session, authSession, event,
                action ? OIDCHttpRequest.getDecodedFormParameters() : null) {
            @Override
            protected Response authenticationComplete() {
                if (firstBrokerLogin) {
                    // Post broker login success is recorded per provider alias, e.g. the prefix
                    // followed by idp1, so each provider's success is kept apart.
                    authSession.setAuthNote(AbstractIdpAuthenticator.FIRST_BROKER_LOGIN_SUCCESS, "true");
                } else {
                    authSession.setAuthNote(IdentityBrokerService.PBL_AUTH_STATE_PREFIX + alias, "true");
                }
                // client_id, tab_id and client_data let the broker endpoint find this tab's
                // session again.
                URI redirect = Urls.realmBase(OIDCHttpRequest.getBaseUri())
                        .path(firstBrokerLogin ? "{realm}/broker/after-first-broker-login" : "{realm}/broker/after-post-broker-login")
                        .queryParam("client_id", authSession.getClient().getClientId()).queryParam("tab_id", authSession.getTabId())
                        .queryParam("client_data", AuthenticationProcessor.encodeClientData(authSession)).build(realm.getName());
                return Response.status(Response.Status.FOUND).location(redirect).build();
            }
        }.setFlowPath(flowPath).setFlowId(flowId);
        // A GET, a missing code or an outdated code renders the current step; only a POST with the
        // active code applies the form to the execution.
        if (!action || code == null || !code.equals(authSession.getAuthNote(AuthenticationProcessor.ACTIVE_CODE))) {
            return processor.authenticate();
        }
        return processor.authenticationAction(execution);
    }

    /**
     * The submission of the consent page (its session code in the code field, client_id and tab_id in the URL):
     * accept stores the consent on the user and ends the login, cancel goes back to the client with access_denied.
     */
    @POST
    @Path("/consent")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response processConsent() {
        RealmModel realm = session.getContext().getRealm();
        EventBuilder event = new EventBuilder(realm, session).event(EventType.LOGIN).ipAddress(OIDCHttpRequest.getRemoteAddress());
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class);
        // client_id and tab_id come from the query string, while the session code and the cancel
        // flag come from the form body.
        MultivaluedMap<String, String> query = OIDCHttpRequest.getQueryParameters();
        MultivaluedMap<String, String> form = OIDCHttpRequest.getDecodedFormParameters();
        Response[] failure = new Response[1];
        AuthenticationSessionModel authSession = authenticationSession(event, forms, query.getFirst("client_id"),
                query.getFirst("tab_id"), failure);
        if (authSession == null) {
            return failure[0];
        }
        AuthenticationProcessor processor = new AuthenticationProcessor(session, authSession, event, form);
        String code = form.getFirst("code");
        // A missing or outdated code renders the current step again instead of recording a
        // decision.
        if (code == null || !code.equals(authSession.getAuthNote(AuthenticationProcessor.ACTIVE_CODE))) {
            return processor.authenticate();
        }
        // A cancel field of any value means refusal; its absence means acceptance.
        return processor.consent(!form.containsKey("cancel"));
    }

    /**
     * GET: the execution query parameter names the required action; processRequiredAction renders
     * the current one again.
     */
    @GET
    @Path("/required-action")
    public Response requiredActionGET(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String action,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        return processRequiredAction(code, action, clientId, tabId, false);
    }

    /**
     * POST: the form goes to the named required action only with a matching session_code.
     */
    @POST
    @Path("/required-action")
    public Response requiredActionPOST(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String action,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        return processRequiredAction(code, action, clientId, tabId, true);
    }

    /**
     * The required actions after the flow authenticated the user: the page of the current one again (GET, or a form
     * posted with an outdated session_code), or the submission of its page.
     */
    private Response processRequiredAction(String code, String action, String clientId, String tabId, boolean post) {
        RealmModel realm = session.getContext().getRealm();
        EventBuilder event = new EventBuilder(realm, session).event(EventType.LOGIN).ipAddress(OIDCHttpRequest.getRemoteAddress());
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class);
        if (!realm.isEnabled()) {
            event.error("realm_disabled");
            return forms.setError("realmNotEnabledMessage").createErrorPage(Response.Status.FORBIDDEN);
        }
        Response[] failure = new Response[1];
        AuthenticationSessionModel authSession = authenticationSession(event, forms, clientId, tabId, failure);
        if (authSession == null) {
            return failure[0];
        }
        // A GET gives the processor null form parameters and renders the current required action.
        if (!post) {
            return new AuthenticationProcessor(session, authSession, event, null).authenticate();
        }
        AuthenticationProcessor processor = new AuthenticationProcessor(session, authSession, event,
                OIDCHttpRequest.getDecodedFormParameters());
        // A missing or outdated code renders the current page again rather than applying an old
        // form.
        if (code == null || !code.equals(authSession.getAuthNote(AuthenticationProcessor.ACTIVE_CODE))) {
            return processor.authenticate();
        }
        // requiredAction handles the submitted page of the action named by the execution query
        // parameter.
        return processor.requiredAction(action);
    }
}
