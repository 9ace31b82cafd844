/*
 * Adapts the WebAuthn authenticator for passwordless login by overriding two protected methods of
 * WebAuthnAuthenticator: one supplies the realm's passwordless policy and the other the
 * passwordless credential type. It reports that no user is required, so the step can run before
 * any user is identified. It ties itself to the passwordless registration required action, both
 * when listing required actions and when one is set on a user.
 */
package org.keycloak.authentication.authenticators.browser;

import java.util.List;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.RequiredActionFactory;
import org.keycloak.authentication.RequiredActionProvider;
import org.keycloak.authentication.requiredactions.WebAuthnPasswordlessRegisterFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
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
        // Returning false lets the flow run this step while no user is set yet.
        return false;
    }

    @Override
    public List<RequiredActionFactory> getRequiredActions(KeycloakSession session) {
        // The cast assumes the factory registered under the passwordless register id is a
        // RequiredActionFactory; List.of throws NullPointerException if the lookup returns null.
        return List.of((RequiredActionFactory) session.getKeycloakSessionFactory()
                .getProviderFactory(RequiredActionProvider.class, WebAuthnPasswordlessRegisterFactory.PROVIDER_ID));
    }

    @Override
    public void setRequiredActions(KeycloakSession session, RealmModel realm, UserModel user) {
        // Uses the same provider id that getRequiredActions lists, which keeps the two methods
        // consistent.
        user.addRequiredAction(WebAuthnPasswordlessRegisterFactory.PROVIDER_ID);
    }
}
