/*
 * Decides whether the brokered login creates a local user or hands off to a linking step.
 * authenticateImpl derives the username and checks it with checkExistingUser. It then either
 * creates an enabled user that carries the broker's attributes, or stores the clash in the
 * EXISTING_USER_INFO auth note for later steps. When that note is already present the step returns
 * attempted at once, so a restarted flow passes it. checkExistingUser and getUsername are
 * protected, and IdpDetectExistingBrokerUserAuthenticator reuses them.
 */
package org.keycloak.authentication.authenticators.broker;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.core.Response;

import org.jboss.logging.Logger;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.authenticators.broker.util.ExistingUserInfo;
import org.keycloak.authentication.authenticators.broker.util.SerializedBrokeredIdentityContext;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.models.AuthenticationExecutionModel;
import org.keycloak.models.AuthenticatorConfigModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

/**
 * Creates the user of the brokered identity when no user has its e-mail or username; otherwise remembers the
 * existing user for the next steps (and, when required, shows the conflict).
 */
public class IdpCreateUserIfUniqueAuthenticator extends AbstractIdpAuthenticator {

    private static final Logger logger = Logger.getLogger(IdpCreateUserIfUniqueAuthenticator.class);

    @Override
    protected void actionImpl(AuthenticationFlowContext context, SerializedBrokeredIdentityContext serializedCtx,
            BrokeredIdentityContext brokerContext) {
    }

    @Override
    protected void authenticateImpl(AuthenticationFlowContext context, SerializedBrokeredIdentityContext serializedCtx,
            BrokeredIdentityContext brokerContext) {
        KeycloakSession session = context.getSession();
        RealmModel realm = context.getRealm();
        // A conflict was already recorded on an earlier pass, so neither a new check nor a user
        // creation happens.
        if (context.getAuthenticationSession().getAuthNote(EXISTING_USER_INFO) != null) {
            context.attempted();
            return;
        }
        String username = getUsername(context, serializedCtx, brokerContext);
        // The username can be missing, e.g. when the realm uses e-mail as username and the
        // provider sent no e-mail. In that case profile review is forced and the flow restarts so
        // the value can be filled in.
        if (username == null) {
            logger.warnf("%s is null. Reset flow and enforce showing reviewProfile page", realm.isRegistrationEmailAsUsername() ? "Email" : "Username");
            context.getAuthenticationSession().setAuthNote(ENFORCE_UPDATE_PROFILE, "true");
            context.resetFlow();
            return;
        }
        ExistingUserInfo duplication = checkExistingUser(context, username, serializedCtx, brokerContext);
        if (duplication == null) {
            logger.debugf("No duplication detected. Creating account for user '%s' and linking with identity provider '%s' .",
                    username, brokerContext.getIdpConfig().getAlias());
            // Only reached when neither the e-mail nor the username is taken, as checked just
            // above.
            UserModel federatedUser = session.users().addUser(realm, username);
            federatedUser.setEnabled(true);
            for (Map.Entry<String, List<String>> attr : brokerContext.getAttributes().entrySet()) {
                // The username attribute is skipped in any letter case, because addUser already
                // set the username from the derived name.
                if (!UserModel.USERNAME.equalsIgnoreCase(attr.getKey())) {
                    federatedUser.setAttribute(attr.getKey(), attr.getValue());
                }
            }
            AuthenticatorConfigModel config = context.getAuthenticatorConfig();
            // parseBoolean returns false for a missing or null value, so only an explicit "true"
            // in the step config adds the required action.
            if (config != null && Boolean.parseBoolean(config.getConfig().get(
                    IdpCreateUserIfUniqueAuthenticatorFactory.REQUIRE_PASSWORD_UPDATE_AFTER_REGISTRATION))) {
                logger.debugf("User '%s' required to update password", federatedUser.getUsername());
                federatedUser.addRequiredAction(UserModel.RequiredAction.UPDATE_PASSWORD);
            }
            context.getEvent().user(federatedUser).detail("username", federatedUser.getUsername());
            context.setUser(federatedUser);
            // Auth note set to "true" to record that this pass created the user rather than
            // finding an existing one.
            context.getAuthenticationSession().setAuthNote(BROKER_REGISTERED_NEW_USER, "true");
            context.success();
        } else {
            logger.debugf("Duplication detected. There is already existing user with %s '%s' .",
                    duplication.getDuplicateAttributeName(), duplication.getDuplicateAttributeValue());
            // Stored before the requirement branch, so the attempted path also hands the existing
            // user on to later linking steps.
            context.getAuthenticationSession().setAuthNote(EXISTING_USER_INFO, duplication.serialize());
            // As a REQUIRED step the conflict cannot be passed over, so the flow ends with a 409
            // error page. Under any other requirement, attempted lets a linking step take over.
            if (context.getExecution().getRequirement() == AuthenticationExecutionModel.Requirement.REQUIRED) {
                Response challengeResponse = context.form().setError("federatedIdentityExistsMessage",
                        duplication.getDuplicateAttributeName(), duplication.getDuplicateAttributeValue())
                        .createErrorPage(Response.Status.CONFLICT);
                context.getEvent().clone().user(duplication.getExistingUserId())
                        .detail("existing_" + duplication.getDuplicateAttributeName(), duplication.getDuplicateAttributeValue())
                        .error("federated_identity_account_exists");
                context.failureChallenge(AuthenticationFlowError.USER_CONFLICT, challengeResponse);
            } else {
                context.attempted();
            }
        }
    }

    // the user with the same e-mail (unless the realm allows duplicate e-mails) or the same username
    protected ExistingUserInfo checkExistingUser(AuthenticationFlowContext context, String username,
            SerializedBrokeredIdentityContext serializedCtx, BrokeredIdentityContext brokerContext) {
        RealmModel realm = context.getRealm();
        // E-mail is checked first and wins. If the e-mail belongs to one user and the username to
        // another, the result names the e-mail owner. When the realm allows duplicate e-mails,
        // only the username counts.
        if (brokerContext.getEmail() != null && !realm.isDuplicateEmailsAllowed()) {
            UserModel existingUser = context.getSession().users().getUserByEmail(realm, brokerContext.getEmail());
            if (existingUser != null) {
                return new ExistingUserInfo(existingUser.getId(), UserModel.EMAIL, existingUser.getEmail());
            }
        }
        UserModel existingUser = context.getSession().users().getUserByUsername(realm, username);
        if (existingUser != null) {
            return new ExistingUserInfo(existingUser.getId(), UserModel.USERNAME, existingUser.getUsername());
        }
        // Null means neither lookup found a user, which authenticateImpl treats as unique.
        return null;
    }

    protected String getUsername(AuthenticationFlowContext context, SerializedBrokeredIdentityContext serializedCtx,
            BrokeredIdentityContext brokerContext) {
        RealmModel realm = context.getRealm();
        // Can return null, e.g. when e-mail serves as the username and the provider supplied none.
        return realm.isRegistrationEmailAsUsername() ? brokerContext.getEmail() : brokerContext.getModelUsername();
    }
}
