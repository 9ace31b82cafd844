package org.keycloak.credential;

/**
 * A credential as a user or an admin gives it: its type and the raw value to check or store.
 */
public interface CredentialInput {

    String getCredentialId();

    String getType();

    String getChallengeResponse();
}
