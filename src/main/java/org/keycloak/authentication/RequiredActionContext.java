package org.keycloak.authentication;

import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.events.EventBuilder;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * What a required action sees of the login it runs in, and how it reports its outcome: {@link #challenge(Response)}
 * (its page again) or {@link #success()} (the action is done and leaves the user's required actions).
 */
public interface RequiredActionContext {

    KeycloakSession getSession();

    RealmModel getRealm();

    UserModel getUser();

    AuthenticationSessionModel getAuthenticationSession();

    MultivaluedMap<String, String> getDecodedFormParameters();

    EventBuilder getEvent();

    /**
     * A form of the login theme whose submission comes back to this action.
     */
    LoginFormsProvider form();

    void challenge(Response challenge);

    void success();
}
