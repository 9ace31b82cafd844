package org.keycloak.authentication;

import org.keycloak.models.KeycloakSession;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * A required action that registers a credential of a type for the user (the admin console lists them as the actions
 * an admin may ask a user to set up a credential with).
 */
public interface CredentialRegistrator {

    String getCredentialType(KeycloakSession session, AuthenticationSessionModel authenticationSession);
}
