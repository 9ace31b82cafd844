package org.keycloak.authentication;

/**
 * An authenticator told when the sub-flow it belongs to has succeeded (e.g. the level-of-authentication condition,
 * which records the level the sub-flow gave).
 */
public interface AuthenticationFlowCallback extends Authenticator {

    void onParentFlowSuccess(AuthenticationFlowContext context);
}
