/*
 * Shows a confirmation page only when an earlier step stored a duplicate user in the
 * EXISTING_USER_INFO auth note, then handles the posted choice. authenticateImpl deserializes that
 * note so the page can name the clashing attribute and value. actionImpl reads submitAction and
 * takes one of two paths. It either succeeds, keeping the existing user for linking, or clears the
 * note, forces profile review and restarts the flow. displayName is also used by the override and
 * e-mail steps to label the provider.
 */
package org.keycloak.authentication.authenticators.broker;

import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.AuthenticationFlowException;
import org.keycloak.authentication.authenticators.broker.util.ExistingUserInfo;
import org.keycloak.authentication.authenticators.broker.util.SerializedBrokeredIdentityContext;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * Asks the user whether to link the brokered identity to the existing account (login-idp-link-confirm.ftl), or to
 * review his profile instead.
 */
public class IdpConfirmLinkAuthenticator extends AbstractIdpAuthenticator {

    @Override
    protected void authenticateImpl(AuthenticationFlowContext context, SerializedBrokeredIdentityContext serializedCtx,
            BrokeredIdentityContext brokerContext) {
        AuthenticationSessionModel authSession = context.getAuthenticationSession();
        String existingUserInfo = authSession.getAuthNote(EXISTING_USER_INFO);
        // No conflict was recorded, so there is nothing to confirm, and attempted lets the flow
        // continue past this step.
        if (existingUserInfo == null) {
            context.attempted();
            return;
        }
        // The note holds the existing user's id and the duplicate attribute, which fill the
        // federatedIdentityConfirmLinkMessage parameters below.
        ExistingUserInfo duplicationInfo = ExistingUserInfo.deserialize(existingUserInfo);
        Response challenge = context.form().setStatus(Response.Status.OK)
                .setAttribute("idpAlias", brokerContext.getIdpConfig().getAlias())
                .setAttribute("idpDisplayName", displayName(brokerContext))
                .setError("federatedIdentityConfirmLinkMessage", duplicationInfo.getDuplicateAttributeName(),
                        duplicationInfo.getDuplicateAttributeValue())
                .createForm("login-idp-link-confirm.ftl");
        context.challenge(challenge);
    }

    @Override
    protected void actionImpl(AuthenticationFlowContext context, SerializedBrokeredIdentityContext serializedCtx,
            BrokeredIdentityContext brokerContext) {
        AuthenticationSessionModel authSession = context.getAuthenticationSession();
        MultivaluedMap<String, String> formData = context.getDecodedFormParameters();
        String action = formData.getFirst("submitAction");
        if ("updateProfile".equals(action)) {
            authSession.setAuthNote(ENFORCE_UPDATE_PROFILE, "true");
            // The note must go before resetFlow. Otherwise a step that checks it on the rerun,
            // such as IdpCreateUserIfUniqueAuthenticator, returns attempted at once instead of
            // checking for duplicates again.
            authSession.removeAuthNote(EXISTING_USER_INFO);
            context.resetFlow();
        } else if ("linkAccount".equals(action)) {
            context.success();
        } else {
            // Any other value, including a missing one for which getFirst returns null, ends the
            // flow with an internal error.
            throw new AuthenticationFlowException(AuthenticationFlowError.INTERNAL_ERROR);
        }
    }

    /**
     * Falls back to the alias when the display name is null or empty. For example, display name ""
     * with alias "corp" yields "corp".
     */
    static String displayName(BrokeredIdentityContext brokerContext) {
        String displayName = brokerContext.getIdpConfig().getDisplayName();
        return displayName == null || displayName.isEmpty() ? brokerContext.getIdpConfig().getAlias() : displayName;
    }
}
