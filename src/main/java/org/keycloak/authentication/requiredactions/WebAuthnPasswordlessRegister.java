/*
 * Passwordless variant of WebAuthnRegister: only the policy and credential type differ, so
 * challenge, verification and storage are the parent's, run with the realm's passwordless
 * settings.
 */
package org.keycloak.authentication.requiredactions;

import org.keycloak.authentication.RequiredActionContext;
import org.keycloak.models.WebAuthnPolicy;
import org.keycloak.models.credential.WebAuthnCredentialModel;

/**
 * Registers a passwordless WebAuthn credential, with the realm's passwordless WebAuthn policy.
 */
public class WebAuthnPasswordlessRegister extends WebAuthnRegister {

    @Override
    protected WebAuthnPolicy getWebAuthnPolicy(RequiredActionContext context) {
        return context.getRealm().getWebAuthnPolicyPasswordless();
    }

    @Override
    protected String getCredentialType() {
        // Also the type used for excluding existing credentials and in events.
        return WebAuthnCredentialModel.TYPE_PASSWORDLESS;
    }
}
