package org.keycloak.services.resources;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HEAD;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.cookie.CookieProvider;
import org.keycloak.cookie.CookieType;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.sessions.RootAuthenticationSessionModel;

/**
 * The steps of the browser login flows at /realms/{realm}/login-actions: authentication forms, registration,
 * credential reset, required actions, consent, action tokens and the brokered-login flows.
 */
public class LoginActionsService {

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
        ClientModel client = clientId == null ? null : realm.getClientByClientId(clientId);
        if (client == null || !client.isEnabled()) {
            event.client(clientId).error("client_not_found");
            return forms.setError("clientNotFoundMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        session.getContext().setClient(client);
        event.client(client);
        String rootId = session.getProvider(CookieProvider.class).get(CookieType.AUTH_SESSION_ID);
        if (rootId == null) {
            event.error("cookie_not_found");
            return forms.setError("cookieNotFoundMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        RootAuthenticationSessionModel root = session.authenticationSessions().getRootAuthenticationSession(realm, rootId);
        AuthenticationSessionModel authSession = root == null ? null : root.getAuthenticationSession(client, tabId);
        if (authSession == null) {
            event.error("expired_code");
            return forms.setError("loginTimeout").createErrorPage(Response.Status.BAD_REQUEST);
        }
        root.setTimestamp((int) (System.currentTimeMillis() / 1000));
        event.detail("redirect_uri", authSession.getRedirectUri());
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

    @POST
    @Path("/reset-credentials")
    public Response resetCredentialsPOST(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("tab_id") String tabId,
            @QueryParam("client_data") String clientData, @QueryParam("key") String key) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/reset-credentials")
    public Response resetCredentialsGET(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("redirect_uri") String redirectUri,
            @QueryParam("tab_id") String tabId, @QueryParam("client_data") String clientData) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @HEAD
    @Path("/action-token")
    public Response executeActionTokenHead() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/action-token")
    public Response executeActionToken(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("key") String key, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/registration")
    public Response registerPage(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId, @QueryParam("token") String tokenString) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Path("/registration")
    public Response processRegister(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String execution,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId, @QueryParam("token") String tokenString) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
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
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Path("/required-action")
    public Response requiredActionPOST(@QueryParam("auth_session_id") String authSessionId,
            @QueryParam("session_code") String code, @QueryParam("execution") String action,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
