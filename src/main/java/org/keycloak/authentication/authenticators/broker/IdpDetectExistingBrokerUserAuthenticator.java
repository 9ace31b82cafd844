/*
 * Reuses its parent's username derivation and duplicate lookup but inverts the outcome. It never
 * creates a user, and it succeeds only when a matching user exists. The match goes into the
 * EXISTING_USER_INFO auth note and becomes the event's user, so later linking steps can load it.
 * No match fails the flow with an unauthorized invalid-user page.
 */
package org.keycloak.authentication.authenticators.broker;

import jakarta.ws.rs.core.Response;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.authenticators.broker.util.ExistingUserInfo;
import org.keycloak.authentication.authenticators.broker.util.SerializedBrokeredIdentityContext;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.models.UserModel;

/**
 * Finds the existing user of the brokered identity (same e-mail or username) for the next steps to link it; fails
 * when there is none.
 */
public class IdpDetectExistingBrokerUserAuthenticator extends IdpCreateUserIfUniqueAuthenticator {

    @Override
    protected void authenticateImpl(AuthenticationFlowContext context, SerializedBrokeredIdentityContext serializedCtx,
            BrokeredIdentityContext brokerContext) {
        // A user is already recorded from an earlier pass, so this step has nothing to find.
        if (context.getAuthenticationSession().getAuthNote(EXISTING_USER_INFO) != null) {
            context.attempted();
            return;
        }
        String username = getUsername(context, serializedCtx, brokerContext);
        // A null username skips the lookup and counts as no match. This differs from the parent,
        // which resets the flow to profile review.
        ExistingUserInfo duplication = username == null ? null : checkExistingUser(context, username, serializedCtx, brokerContext);
        if (duplication == null) {
            context.getEvent().clone().detail("username", username).error("user_not_found");
            Response challenge = context.form().setError("invalidUserMessage").createErrorPage(Response.Status.UNAUTHORIZED);
            context.failureChallenge(AuthenticationFlowError.INVALID_USER, challenge);
            return;
        }
        // Loaded only to tag the event. The flow's user is not set by this step.
        UserModel user = context.getSession().users().getUserById(context.getRealm(), duplication.getExistingUserId());
        context.getEvent().user(user);
        context.getAuthenticationSession().setAuthNote(EXISTING_USER_INFO, duplication.serialize());
        context.success();
    }
}
