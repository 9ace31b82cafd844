/*
 * Removes one stored credential of the current user as a required action. Both steps look up the
 * credential by the id in the authentication session's kc_action parameter note. If there is no id
 * or no matching credential, both return a 400 error page. The challenge shows a confirmation form
 * naming the credential. processAction removes it, logs REMOVE_TOTP for OTP or REMOVE_CREDENTIAL
 * for any other type, and marks the action successful.
 */
package org.keycloak.authentication.requiredactions;

import jakarta.ws.rs.core.Response;

import org.keycloak.Config;
import org.keycloak.authentication.RequiredActionContext;
import org.keycloak.authentication.RequiredActionFactory;
import org.keycloak.authentication.RequiredActionProvider;
import org.keycloak.credential.CredentialModel;
import org.keycloak.events.EventType;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

/**
 * Delete credential, as the kc_action {@code delete_credential:<credential id>} of the account console: the user
 * confirms and the credential is removed.
 */
public class DeleteCredentialAction implements RequiredActionProvider, RequiredActionFactory {

    public static final String PROVIDER_ID = "delete_credential";

    @Override
    public void requiredActionChallenge(RequiredActionContext context) {
        CredentialModel credential = credential(context);
        if (credential == null) {
            context.challenge(context.form().setError("credentialDoesNotExist").createErrorPage(Response.Status.BAD_REQUEST));
            return;
        }
        // Shows the user's own label when set, otherwise the credential type; for example, an
        // unlabeled OTP credential appears as its type string.
        context.challenge(context.form().setAttribute("credentialLabel",
                credential.getUserLabel() == null ? credential.getType() : credential.getUserLabel())
                .createForm("delete-credential.ftl"));
    }

    @Override
    public void processAction(RequiredActionContext context) {
        // Looked up again on submit rather than reused from the challenge, so a credential that no
        // longer exists leads to the error page.
        CredentialModel credential = credential(context);
        if (credential == null) {
            context.challenge(context.form().setError("credentialDoesNotExist").createErrorPage(Response.Status.BAD_REQUEST));
            return;
        }
        context.getUser().credentialManager().removeStoredCredentialById(credential.getId());
        // OTP credentials get their own event type, and every other type reports
        // REMOVE_CREDENTIAL. The event carries the type and id of the removed credential.
        context.getEvent().clone().event(CredentialModel.OTP.equals(credential.getType()) ? EventType.REMOVE_TOTP
                : EventType.REMOVE_CREDENTIAL).user(context.getUser()).detail("credential_type", credential.getType())
                .detail("credential_id", credential.getId()).success();
        context.success();
    }

    // the user's credential named by the parameter of the kc_action
    private static CredentialModel credential(RequiredActionContext context) {
        // A missing note returns null without any credential lookup.
        String id = context.getAuthenticationSession().getClientNote(Constants.KC_ACTION_PARAMETER);
        return id == null ? null : context.getUser().credentialManager().getStoredCredentialById(id);
    }

    @Override
    public RequiredActionProvider create(KeycloakSession session) {
        return this;
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayText() {
        return "Delete Credential";
    }
}
