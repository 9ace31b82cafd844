package org.keycloak.credential;

import org.keycloak.provider.Provider;

/**
 * Stores and checks the credentials of one type (password, OTP, WebAuthn...) of the users.
 */
public interface CredentialProvider extends Provider {

    /**
     * The credential type, as stored with each credential of a user.
     */
    String getType();
}
