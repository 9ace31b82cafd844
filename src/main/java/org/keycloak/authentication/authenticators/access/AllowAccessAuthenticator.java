/*
 * Passes both on first entry and on a form post, and needs no user.
 */
package org.keycloak.authentication.authenticators.access;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.Authenticator;

/**
 * Always succeeds; useful in conditional sub-flows after their conditions.
 */
public class AllowAccessAuthenticator implements Authenticator {

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        context.success();
    }

    /**
     * A posted form also passes, so the step cannot stall.
     */
    @Override
    public void action(AuthenticationFlowContext context) {
        context.success();
    }

    @Override
    public boolean requiresUser() {
        return false;
    }

    @Override
    public void close() {
    }
}
