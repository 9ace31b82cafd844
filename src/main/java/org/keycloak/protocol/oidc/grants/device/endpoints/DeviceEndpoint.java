/*
 * Issues device and user codes and drives the browser side of the device grant, sharing its state
 * with DeviceGrantType through the single-use store. handleDeviceRequest stores the pending notes
 * and the user-code mapping. verify turns a typed user code back into the device code, stores a
 * one-time state entry that points at it, and starts an OIDC login whose authentication session
 * carries that state and the user code. The login redirects to status. There the state finds the
 * device code again, and the authorization code with its client session's user-code note must
 * match before the status is set to approved. The client's next token poll then reads that status.
 */
package org.keycloak.protocol.oidc.grants.device.endpoints;

import java.net.URI;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.cookie.CookieProvider;
import org.keycloak.cookie.CookieType;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.OAuth2DeviceUserCodeProvider;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.OIDCLoginProtocol;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint;
import org.keycloak.protocol.oidc.grants.device.DeviceGrantType;
import org.keycloak.protocol.oidc.utils.AuthorizeClientUtil;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.Urls;
import org.keycloak.services.resource.RealmResourceProvider;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.sessions.AuthenticationSessionProvider;
import org.keycloak.sessions.RootAuthenticationSessionModel;

/**
 * The device authorization endpoint (RFC 8628) and the user code verification page, at
 * /realms/{realm}/protocol/openid-connect/auth/device and /realms/{realm}/device.
 * <p>
 * A client with the device grant enabled gets a device_code and a user_code; the user opens the verification page,
 * enters the user code (or follows verification_uri_complete), logs in through the realm's browser flow, and comes
 * back to /device/status with the authorization code of the login, which approves the device code: the client's next
 * poll of the token endpoint gets the tokens of that user session.
 */
public class DeviceEndpoint implements RealmResourceProvider {

