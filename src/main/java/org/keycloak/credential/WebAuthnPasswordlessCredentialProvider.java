package org.keycloak.credential;

import org.keycloak.models.credential.WebAuthnCredentialModel;

/**
 * Passwordless WebAuthn credentials (discoverable ones that identify the user), checked as the two-factor ones.
 */
public class WebAuthnPasswordlessCredentialProvider extends WebAuthnCredentialProvider {

    @Override
    public String getType() {
        return WebAuthnCredentialModel.TYPE_PASSWORDLESS;
    }
}
