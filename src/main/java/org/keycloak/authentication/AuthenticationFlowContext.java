package org.keycloak.authentication;

import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.events.EventBuilder;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.AuthenticationExecutionModel;
import org.keycloak.models.AuthenticatorConfigModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * What an authenticator sees of the flow it runs in, and how it reports its outcome: {@link #success()},
 * {@link #attempted()}, {@link #challenge(Response)}, {@link #failureChallenge} or {@link #failure}.
 */
public interface AuthenticationFlowContext {

    KeycloakSession getSession();

    RealmModel getRealm();

    AuthenticationSessionModel getAuthenticationSession();

    AuthenticationExecutionModel getExecution();

    AuthenticatorConfigModel getAuthenticatorConfig();

    /**
     * The user the flow has identified so far, or null.
     */
    UserModel getUser();

    void setUser(UserModel user);

    /**
     * Makes the flow end in this existing user session (SSO) instead of a new one.
     */
    void attachUserSession(UserSessionModel userSession);

    MultivaluedMap<String, String> getDecodedFormParameters();

    EventBuilder getEvent();

    /**
     * A form of the login theme whose submission comes back to this execution.
     */
    LoginFormsProvider form();

    void success();

    void attempted();

    void challenge(Response challenge);

    void failureChallenge(AuthenticationFlowError error, Response challenge);

    void failure(AuthenticationFlowError error);

    /**
     * Ends the flow with the error, answering with the response (e.g. an error page).
     */
    void failure(AuthenticationFlowError error, Response response);

    /**
     * Starts the flow again from its first step (the execution statuses are cleared).
     */
    void resetFlow();
}
