/*
 * Reuses the username-password form for the user that a brokered login collides with. authenticate
 * fetches that existing user from the authentication session and shows the form with his username
 * prefilled and hidden, registration off, and an info message naming him and the identity
 * provider. action then forces the same username into the posted parameters before the inherited
 * check runs. Both methods look the user up again through
 * AbstractIdpAuthenticator.getExistingUser, so nothing is kept between the two requests.
 */
package org.keycloak.authentication.authenticators.broker;

import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.authenticators.browser.UsernamePasswordForm;
import org.keycloak.authentication.authenticators.broker.util.SerializedBrokeredIdentityContext;
import org.keycloak.models.UserModel;

/**
 * The existing user re-authenticates with his password to link the brokered identity: the login form with his
 * username fixed.
 */
public class IdpUsernamePasswordForm extends UsernamePasswordForm {

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        UserModel existingUser = AbstractIdpAuthenticator.getExistingUser(context.getSession(), context.getRealm(),
                context.getAuthenticationSession());
        MultivaluedMap<String, String> formData = new MultivaluedHashMap<>();
        formData.putSingle("username", existingUser.getUsername());
        SerializedBrokeredIdentityContext serializedCtx = SerializedBrokeredIdentityContext.readFromAuthenticationSession(
                context.getAuthenticationSession(), AbstractIdpAuthenticator.BROKERED_CONTEXT_NOTE);
        // If no brokered identity note is saved, the message gets an empty string in place of the
        // provider alias.
        context.challenge(context.form().setFormData(formData).setAttribute("usernameHidden", true)
                .setAttribute("registrationDisabled", true)
                .setInfo("federatedIdentityConfirmReauthenticateMessage", existingUser.getUsername(),
                        serializedCtx == null ? "" : serializedCtx.getIdentityProviderId())
                .createLoginUsernamePassword());
    }

    /**
     * The password is checked for the existing user, whatever username was posted.
     */
    @Override
    public void action(AuthenticationFlowContext context) {
        UserModel existingUser = AbstractIdpAuthenticator.getExistingUser(context.getSession(), context.getRealm(),
                context.getAuthenticationSession());
        // Done before super.action so that the inherited check sees this username.
        context.getDecodedFormParameters().putSingle("username", existingUser.getUsername());
        super.action(context);
    }
}
