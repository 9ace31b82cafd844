/*
 * Runs account deletion as a required action. requiredActionChallenge shows a confirmation form.
 * processAction removes the user's sessions and then the user, logs DELETE_ACCOUNT, drops this
 * tab's authentication session, and ends on an info page. Both steps check the role through
 * allowed(), so a user without it gets a 403 error page at either step. The class is its own
 * factory and keeps no state.
 */
package org.keycloak.authentication.requiredactions;

import jakarta.ws.rs.core.Response;

import org.keycloak.Config;
import org.keycloak.authentication.RequiredActionContext;
import org.keycloak.authentication.RequiredActionFactory;
import org.keycloak.authentication.RequiredActionProvider;
import org.keycloak.events.EventType;
import org.keycloak.models.AccountRoles;
import org.keycloak.models.ClientModel;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.services.resources.LoginActionsService;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * Delete account (usually as the kc_action of the account console): the user, who needs the delete-account role of
 * the account client, confirms and is deleted.
 */
public class DeleteAccount implements RequiredActionProvider, RequiredActionFactory {

    public static final String PROVIDER_ID = "delete_account";

    @Override
    public void requiredActionChallenge(RequiredActionContext context) {
        if (!allowed(context)) {
            context.challenge(context.form().setError("deletingAccountForbidden").createErrorPage(Response.Status.FORBIDDEN));
            return;
        }
        context.challenge(context.form().createForm("delete-account-confirm.ftl"));
    }

    /**
     * Deletes the user (and its sessions); the login ends on the page saying so.
     */
    @Override
    public void processAction(RequiredActionContext context) {
        // Checked again on submit, because processAction can be reached by a submission on its
        // own, not only after the challenge.
        if (!allowed(context)) {
            context.challenge(context.form().setError("deletingAccountForbidden").createErrorPage(Response.Status.FORBIDDEN));
            return;
        }
        KeycloakSession session = context.getSession();
        RealmModel realm = context.getRealm();
        UserModel user = context.getUser();
        AuthenticationSessionModel authSession = context.getAuthenticationSession();
        // Sessions are removed first, while the user still exists, and then the user itself.
        session.sessions().removeUserSessions(realm, user);
        session.users().removeUser(realm, user);
        // The username comes from the UserModel object still held in memory after removal.
        context.getEvent().clone().event(EventType.DELETE_ACCOUNT).user(user).detail("username", user.getUsername()).success();
        // Only this tab's authentication session is removed; authSession, read earlier, still
        // supplies the client for the redirect below.
        authSession.getParentSession().removeAuthenticationSessionByTabId(authSession.getTabId());
        // Ends on a detached info page showing userDeletedSuccessfully instead of continuing the
        // flow, since no user remains.
        context.challenge(LoginActionsService.redirectToDetachedInfo(session, realm, authSession.getClient(), "info",
                "userDeletedSuccessfully"));
    }

    // the user has the delete-account role of the account client
    private static boolean allowed(RequiredActionContext context) {
        // account is null when the realm has no account client, and role is null when that client
        // has no delete-account role; either case denies.
        ClientModel account = context.getRealm().getClientByClientId(Constants.ACCOUNT_MANAGEMENT_CLIENT_ID);
        RoleModel role = account == null ? null : account.getRole(AccountRoles.DELETE_ACCOUNT);
        return role != null && context.getUser().hasRole(role);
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
        return "Delete Account";
    }
}
