/*
 * Finishes the step without any page. authenticateImpl loads the existing user recorded earlier in
 * the authentication session, makes it the flow's user and reports success.
 */
package org.keycloak.authentication.authenticators.broker;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.authenticators.broker.util.SerializedBrokeredIdentityContext;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.models.UserModel;

/**
 * Links the brokered identity to the existing user found before, without asking.
 */
public class IdpAutoLinkAuthenticator extends AbstractIdpAuthenticator {

    @Override
    protected void authenticateImpl(AuthenticationFlowContext context, SerializedBrokeredIdentityContext serializedCtx,
            BrokeredIdentityContext brokerContext) {
        UserModel existingUser = getExistingUser(context.getSession(), context.getRealm(), context.getAuthenticationSession());
        context.setUser(existingUser);
        context.success();
    }

    /**
     * Left empty because authenticateImpl never issues a challenge, so no form post comes back to
     * this step.
     */
    @Override
    protected void actionImpl(AuthenticationFlowContext context, SerializedBrokeredIdentityContext serializedCtx,
            BrokeredIdentityContext brokerContext) {
    }
}
