package org.keycloak.services.resources;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.authentication.actiontoken.ActionTokenContext;
import org.keycloak.authentication.actiontoken.ActionTokenHandler;
import org.keycloak.authentication.actiontoken.DefaultActionToken;
import org.keycloak.cookie.CookieProvider;
import org.keycloak.cookie.CookieType;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.ClientModel;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserCredentialModel;
import org.keycloak.models.UserModel;
import org.keycloak.policy.PasswordPolicyManagerProvider;
import org.keycloak.policy.PolicyError;
import org.keycloak.protocol.oidc.OIDCLoginProtocol;
import org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.Urls;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.sessions.RootAuthenticationSessionModel;
import org.keycloak.userprofile.UserProfileContext;
import org.keycloak.userprofile.UserProfileProvider;
import org.keycloak.userprofile.ValidationException;
import org.keycloak.validate.ValidationError;

/**
 * The steps of the browser login flows at /realms/{realm}/login-actions: authentication forms, registration,
 * credential reset, required actions, consent, action tokens and the brokered-login flows.
 */
public class LoginActionsService {

    /** Auth note: the login-actions path of the flow the authentication session runs. */
    public static final String CURRENT_FLOW_PATH = "current.flow.path";

    private final KeycloakSession session;

    public LoginActionsService(KeycloakSession session) {
        this.session = session;
    }

