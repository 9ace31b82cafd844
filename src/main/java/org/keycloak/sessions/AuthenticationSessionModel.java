package org.keycloak.sessions;

import java.util.Map;

import org.keycloak.models.ClientModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

/**
 * One login in progress of a client in a browser tab: the request of the client (client notes), the state of the
 * authentication flow (execution statuses, auth notes) and the user it has identified so far.
 */
public interface AuthenticationSessionModel {

    enum ExecutionStatus {
        FAILED,
        SUCCESS,
        SETUP_REQUIRED,
        ATTEMPTED,
        SKIPPED,
        CHALLENGED,
        EVALUATED_TRUE,
        EVALUATED_FALSE
    }

    String getTabId();

    RootAuthenticationSessionModel getParentSession();

    RealmModel getRealm();

    ClientModel getClient();

    String getRedirectUri();

    void setRedirectUri(String uri);

    String getAction();

    void setAction(String action);

    String getProtocol();

    void setProtocol(String protocol);

    UserModel getAuthenticatedUser();

    void setAuthenticatedUser(UserModel user);

    Map<String, ExecutionStatus> getExecutionStatus();

    void setExecutionStatus(String authenticator, ExecutionStatus status);

    void clearExecutionStatus();

    String getClientNote(String name);

    void setClientNote(String name, String value);

    void removeClientNote(String name);

    Map<String, String> getClientNotes();

    String getAuthNote(String name);

    void setAuthNote(String name, String value);

    void removeAuthNote(String name);

    void clearAuthNotes();

    /**
     * A note copied onto the user session the login creates (e.g. the tokens of the identity provider).
     */
    void setUserSessionNote(String name, String value);

    Map<String, String> getUserSessionNotes();
}