    /** Client note of the authentication session: the user code being verified (normalized). */
    public static final String USER_CODE_NOTE = "device_user_code";
    /**
     * Name of the user-code field on the verification form; it happens to be the same string as
     * the note name.
     */
    public static final String USER_CODE_PARAM = "device_user_code";
    /**
     * Prefix for entries mapping a login's state value to the device code it verifies.
     */
    private static final String STATE_KEY = "oauth2-device-state:";
    /**
     * One generator shared by all instances for the random bytes of device codes.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private final KeycloakSession session;

    public DeviceEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public Object getResource() {
        return this;
    }

    /**
     * The device authorization request (RFC 8628 section 3.1): the authenticated client, its scope, answered with the
     * device code, the user code and where the user enters it. At /realms/{realm}/device, where the same method
     * receives the posts, the user code form is posted.
     */
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.APPLICATION_JSON)
    public Response handleDeviceRequest() {
        // Only a path ending in /auth/device is a device authorization request; every other form
        // post reaching this method, such as the form at /realms/{realm}/device, goes to user-code
        // handling.
        if (!CurrentRequestManager.get().getUriInfo().getPath().endsWith("/auth/device")) {
            return verifyUserCode();
        }
        RealmModel realm = session.getContext().getRealm();
        EventBuilder event = new EventBuilder(realm, session).event(EventType.OAUTH2_DEVICE_AUTH)
                .ipAddress(OIDCHttpRequest.getRemoteAddress());
        if (!realm.isEnabled()) {
            event.error("realm_disabled");
            throw new OAuth2ErrorException(DeviceGrantType.ACCESS_DENIED, "Realm not enabled", Response.Status.FORBIDDEN);
        }
        MultivaluedMap<String, String> form = OIDCHttpRequest.getDecodedFormParameters();
        // The client is authenticated from the form and headers before any check of the grant or
        // any code is created.
        ClientModel client = AuthorizeClientUtil.authorizeClient(session, form, OIDCHttpRequest.getHttpHeaders());
        event.client(client);
        if (!DeviceGrantType.isEnabled(client)) {
            event.error("not_allowed");
            throw new OAuth2ErrorException(OAuth2ErrorException.UNAUTHORIZED_CLIENT,
                    "Client is not allowed to initiate OAuth 2.0 Device Authorization Grant. The flow is disabled for the client.",
                    Response.Status.BAD_REQUEST);
        }
        String scope = form.getFirst("scope");
        try {
            // The result is discarded; the call only rejects an unusable scope, and the exception
            // is rethrown after the event is logged.
            new TokenManager(session).clientScopes(client, scope);
        } catch (OAuth2ErrorException e) {
            event.error("invalid_request");
            throw e;
        }

        int lifespan = DeviceGrantType.codeLifespan(realm, client);
        int interval = DeviceGrantType.pollingInterval(realm, client);
        // 32 random bytes in base64url without padding give a 43-character device code.
        byte[] random = new byte[32];
        RANDOM.nextBytes(random);
        String deviceCode = Base64.getUrlEncoder().withoutPadding().encodeToString(random);
        OAuth2DeviceUserCodeProvider codes = session.getProvider(OAuth2DeviceUserCodeProvider.class);
        String userCode = codes.generate();
        // Draws new user codes until putUserCode finds one not in use; the stored form, not the
        // display form, is what gets kept.
        while (!DeviceGrantType.putUserCode(session, userCode, deviceCode, lifespan)) {
            userCode = codes.generate();
        }
        Map<String, String> notes = new HashMap<>();
        notes.put(DeviceGrantType.NOTE_CLIENT, client.getId());
        // Scope is left out when absent, so NOTE_SCOPE later reads null and no scope note is set
        // on the login.
        if (scope != null) {
            notes.put(DeviceGrantType.NOTE_SCOPE, scope);
        }
        notes.put(DeviceGrantType.NOTE_USER_CODE, userCode);
        // Example: now 1000 with lifespan 600 stores expiration 1600.
        notes.put(DeviceGrantType.NOTE_EXPIRATION, String.valueOf(DeviceGrantType.now() + lifespan));
        notes.put(DeviceGrantType.NOTE_INTERVAL, String.valueOf(interval));
        notes.put(DeviceGrantType.NOTE_STATUS, DeviceGrantType.STATUS_PENDING);
        // Written after the user code, which already maps to this device code.
        DeviceGrantType.putDeviceCode(session, deviceCode, notes);

        String verificationUri = Urls.realmBase(OIDCHttpRequest.getBaseUri()).path("{realm}/device").build(realm.getName())
                .toString();
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("device_code", deviceCode);
        // The user sees the display form, while the store holds the raw form; verify runs typed
        // input through format to get back to the stored key.
        response.put("user_code", codes.display(userCode));
        response.put("verification_uri", verificationUri);
        // The complete URI carries the display form as user_code, which the GET handler below
        // receives.
        response.put("verification_uri_complete", verificationUri + "?user_code=" + codes.display(userCode));
        response.put("expires_in", lifespan);
        response.put("interval", interval);
        event.detail("scope", scope).success();
        return Response.ok(response, MediaType.APPLICATION_JSON_TYPE).header("Cache-Control", "no-store")
                .header("Pragma", "no-cache").build();
    }

    /**
     * The verification page: the user code form, or with a user code the login for the device's client.
     */
    @GET
    public Response verifyUserCode(@QueryParam("user_code") String userCode) {
        // Opening the page without a code shows the empty form with 200; a blank code posted
        // through the form gets 400 and an error instead.
        if (userCode == null || userCode.isBlank()) {
            return codeForm(null, Response.Status.OK);
        }
        return verify(userCode);
    }

    /**
     * The user code form posted.
     */
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response verifyUserCode() {
        String userCode = OIDCHttpRequest.getDecodedFormParameters().getFirst(USER_CODE_PARAM);
        if (userCode == null || userCode.isBlank()) {
            return codeForm("oauth2DeviceInvalidUserCodeMessage", Response.Status.BAD_REQUEST);
        }
        return verify(userCode);
    }

    /**
     * Where the browser comes back after the login for the device: the authorization code of the login approves the
     * device code, an error denies it.
     */
    @GET
    @Path("/status")
    public Response status(@QueryParam("error") String error) {
        RealmModel realm = session.getContext().getRealm();
        MultivaluedMap<String, String> params = OIDCHttpRequest.getQueryParameters();
        EventBuilder event = new EventBuilder(realm, session).event(EventType.OAUTH2_DEVICE_VERIFY_USER_CODE)
                .ipAddress(OIDCHttpRequest.getRemoteAddress());
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class);
        String state = params.getFirst("state");
        // The state entry is removed as it is read, so each state serves one return; a missing or
        // unknown state leads to the expired-code page.
        Map<String, String> stateNotes = state == null ? null : session.singleUseObjects().remove(STATE_KEY + state);
        String deviceCode = stateNotes == null ? null : stateNotes.get("device_code");
        Map<String, String> notes = deviceCode == null ? null : DeviceGrantType.getDeviceCode(session, deviceCode);
        // Same conditions as in verify: the code must still be pending and not past expiry.
        if (notes == null || !DeviceGrantType.STATUS_PENDING.equals(notes.get(DeviceGrantType.NOTE_STATUS))
                || DeviceGrantType.now() >= Long.parseLong(notes.get(DeviceGrantType.NOTE_EXPIRATION))) {
            event.error("invalid_oauth2_user_code");
            return forms.setError("oauth2DeviceExpiredUserCodeMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        Map<String, String> updated = new HashMap<>(notes);
        // Any error parameter from the login denies the code; the client's next poll then gets
        // access_denied.
        if (error != null) {
            updated.put(DeviceGrantType.NOTE_STATUS, DeviceGrantType.STATUS_DENIED);
            DeviceGrantType.putDeviceCode(session, deviceCode, updated);
            event.error("rejected_by_user");
            return forms.setError("oauth2DeviceConsentDeniedMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        String code = params.getFirst("code");
        // The code is used directly as a store key and removed, so it can be redeemed once, and it
        // must have been issued to the device code's client.
        Map<String, String> codeNotes = code == null ? null : session.singleUseObjects().remove(code);
        if (codeNotes == null || !notes.get(DeviceGrantType.NOTE_CLIENT).equals(codeNotes.get(AuthorizationEndpoint.CODE_CLIENT))) {
            event.error("invalid_code");
            return forms.setError("oauth2DeviceExpiredUserCodeMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        UserSessionModel userSession = session.sessions().getUserSession(realm, codeNotes.get(AuthorizationEndpoint.CODE_USER_SESSION));
        AuthenticatedClientSessionModel clientSession = userSession == null ? null
                : userSession.getAuthenticatedClientSessionByClient(notes.get(DeviceGrantType.NOTE_CLIENT));
        // The client session must carry the very user code this login was started for, so a login
        // for a different device code of the same client cannot approve this one.
        if (clientSession == null || !notes.get(DeviceGrantType.NOTE_USER_CODE).equals(clientSession.getNote(USER_CODE_NOTE))) {
            event.error("invalid_code");
            return forms.setError("oauth2DeviceExpiredUserCodeMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        // Records the approving user session; DeviceGrantType.process reads it on the next poll.
        updated.put(DeviceGrantType.NOTE_STATUS, DeviceGrantType.STATUS_APPROVED);
        updated.put(DeviceGrantType.NOTE_USER_SESSION, userSession.getId());
        DeviceGrantType.putDeviceCode(session, deviceCode, updated);
        event.client(clientSession.getClient()).user(userSession.getUser()).session(userSession.getId()).success();
        return forms.setInfo("oauth2DeviceVerificationComplete").createInfoPage();
    }

    @OPTIONS
    public Response preflight() {
        // Preflight answer listing the methods allowed.
        return Response.ok().header("Access-Control-Allow-Methods", "POST, OPTIONS").build();
    }

    private Response verify(String typedUserCode) {
        RealmModel realm = session.getContext().getRealm();
        EventBuilder event = new EventBuilder(realm, session).event(EventType.OAUTH2_DEVICE_VERIFY_USER_CODE)
                .ipAddress(OIDCHttpRequest.getRemoteAddress());
        if (!realm.isEnabled()) {
            event.error("realm_disabled");
            return session.getProvider(LoginFormsProvider.class).setError("realmNotEnabledMessage")
                    .createErrorPage(Response.Status.FORBIDDEN);
        }
        // Normalizes the typed code through the provider so it matches the key putUserCode stored.
        String userCode = session.getProvider(OAuth2DeviceUserCodeProvider.class).format(typedUserCode);
        String deviceCode = DeviceGrantType.getDeviceCodeOfUserCode(session, userCode);
        Map<String, String> notes = deviceCode == null ? null : DeviceGrantType.getDeviceCode(session, deviceCode);
        if (notes == null) {
            event.error("invalid_oauth2_user_code");
            return codeForm("oauth2DeviceInvalidUserCodeMessage", Response.Status.BAD_REQUEST);
        }
        // A code that is already approved or denied is reported like an expired one.
        if (!DeviceGrantType.STATUS_PENDING.equals(notes.get(DeviceGrantType.NOTE_STATUS))
                || DeviceGrantType.now() >= Long.parseLong(notes.get(DeviceGrantType.NOTE_EXPIRATION))) {
            event.error("expired_oauth2_user_code");
            return codeForm("oauth2DeviceExpiredUserCodeMessage", Response.Status.BAD_REQUEST);
        }
        ClientModel client = realm.getClientById(notes.get(DeviceGrantType.NOTE_CLIENT));
        if (client == null || !client.isEnabled()) {
            event.error("client_disabled");
            return session.getProvider(LoginFormsProvider.class).setError("clientDisabledMessage")
                    .createErrorPage(Response.Status.BAD_REQUEST);
        }
        // The client is placed in the session context before the login runs for it.
        session.getContext().setClient(client);
        event.client(client);

        // The state lives only as long as the device code has left. Example: expiration 1600 at
        // now 1300 keeps it for 300 seconds.
        String state = UUID.randomUUID().toString();
        long remaining = Long.parseLong(notes.get(DeviceGrantType.NOTE_EXPIRATION)) - DeviceGrantType.now();
        session.singleUseObjects().put(STATE_KEY + state, remaining, Map.of("device_code", deviceCode));
        String statusUri = Urls.realmBase(OIDCHttpRequest.getBaseUri()).path("{realm}/device/status")
                .build(realm.getName()).toString();
        // The authentication session is set up like an OIDC authorization request whose redirect
        // is the status URI, so the login returns there with code and state.
        AuthenticationSessionModel authSession = createAuthenticationSession(realm, client);
        authSession.setProtocol(OIDCLoginProtocol.LOGIN_PROTOCOL);
        authSession.setRedirectUri(statusUri);
        authSession.setAction("AUTHENTICATE");
        if (notes.get(DeviceGrantType.NOTE_SCOPE) != null) {
            authSession.setClientNote("scope", notes.get(DeviceGrantType.NOTE_SCOPE));
        }
        authSession.setClientNote("state", state);
        // status later compares this note on the client session against the device code's user
        // code.
        authSession.setClientNote(USER_CODE_NOTE, userCode);
        authSession.setClientNote(AuthorizationEndpoint.RESOLVED_REDIRECT_URI, statusUri);
        authSession.setClientNote("iss", Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName()));
        return new AuthenticationProcessor(session, authSession, new EventBuilder(realm, session).event(EventType.LOGIN)
                .client(client).ipAddress(OIDCHttpRequest.getRemoteAddress()), null).authenticate();
    }

    /**
     * The form always posts back to /realms/{realm}/device, and the error key is only set when one
     * is given.
     */
    private Response codeForm(String error, Response.Status status) {
        RealmModel realm = session.getContext().getRealm();
        URI action = Urls.realmBase(OIDCHttpRequest.getBaseUri()).path("{realm}/device").build(realm.getName());
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class).setActionUri(action).setStatus(status);
        if (error != null) {
            forms.setError(error);
        }
        return forms.createForm("login-oauth2-device-verify-user-code.ftl");
    }

    /**
     * Reuses the root authentication session named by the cookie, or creates one if there is none.
     * The cookie is set either way, and every call adds a new authentication session for the
     * client.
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

    @Override
    public void close() {
    }
}
