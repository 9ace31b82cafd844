/*
 * Handles the browser authorization request and its completion. process checks the request in a
 * fixed order: realm, repeated parameters, client, request object or pushed request, then redirect
 * URI. Until a redirect URI is verified, errors end in an error page; after that, most errors go
 * back to the client by redirect. A request passing every check becomes a new authentication
 * session whose client notes hold the parameters, and an authentication flow then runs. Once the
 * flow succeeds, authenticated stores the code's data as a single-use object under the code and
 * redirects with it; every Location, for success and error alike, is built by redirect.
 */
package org.keycloak.protocol.oidc.endpoints;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.authentication.actiontoken.inviteorg.InviteOrgActionToken;
import org.keycloak.authentication.actiontoken.inviteorg.InviteOrgActionTokenHandler;
import org.keycloak.cookie.CookieProvider;
import org.keycloak.cookie.CookieType;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.OIDCLoginProtocol;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.endpoints.request.AuthorizationEndpointRequestParserProcessor;
import org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint;
import org.keycloak.protocol.oidc.par.endpoints.ParEndpoint;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.Urls;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyEvent;
import org.keycloak.services.clientpolicy.ClientPolicyException;
import org.keycloak.services.clientpolicy.ClientPolicyManager;
import org.keycloak.services.resources.LoginActionsService;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.sessions.AuthenticationSessionProvider;
import org.keycloak.sessions.RootAuthenticationSessionModel;

/**
 * The authorization endpoint (OpenID Connect Core 3.1.2.1) at /realms/{realm}/protocol/openid-connect/auth: the
 * authorization code flow, with PKCE (RFC 7636). The request is checked (client, redirect_uri against the client's
 * valid redirect URIs, response_type, response_mode, scope, code_challenge), kept as the client notes of a new
 * authentication session of the browser, and the realm's browser flow runs; when it succeeds the browser goes back
 * to the redirect_uri with a single-use code, the state, session_state and iss (RFC 9207). The parameters may come
 * from a request object or a pushed authorization request ({@link AuthorizationEndpointRequestParserProcessor}).
 */
public class AuthorizationEndpoint {

    /**
     * Keys of the note map stored with each code: the user session id, the client id, and request
     * values copied from the client notes.
     */
    public static final String CODE_USER_SESSION = "user_session";
    public static final String CODE_CLIENT = "client";
    public static final String CODE_REDIRECT_URI = "redirect_uri";
    public static final String CODE_SCOPE = "scope";
    public static final String CODE_NONCE = "nonce";
    public static final String CODE_CHALLENGE = "code_challenge";
    public static final String CODE_CHALLENGE_METHOD = "code_challenge_method";
    /** Client note: the redirect_uri the browser goes back to (the parameter, or the client's only one). */
    public static final String RESOLVED_REDIRECT_URI = "resolved_redirect_uri";

    /** The parameters of the authorization request kept as client notes of the authentication session. */
    public static final List<String> REQUEST_PARAMS = List.of("client_id", "redirect_uri", "response_type",
            "response_mode", "scope", "state", "nonce", "prompt", "max_age", "login_hint", "ui_locales", "acr_values",
            "claims", "code_challenge", "code_challenge_method", "kc_idp_hint", "kc_action", "kc_locale", "dpop_jkt");
    /**
     * PKCE challenge syntax: 43 to 128 letters, digits, hyphens, dots, underscores or tildes. An
     * S256 challenge is a 32-byte hash in base64url without padding, which is exactly 43
     * characters, the minimum.
     */
    private static final Pattern CODE_CHALLENGE_PATTERN = Pattern.compile("^[0-9a-zA-Z\\-._~]{43,128}$");

    private final KeycloakSession session;
    /**
     * Set by forgotCredentials() or register() before a GET or POST is handled; process reads them
     * to choose the flow, so an instance built for the plain auth path leaves both false.
     */
    private boolean forgotCredentials;
    private boolean register;

    public AuthorizationEndpoint(KeycloakSession session) {
        this.session = session;
    }

