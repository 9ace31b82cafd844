package org.keycloak.authentication.authenticators.conditional;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.Authenticator;

/**
 * A condition of a conditional sub-flow: the sub-flow runs only when its conditions match.
 */
public interface ConditionalAuthenticator extends Authenticator {

    boolean matchCondition(AuthenticationFlowContext context);

    /**
     * A condition decides nothing itself: as a step of its sub-flow it just succeeds.
     */
    @Override
    default void authenticate(AuthenticationFlowContext context) {
        context.success();
    }

    @Override
    default void action(AuthenticationFlowContext context) {
        context.success();
    }
}
