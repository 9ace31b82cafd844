package org.keycloak.authentication.authenticators.browser;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.Authenticator;

/**
 * Redirects to the identity provider named by kc_idp_hint or by the execution's default provider; identity brokering
 * is not available yet, so the step only lets the flow go on to its other alternatives.
 */
public class IdentityProviderAuthenticator implements Authenticator {

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        context.attempted();
    }

    @Override
    public boolean requiresUser() {
        return false;
    }

    @Override
    public void close() {
    }
}
