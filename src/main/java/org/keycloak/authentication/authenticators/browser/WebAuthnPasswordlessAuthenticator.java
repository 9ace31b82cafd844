package org.keycloak.authentication.authenticators.browser;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.models.WebAuthnPolicy;
import org.keycloak.models.credential.WebAuthnCredentialModel;

/**
 * Passwordless WebAuthn: a {@code webauthn-passwordless} credential signs the challenge; when no user is known yet,
 * the discoverable credential's user handle identifies the user.
 */
public class WebAuthnPasswordlessAuthenticator extends WebAuthnAuthenticator {

    @Override
    protected WebAuthnPolicy getWebAuthnPolicy(AuthenticationFlowContext context) {
        return context.getRealm().getWebAuthnPolicyPasswordless();
    }

    @Override
    protected String getCredentialType() {
        return WebAuthnCredentialModel.TYPE_PASSWORDLESS;
    }

    @Override
    public boolean requiresUser() {
        return false;
    }
}
