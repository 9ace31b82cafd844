package org.keycloak.authentication;

import jakarta.ws.rs.core.MultivaluedMap;

import org.keycloak.events.EventBuilder;
import org.keycloak.models.AuthenticationExecutionModel;
import org.keycloak.models.AuthenticatorConfigModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * What a form action (or the form authenticator rendering the page) sees of the form flow it runs in.
 */
public interface FormContext {

    KeycloakSession getSession();

    RealmModel getRealm();

    AuthenticationSessionModel getAuthenticationSession();

    /**
     * The execution of the form action (or of the form flow, for the form authenticator).
     */
    AuthenticationExecutionModel getExecution();

    AuthenticatorConfigModel getAuthenticatorConfig();

    UserModel getUser();

    void setUser(UserModel user);

    MultivaluedMap<String, String> getDecodedFormParameters();

    EventBuilder getEvent();
}