    @GET
    @Path("/restart")
    public Response restartSession(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("client_id") String clientId, @QueryParam("tab_id") String tabId,
            @QueryParam("client_data") String clientData, @QueryParam("skip_logout") String skipLogout) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/detached-info")
    public Response detachedInfo(@QueryParam("state_checker") String stateCheckerParam) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/authenticate")
    public Response authenticate(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("tab_id") String tabId,
            @QueryParam("client_data") String clientData) {
        return processAuthentication(code, execution, clientId, tabId, false);
    }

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
        if (!realm.isEnabled()) {
            event.error("realm_disabled");
            return forms.setError("realmNotEnabledMessage").createErrorPage(Response.Status.FORBIDDEN);
        }
        Response[] failure = new Response[1];
        AuthenticationSessionModel authSession = authenticationSession(event, forms, clientId, tabId, failure);
        if (authSession == null) {
            return failure[0];
        }
        if (!action) {
            return new AuthenticationProcessor(session, authSession, event, null).authenticate();
        }
        AuthenticationProcessor processor = new AuthenticationProcessor(session, authSession, event,
                OIDCHttpRequest.getDecodedFormParameters());
        if (code == null || !code.equals(authSession.getAuthNote(AuthenticationProcessor.ACTIVE_CODE))) {
            return processor.authenticate();
        }
        return processor.authenticationAction(execution);
    }

    // the authentication session of the AUTH_SESSION_ID cookie for the client and the tab, or null with the error page
    // in failure[0]
    private AuthenticationSessionModel authenticationSession(EventBuilder event, LoginFormsProvider forms, String clientId,
            String tabId, Response[] failure) {
        RealmModel realm = session.getContext().getRealm();
        ClientModel client = clientId == null ? null : realm.getClientByClientId(clientId);
        if (client == null || !client.isEnabled()) {
            event.client(clientId).error("client_not_found");
            failure[0] = forms.setError("clientNotFoundMessage").createErrorPage(Response.Status.BAD_REQUEST);
            return null;
        }
        session.getContext().setClient(client);
        event.client(client);
        String rootId = session.getProvider(CookieProvider.class).get(CookieType.AUTH_SESSION_ID);
        if (rootId == null) {
            event.error("cookie_not_found");
            failure[0] = forms.setError("cookieNotFoundMessage").createErrorPage(Response.Status.BAD_REQUEST);
            return null;
        }
        RootAuthenticationSessionModel root = session.authenticationSessions().getRootAuthenticationSession(realm, rootId);
        AuthenticationSessionModel authSession = root == null ? null : root.getAuthenticationSession(client, tabId);
        if (authSession == null) {
            event.error("expired_code");
            failure[0] = forms.setError("loginTimeout").createErrorPage(Response.Status.BAD_REQUEST);
            return null;
        }
        root.setTimestamp((int) (System.currentTimeMillis() / 1000));
        event.detail("redirect_uri", authSession.getRedirectUri());
        return authSession;
    }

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
        if (!realm.isResetPasswordAllowed()) {
            event.error("not_allowed");
            return forms.setError("resetCredentialNotAllowedMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        ClientModel client = realm.getClientByClientId(clientId == null ? Constants.ACCOUNT_MANAGEMENT_CLIENT_ID : clientId);
        if (client == null || !client.isEnabled()) {
            event.client(clientId).error("client_not_found");
            return forms.setError("clientNotFoundMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        session.getContext().setClient(client);
        event.client(client);
        String rootId = session.getProvider(CookieProvider.class).get(CookieType.AUTH_SESSION_ID);
        RootAuthenticationSessionModel root = rootId == null || tabId == null ? null
                : session.authenticationSessions().getRootAuthenticationSession(realm, rootId);
        AuthenticationSessionModel authSession = root == null ? null : root.getAuthenticationSession(client, tabId);
        if (authSession == null) {
            authSession = createAuthenticationSessionForClient(session, client);
        }
        authSession.removeAuthNote(CURRENT_FLOW_PATH);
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
        AuthenticationProcessor processor = resetCredentialsProcessor(session, authSession, event,
                action ? OIDCHttpRequest.getDecodedFormParameters() : null);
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
        if (!AuthenticationProcessor.RESET_CREDENTIALS_PATH.equals(authSession.getAuthNote(CURRENT_FLOW_PATH))) {
            authSession.setAuthNote(CURRENT_FLOW_PATH, AuthenticationProcessor.RESET_CREDENTIALS_PATH);
            authSession.removeAuthNote(AuthenticationProcessor.CURRENT_AUTHENTICATION_EXECUTION);
            authSession.removeAuthNote(AuthenticationProcessor.FLOW_FINISHED);
            authSession.clearExecutionStatus();
        }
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
        RootAuthenticationSessionModel root = session.authenticationSessions().getRootAuthenticationSession(realm,
                cookies.get(CookieType.AUTH_SESSION_ID));
        if (root == null) {
            root = session.authenticationSessions().createRootAuthenticationSession(realm);
        }
        cookies.set(CookieType.AUTH_SESSION_ID, root.getId());
        AuthenticationSessionModel authSession = root.createAuthenticationSession(client);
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
        if (redirectUri == null) {
            redirectUri = Urls.accountBase(OIDCHttpRequest.getBaseUri(), realm.getName()).toString();
        }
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
        DefaultActionToken untyped = session.tokens().decode(key, DefaultActionToken.class);
        ActionTokenHandler handler = untyped == null || untyped.getType() == null ? null
                : (ActionTokenHandler) session.getProvider(ActionTokenHandler.class, untyped.getType());
        DefaultActionToken token = handler == null ? null
                : (DefaultActionToken) session.tokens().decode(key, handler.getTokenClass());
        String issuer = Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName());
        if (token == null || !issuer.equals(token.getIssuer()) || token.getAudience() == null
                || !List.of(token.getAudience()).contains(issuer)) {
            event.error("invalid_code");
            return forms.setError("invalidCodeMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        event.event(handler.eventType()).detail("action", token.getType()).detail("token_id", token.getId());
        long now = System.currentTimeMillis() / 1000;
        if (token.getExp() == null || token.getExp() < now) {
            event.error("expired_code");
            return forms.setError("expiredActionMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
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
        String[] compoundId = token.getCompoundAuthenticationSessionId() == null ? null
                : token.getCompoundAuthenticationSessionId().split("\\.");
        String rootId = session.getProvider(CookieProvider.class).get(CookieType.AUTH_SESSION_ID);
        if (compoundId != null && compoundId.length == 3 && compoundId[0].equals(rootId)) {
            RootAuthenticationSessionModel root = session.authenticationSessions().getRootAuthenticationSession(realm, rootId);
            ClientModel client = realm.getClientById(compoundId[2]);
            authSession = root == null || client == null ? null : root.getAuthenticationSession(client, compoundId[1]);
        }
        boolean fresh = authSession == null;
        if (fresh) {
            ClientModel client = realm.getClientByClientId(token.getIssuedFor() == null
                    ? Constants.ACCOUNT_MANAGEMENT_CLIENT_ID : token.getIssuedFor());
            if (client == null || !client.isEnabled()) {
                event.client(token.getIssuedFor()).error("client_not_found");
                return forms.setError("clientNotFoundMessage").createErrorPage(Response.Status.BAD_REQUEST);
            }
            authSession = createAuthenticationSessionForClient(session, client);
            authSession.setAuthenticatedUser(user);
        }
        session.getContext().setClient(authSession.getClient());
        event.client(authSession.getClient());
        ActionTokenContext tokenContext = new ActionTokenContext<>(session, realm, event, authSession, fresh);
        if (!handler.canUseTokenRepeatedly(token, tokenContext)
                && !session.singleUseObjects().putIfAbsent(token.serializeKey(), Math.max(token.getExp() - now, 1))) {
            event.error("expired_code");
            return forms.setError("expiredActionMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        return handler.handleToken(token, tokenContext);
    }

    @GET
    @Path("/registration")
    public Response registerPage(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId, @QueryParam("token") String tokenString) {
        return processRegistration(clientId, tabId, code, false);
    }

    @POST
    @Path("/registration")
    public Response processRegister(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId, @QueryParam("token") String tokenString) {
        return processRegistration(clientId, tabId, code, true);
    }

    /**
     * Self-registration, when the realm allows it: the page (GET, or a form posted with an outdated session_code),
     * or the new user from the submitted attributes (checked by the user profile of the realm) and password (checked
     * by the password policy), who is then logged in.
     */
    private Response processRegistration(String clientId, String tabId, String code, boolean action) {
        RealmModel realm = session.getContext().getRealm();
        EventBuilder event = new EventBuilder(realm, session).event(EventType.REGISTER).ipAddress(OIDCHttpRequest.getRemoteAddress());
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class);
        if (!realm.isEnabled()) {
            event.error("realm_disabled");
            return forms.setError("realmNotEnabledMessage").createErrorPage(Response.Status.FORBIDDEN);
        }
        if (!realm.isRegistrationAllowed()) {
            event.error("registration_disabled");
            return forms.setError("registrationNotAllowedMessage").createErrorPage(Response.Status.FORBIDDEN);
        }
        Response[] failure = new Response[1];
        AuthenticationSessionModel authSession = authenticationSession(event, forms, clientId, tabId, failure);
        if (authSession == null) {
            return failure[0];
        }
        if (!action || code == null || !code.equals(authSession.getAuthNote(AuthenticationProcessor.ACTIVE_CODE))) {
            return registrationForm(authSession, null).createForm("register.ftl");
        }
        MultivaluedMap<String, String> form = OIDCHttpRequest.getDecodedFormParameters();
        Map<String, List<String>> attributes = new HashMap<>();
        for (String name : List.of(UserModel.USERNAME, UserModel.EMAIL, UserModel.FIRST_NAME, UserModel.LAST_NAME)) {
            if (form.containsKey(name)) {
                attributes.put(name, form.get(name));
            }
        }
        if (realm.isRegistrationEmailAsUsername()) {
            attributes.put(UserModel.USERNAME, form.get(UserModel.EMAIL) == null ? List.of() : form.get(UserModel.EMAIL));
        }
        String username = attributes.get(UserModel.USERNAME) == null || attributes.get(UserModel.USERNAME).isEmpty()
                ? null : attributes.get(UserModel.USERNAME).get(0);
        event.detail("username", username).detail("email", form.getFirst(UserModel.EMAIL));
        UserProfileProvider profiles = session.getProvider(UserProfileProvider.class);
        try {
            profiles.create(UserProfileContext.REGISTRATION, attributes, null).validate();
        } catch (ValidationException e) {
            ValidationError error = e.getErrors().get(0);
            event.error("invalid_registration");
            return registrationForm(authSession, form).setError(error.getMessage(), error.getInputHintWithMessageParameters())
                    .createForm("register.ftl");
        }
        String password = form.getFirst("password");
        if (password == null || password.isEmpty()) {
            event.error("invalid_registration");
            return registrationForm(authSession, form).setError("missingPasswordMessage").createForm("register.ftl");
        }
        if (!password.equals(form.getFirst("password-confirm"))) {
            event.error("invalid_registration");
            return registrationForm(authSession, form).setError("notMatchPasswordMessage").createForm("register.ftl");
        }
        UserModel user = session.users().addUser(realm, username.trim());
        user.setEnabled(true);
        profiles.create(UserProfileContext.REGISTRATION, attributes, user).update();
        PolicyError policyError = session.getProvider(PasswordPolicyManagerProvider.class).validate(realm, user, password);
        if (policyError != null) {
            session.getTransactionManager().setRollbackOnly();
            event.error("invalid_registration");
            return registrationForm(authSession, form).setError(policyError.getMessage(), policyError.getParameters())
                    .createForm("register.ftl");
        }
        user.credentialManager().updateCredential(UserCredentialModel.password(password));
        authSession.setAuthenticatedUser(user);
        event.user(user).success();
        return new AuthenticationProcessor(session, authSession,
                new EventBuilder(realm, session).event(EventType.LOGIN).ipAddress(OIDCHttpRequest.getRemoteAddress())
                        .client(authSession.getClient()).detail("redirect_uri", authSession.getRedirectUri()),
                form).finishAuthentication();
    }

    private LoginFormsProvider registrationForm(AuthenticationSessionModel authSession, MultivaluedMap<String, String> form) {
        return session.getProvider(LoginFormsProvider.class).setAuthenticationSession(authSession).setFormData(form)
                .setActionUri(AuthenticationProcessor.actionUrl(session, authSession, "registration", null));
    }

    @GET
    @Path("/first-broker-login")
    public Response firstBrokerLoginGet(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Path("/first-broker-login")
    public Response firstBrokerLoginPost(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/post-broker-login")
    public Response postBrokerLoginGet(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Path("/post-broker-login")
    public Response postBrokerLoginPost(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Path("/consent")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response processConsent() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/required-action")
    public Response requiredActionGET(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String action,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        return processRequiredAction(code, action, clientId, tabId, false);
    }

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
        if (!post) {
            return new AuthenticationProcessor(session, authSession, event, null).authenticate();
        }
        AuthenticationProcessor processor = new AuthenticationProcessor(session, authSession, event,
                OIDCHttpRequest.getDecodedFormParameters());
        if (code == null || !code.equals(authSession.getAuthNote(AuthenticationProcessor.ACTIVE_CODE))) {
            return processor.authenticate();
        }
        return processor.requiredAction(action);
    }
}