    /**
     * The authorization request of /forgot-credentials: the realm's reset-credentials flow instead of the browser
     * flow, when the realm allows reset.
     */
    public AuthorizationEndpoint forgotCredentials() {
        forgotCredentials = true;
        return this;
    }

    /**
     * The registrations endpoint: the same request, opening the registration page instead of the login page.
     */
    public AuthorizationEndpoint register() {
        this.register = true;
        return this;
    }

    /**
     * device is a sub-path of this resource, so its requests go to the device endpoint and never
     * reach process.
     */
    @Path("/device")
    public Object authorizeDevice() {
        return new DeviceEndpoint(session);
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response buildPost() {
        // POST form parameters and GET query parameters go through the same process method and are
        // handled identically.
        return process(OIDCHttpRequest.getDecodedFormParameters());
    }

    @GET
    public Response buildGet() {
        return process(OIDCHttpRequest.getQueryParameters());
    }

    private Response process(MultivaluedMap<String, String> params) {
        RealmModel realm = session.getContext().getRealm();
        EventBuilder event = new EventBuilder(realm, session).event(EventType.LOGIN)
                .ipAddress(OIDCHttpRequest.getRemoteAddress());
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class);
        // The checks made before a redirect URI is verified end in an error page, never a
        // redirect, because there is not yet a verified URI to send the browser to.
        if (!realm.isEnabled()) {
            event.error("realm_disabled");
            return forms.setError("realmNotEnabledMessage").createErrorPage(Response.Status.FORBIDDEN);
        }
        // Any listed parameter sent more than once is rejected: scope=a&scope=b fails with the
        // duplicated parameter message naming scope. Parameters outside REQUEST_PARAMS may repeat.
        for (String name : REQUEST_PARAMS) {
            List<String> values = params.get(name);
            if (values != null && values.size() > 1) {
                event.error("invalid_request");
                return forms.setError("duplicatedParameterMessage", name).createErrorPage(Response.Status.BAD_REQUEST);
            }
        }
        String clientId = params.getFirst("client_id");
        if (clientId == null || clientId.isEmpty()) {
            event.error("invalid_request");
            return forms.setError("missingParameterMessage", "client_id").createErrorPage(Response.Status.BAD_REQUEST);
        }
        event.client(clientId);
        ClientModel client = realm.getClientByClientId(clientId);
        if (client == null) {
            event.error("client_not_found");
            return forms.setError("clientNotFoundMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        if (!client.isEnabled()) {
            event.error("client_disabled");
            return forms.setError("clientDisabledMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        if (client.isBearerOnly()) {
            event.error("not_allowed");
            return forms.setError("bearerOnlyMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        // From here on the session context carries the client for the parsing, policy and flow
        // calls that follow.
        session.getContext().setClient(client);
        String requestUri = params.getFirst("request_uri");
        // Records whether the original request used a pushed request URI, before parseRequest
        // replaces the parameters: a request_uri starting with REQUEST_URI_PREFIX counts as
        // pushed, any other request_uri does not.
        boolean pushed = requestUri != null && requestUri.startsWith(AuthorizationEndpointRequestParserProcessor.REQUEST_URI_PREFIX);
        try {
            // The parsed result replaces params for every later step, so values can come from a
            // request object or a pushed request. On failure the page names request_uri only for
            // the INVALID_REQUEST_URI error and request for any other error.
            params = AuthorizationEndpointRequestParserProcessor.parseRequest(session, client, params);
        } catch (OAuth2ErrorException e) {
            event.detail("reason", e.getErrorDescription()).error("invalid_request");
            return forms.setError("invalidParameterMessage", AuthorizationEndpointRequestParserProcessor.INVALID_REQUEST_URI
                    .equals(e.getError()) ? "request_uri" : "request").createErrorPage(Response.Status.BAD_REQUEST);
        }

        String redirectUriParam = params.getFirst("redirect_uri");
        // Verified against the parsed parameters. From here on most errors redirect to this URI
        // instead of showing a page.
        String redirectUri = verifyRedirectUri(client, redirectUriParam);
        if (redirectUri == null) {
            event.detail("redirect_uri", redirectUriParam).error("invalid_redirect_uri");
            return forms.setError("invalidParameterMessage", "redirect_uri").createErrorPage(Response.Status.BAD_REQUEST);
        }
        event.detail("redirect_uri", redirectUri);
        String state = params.getFirst("state");
        String responseMode = params.getFirst("response_mode");
        // fragment is true only for response_mode fragment; query, or no response_mode at all,
        // gives query delivery.
        boolean fragment = "fragment".equals(responseMode);
        String responseType = params.getFirst("response_type");
        // Any other mode, such as form_post, is rejected, and fragment is false here, so this
        // error always goes back in the query string.
        if (responseMode != null && !"query".equals(responseMode) && !fragment) {
            event.error("invalid_request");
            return errorRedirect(realm, redirectUri, false, state, "invalid_request", "Invalid parameter: response_mode");
        }
        // A client whose require-pushed-requests attribute parses as true accepts only requests
        // that came through a pushed request URI; a missing attribute or any value other than true
        // parses as false.
        if (!pushed && Boolean.parseBoolean(client.getAttribute(ParEndpoint.REQUIRE_PUSHED_AUTHORIZATION_REQUESTS))) {
            event.error("invalid_request");
            return errorRedirect(realm, redirectUri, fragment, state, "invalid_request", "Pushed Authorization Request is only allowed.");
        }
        if (responseType == null || responseType.isEmpty()) {
            event.error("invalid_request");
            return errorRedirect(realm, redirectUri, fragment, state, "invalid_request", "Missing parameter: response_type");
        }
        // Only response_type code is accepted; code id_token or token, for example, get
        // unsupported_response_type.
        if (!"code".equals(responseType)) {
            event.error("invalid_request");
            return errorRedirect(realm, redirectUri, fragment, state, "unsupported_response_type",
                    "Client is not allowed to initiate browser login with given response_type. Implicit flow is disabled for the client.");
        }
        if (!client.isStandardFlowEnabled()) {
            event.error("not_allowed");
            return errorRedirect(realm, redirectUri, fragment, state, "unauthorized_client",
                    "Client is not allowed to initiate browser login with given response_type. Standard flow is disabled for the client.");
        }
        String scope = params.getFirst("scope");
        try {
            // The result is not used; the call matters only for its exception, whose error and
            // description are passed on in the redirect.
            new TokenManager(session).clientScopes(client, scope);
        } catch (OAuth2ErrorException e) {
            event.error("invalid_request");
            return errorRedirect(realm, redirectUri, fragment, state, e.getError(), e.getErrorDescription());
        }
        // A null result means the PKCE parameters were accepted.
        String pkceError = checkPkce(client, params.getFirst("code_challenge"), params.getFirst("code_challenge_method"));
        if (pkceError != null) {
            event.error("invalid_request");
            return errorRedirect(realm, redirectUri, fragment, state, "invalid_request", pkceError);
        }
        try {
            // Client policies can veto the request; their error code becomes both the event error
            // and the error sent in the redirect.
            session.getProvider(ClientPolicyManager.class).triggerOnEvent(
                    ClientPolicyContext.request(ClientPolicyEvent.AUTHORIZATION_REQUEST, client, params));
        } catch (ClientPolicyException e) {
            event.error(e.getError());
            return errorRedirect(realm, redirectUri, fragment, state, e.getError(), e.getErrorDetail());
        }
        // prompt is split like a scope string; none together with any other value, as in none
        // login, is invalid.
        List<String> prompt = TokenManager.scopeNames(params.getFirst("prompt"));
        if (prompt.contains("none") && prompt.size() > 1) {
            event.error("invalid_request");
            return errorRedirect(realm, redirectUri, fragment, state, "invalid_request", "Invalid parameter: prompt");
        }

        // The session is created only after every check has passed, so a rejected request leaves
        // no authentication session behind.
        AuthenticationSessionModel authSession = createAuthenticationSession(realm, client);
        authSession.setProtocol(OIDCLoginProtocol.LOGIN_PROTOCOL);
        authSession.setRedirectUri(redirectUri);
        authSession.setAction("AUTHENTICATE");
        // Copies the non-empty request parameters into client notes; empty values are skipped, so
        // such a note is absent rather than empty.
        for (String name : REQUEST_PARAMS) {
            String value = params.getFirst(name);
            if (value != null && !value.isEmpty()) {
                authSession.setClientNote(name, value);
            }
        }
        // A challenge with no method defaults to plain, the same method checkPkce assumed when it
        // validated the challenge.
        if (authSession.getClientNote("code_challenge") != null && authSession.getClientNote("code_challenge_method") == null) {
            authSession.setClientNote("code_challenge_method", "plain");
        }
        // Kept apart from the redirect_uri note, which holds only what the request sent and is
        // absent when the client's only URI was used.
        authSession.setClientNote(RESOLVED_REDIRECT_URI, redirectUri);
        authSession.setClientNote("iss", Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName()));
        event.client(client);
        // The forgot-credentials path takes precedence over registration and prompt handling, and
        // switches the event to RESET_PASSWORD.
        if (forgotCredentials) {
            if (!realm.isResetPasswordAllowed()) {
                event.event(EventType.RESET_PASSWORD).error("not_allowed");
                return forms.setError("resetCredentialNotAllowedMessage").createErrorPage(Response.Status.BAD_REQUEST);
            }
            return LoginActionsService.resetCredentialsProcessor(session, authSession, event.event(EventType.RESET_PASSWORD), null)
                    .authenticate();
        }
        // Registration runs for the registrations endpoint or for prompt=create, but only the
        // registrations endpoint uses the token parameter as an invitation. When
        // registrationInvitation returns non-null, the token is kept as an auth note and
        // registration proceeds even if the realm disallows self-registration.
        if (register || prompt.contains("create")) {
            String invitation = register ? params.getFirst("token") : null;
            if (InviteOrgActionTokenHandler.registrationInvitation(session, realm, invitation) != null) {
                authSession.setAuthNote(InviteOrgActionToken.TOKEN_TYPE, invitation);
            } else if (!realm.isRegistrationAllowed()) {
                event.error("registration_disabled");
                return forms.setError("registrationNotAllowedMessage").createErrorPage(Response.Status.BAD_REQUEST);
            }
            return new AuthenticationProcessor(session, authSession, event, null)
                    .setFlowPath(AuthenticationProcessor.REGISTRATION_PATH).authenticate();
        }
        // Otherwise the default flow runs, with prompt=none handed to the processor as a flag.
        return new AuthenticationProcessor(session, authSession, event, null).setPromptNone(prompt.contains("none"))
                .authenticate();
    }

    /**
     * Reuses the root authentication session named by the AUTH_SESSION_ID cookie, or creates one
     * when the cookie is absent or names no session. The cookie is written either way, and each
     * call adds a new child session for the client under that root.
     */
    private AuthenticationSessionModel createAuthenticationSession(RealmModel realm, ClientModel client) {
        AuthenticationSessionProvider provider = session.authenticationSessions();
        CookieProvider cookies = session.getProvider(CookieProvider.class);
        RootAuthenticationSessionModel root = provider.getRootAuthenticationSession(realm, cookies.get(CookieType.AUTH_SESSION_ID));
        if (root == null) {
            root = provider.createRootAuthenticationSession(realm);
        }
        cookies.set(CookieType.AUTH_SESSION_ID, root.getId());
        return root.createAuthenticationSession(client);
    }

    /**
     * Returns null when the PKCE parameters are acceptable, otherwise the error description. No
     * challenge is fine unless the client requires a method or a method was sent alone. A missing
     * method counts as plain; only S256 and plain pass, a method the client requires must match
     * exactly, and the challenge must match CODE_CHALLENGE_PATTERN. Example: the client requires
     * S256 and the request sends a challenge with no method, so the method is plain, it
     * mismatches, and the result is the invalid method error.
     */
    public static String checkPkce(ClientModel client, String codeChallenge, String codeChallengeMethod) {
        String required = client.getAttribute("pkce.code.challenge.method");
        if (codeChallenge == null || codeChallenge.isEmpty()) {
            if (required != null && !required.isEmpty()) {
                return "Missing parameter: code_challenge_method";
            }
            return codeChallengeMethod != null ? "Missing parameter: code_challenge" : null;
        }
        String method = codeChallengeMethod == null ? "plain" : codeChallengeMethod;
        if (!"S256".equals(method) && !"plain".equals(method)) {
            return "Invalid parameter: code_challenge_method";
        }
        if (required != null && !required.isEmpty() && !required.equals(method)) {
            return "Invalid parameter: code_challenge_method";
        }
        if (!CODE_CHALLENGE_PATTERN.matcher(codeChallenge).matches()) {
            return "Invalid parameter: code_challenge";
        }
        return null;
    }

    /**
     * The redirect_uri when it matches one of the client's valid redirect URIs (a trailing * matches any rest; a
     * relative one is relative to the client's root URL, else to the server), or the client's only redirect URI when
     * the request has none; null otherwise.
     */
    public static String verifyRedirectUri(ClientModel client, String redirectUri) {
        // Base URI without a trailing slash, so a redirect URI starting with a slash joins it
        // without producing a double slash.
        String base = OIDCHttpRequest.getBaseUri().toString();
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String rootUrl = client.getRootUrl();
        if (rootUrl == null || rootUrl.isEmpty()) {
            rootUrl = base;
        } else {
            // The base URL placeholders in a configured root URL are replaced with the request's
            // base URI.
            rootUrl = rootUrl.replace(Constants.AUTH_BASE_URL_PROP, base).replace(Constants.AUTH_ADMIN_URL_PROP, base);
        }
        Set<String> valid = new LinkedHashSet<>();
        // A redirect URI starting with a slash is prefixed with the root URL: a root R and /cb*
        // give R/cb*. Any other URI is kept as written.
        for (String uri : client.getRedirectUris()) {
            valid.add(uri.startsWith("/") ? rootUrl + uri : uri);
        }
        if (redirectUri == null || redirectUri.isEmpty()) {
            // With no redirect_uri in the request, the client's URI is used only when it has
            // exactly one and that one holds no *; otherwise the result is null.
            if (valid.size() == 1 && !valid.iterator().next().contains("*")) {
                return valid.iterator().next();
            }
            return null;
        }
        try {
            URI parsed = URI.create(redirectUri);
            // A redirect URI with a fragment is refused, and so is one that URI.create cannot
            // parse.
            if (parsed.getRawFragment() != null) {
                return null;
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (String uri : valid) {
            // A trailing * matches by prefix, so R/cb* accepts R/cb/x?y=1. A pattern that contains
            // ? never acts as a wildcard and must match exactly, star included. All other patterns
            // need exact string equality, with no normalisation.
            if (uri.endsWith("*") && !uri.contains("?")) {
                if (redirectUri.startsWith(uri.substring(0, uri.length() - 1))) {
                    return redirectUri;
                }
            } else if (uri.equals(redirectUri)) {
                return redirectUri;
            }
        }
        return null;
    }

    /**
     * The browser flow of the authentication session succeeded for the client session: back to the client with a
     * single-use authorization code (valid for the realm's Access Code Lifespan).
     */
    public static Response authenticated(KeycloakSession session, AuthenticationSessionModel authSession,
            UserSessionModel userSession, AuthenticatedClientSessionModel clientSession) {
        RealmModel realm = authSession.getRealm();
        ClientModel client = authSession.getClient();
        // The code is a random UUID, the user session id and the client id joined with dots; the
        // random part makes each code distinct.
        String code = UUID.randomUUID() + "." + userSession.getId() + "." + client.getId();
        // Only notes present on the authentication session are copied; the map is stored under the
        // code as a single-use object that expires after the realm's access code lifespan.
        Map<String, String> notes = new LinkedHashMap<>();
        notes.put(CODE_USER_SESSION, userSession.getId());
        notes.put(CODE_CLIENT, client.getId());
        putIfPresent(notes, CODE_REDIRECT_URI, authSession.getClientNote("redirect_uri"));
        putIfPresent(notes, CODE_SCOPE, authSession.getClientNote("scope"));
        putIfPresent(notes, CODE_NONCE, authSession.getClientNote("nonce"));
        putIfPresent(notes, CODE_CHALLENGE, authSession.getClientNote("code_challenge"));
        putIfPresent(notes, CODE_CHALLENGE_METHOD, authSession.getClientNote("code_challenge_method"));
        putIfPresent(notes, "claims", authSession.getClientNote("claims"));
        putIfPresent(notes, "dpop_jkt", authSession.getClientNote("dpop_jkt"));
        session.singleUseObjects().put(code, realm.getAccessCodeLifespan(), notes);

        // Response parameters in the order state, session_state, iss, code; state is left out when
        // the request had none.
        Map<String, String> response = new LinkedHashMap<>();
        putIfPresent(response, "state", authSession.getClientNote("state"));
        response.put("session_state", userSession.getId());
        response.put("iss", Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName()));
        response.put("code", code);
        // When a required action status note exists, it and the kc_action note are passed back to
        // the client too.
        if (authSession.getClientNote(Constants.KC_ACTION_STATUS) != null) {
            response.put(Constants.KC_ACTION_STATUS, authSession.getClientNote(Constants.KC_ACTION_STATUS));
            response.put(Constants.KC_ACTION, authSession.getClientNote(Constants.KC_ACTION));
        }
        // The authentication session's redirect URI is the verified one that process stored.
        return redirect(realm, authSession.getRedirectUri(), "fragment".equals(authSession.getClientNote("response_mode")), response);
    }

    /**
     * Back to the client of the authentication session with an error (RFC 6749 4.1.2.1).
     */
    public static Response errorRedirect(KeycloakSession session, AuthenticationSessionModel authSession, String error,
            String description) {
        // Reads the redirect URI, response mode and state from the authentication session, for
        // errors that occur after the request was accepted.
        return errorRedirect(authSession.getRealm(), authSession.getRedirectUri(), "fragment".equals(authSession.getClientNote("response_mode")),
                authSession.getClientNote("state"), error, description);
    }

    /**
     * Error parameters in the order error, error_description, state, iss; the description and
     * state are added only when non-null.
     */
    private static Response errorRedirect(RealmModel realm, String redirectUri, boolean fragment, String state, String error, String description) {
        Map<String, String> response = new LinkedHashMap<>();
        response.put("error", error);
        putIfPresent(response, "error_description", description);
        putIfPresent(response, "state", state);
        response.put("iss", Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName()));
        return redirect(realm, redirectUri, fragment, response);
    }

    // the installed-app redirect URI (urn:ietf:wg:oauth:2.0:oob) goes to the page showing the code or the error
    private static Response redirect(RealmModel realm, String redirectUri, boolean fragment, Map<String, String> params) {
        // The page is built from the realm base URI, and query delivery is forced because that
        // page reads its values from query parameters.
        if (Constants.INSTALLED_APP_URN.equals(redirectUri)) {
            redirectUri = Urls.realmBase(OIDCHttpRequest.getBaseUri()).path("{realm}/protocol/openid-connect/oauth/oob")
                    .build(realm.getName()).toString();
            fragment = false;
        }
        StringBuilder location = new StringBuilder(redirectUri);
        // The first parameter is joined with # in fragment mode or ? in query mode, or with & when
        // the URI already contains that character: R/cb?x=1 in query mode gives R/cb?x=1&code=…
        // and the rest follow with &.
        char separator = fragment ? (redirectUri.contains("#") ? '&' : '#') : (redirectUri.contains("?") ? '&' : '?');
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Values are form-encoded as UTF-8, so a space becomes +; keys are appended as they
            // are.
            location.append(separator).append(param.getKey()).append('=')
                    .append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
            separator = '&';
        }
        // A 302 response, with no-store so that no cache keeps the Location and the code it
        // carries.
        return Response.status(Response.Status.FOUND).location(URI.create(location.toString()))
                .header("Cache-Control", "no-store").build();
    }

    private static void putIfPresent(Map<String, String> map, String name, String value) {
        if (value != null) {
            map.put(name, value);
        }
    }
}
