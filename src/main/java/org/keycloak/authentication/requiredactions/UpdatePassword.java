/*
 * Required action that asks for a new password twice and stores it as the user's password
 * credential. processAction runs the form through passwordError, which is public and static and so
 * needs nothing of this instance. On any error it logs an error event and re-renders the same page
 * through error. Only a password that passes every check is written, followed by a success event
 * and completion of the action. The action reports itself as one-time and registers the password
 * credential type.
 */
package org.keycloak.authentication.requiredactions;

import jakarta.ws.rs.core.MultivaluedMap;

import org.keycloak.Config;
import org.keycloak.authentication.RequiredActionContext;
import org.keycloak.credential.CredentialModel;
import org.keycloak.events.EventType;
import org.keycloak.models.UserCredentialModel;
import org.keycloak.policy.PasswordPolicyManagerProvider;
import org.keycloak.policy.PolicyError;
import org.keycloak.authentication.CredentialRegistrator;
import org.keycloak.authentication.RequiredActionFactory;
import org.keycloak.authentication.RequiredActionProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.UserModel;
import org.keycloak.models.RealmModel;
import org.keycloak.sessions.AuthenticationSessionModel;

public class UpdatePassword implements RequiredActionProvider, RequiredActionFactory, CredentialRegistrator {

    public static final String PROVIDER_ID = "UPDATE_PASSWORD";

    @Override
    public void requiredActionChallenge(RequiredActionContext context) {
        context.challenge(context.form().createForm("login-update-password.ftl"));
    }

    /**
     * The new password, twice; it must keep the realm's password policy.
     */
    @Override
    public void processAction(RequiredActionContext context) {
        MultivaluedMap<String, String> form = context.getDecodedFormParameters();
        // Checks run in order and the first failure wins: missing, then unconfirmed, then the
        // realm policy.
        PolicyError policyError = passwordError(context.getSession(), context.getRealm(), context.getUser(), form);
        if (policyError != null) {
            // The message key and its parameters both go to the page, so a parameterised message
            // can be filled in.
            error(context, policyError.getMessage(), policyError.getParameters());
            return;
        }
        context.getUser().credentialManager().updateCredential(UserCredentialModel.password(form.getFirst("password-new")));
        context.getEvent().clone().event(EventType.UPDATE_PASSWORD).user(context.getUser()).success();
        context.success();
    }

    /**
     * What is wrong with the new password of the update-password form (missing, not confirmed, against the realm's
     * password policy), or null.
     */
    public static PolicyError passwordError(KeycloakSession session, RealmModel realm, UserModel user,
            MultivaluedMap<String, String> form) {
        String password = form.getFirst("password-new");
        // Only null or empty counts as missing; a password of spaces goes on to the confirmation
        // and policy checks.
        if (password == null || password.isEmpty()) {
            return new PolicyError("missingPasswordMessage");
        }
        // Calling equals on the new password means a missing confirmation compares as unequal
        // instead of failing.
        if (!password.equals(form.getFirst("password-confirm"))) {
            return new PolicyError("notMatchPasswordMessage");
        }
        // A null from the policy manager is what lets processAction go on to update the
        // credential.
        return session.getProvider(PasswordPolicyManagerProvider.class).validate(realm, user, password);
    }

    private static void error(RequiredActionContext context, String message, Object... parameters) {
        // Every failure passes through here, so each one is recorded with the same event type and
        // error and re-rendered on the same page.
        context.getEvent().clone().event(EventType.UPDATE_PASSWORD_ERROR).user(context.getUser()).error("password_rejected");
        context.challenge(context.form().setError(message, parameters).createForm("login-update-password.ftl"));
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
        return "Update Password";
    }

    @Override
    public boolean isOneTimeAction() {
        return true;
    }

    @Override
    public String getCredentialType(KeycloakSession session, AuthenticationSessionModel authenticationSession) {
        // The same password type that processAction writes.
        return CredentialModel.PASSWORD;
    }
}
