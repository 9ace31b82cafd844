/*
 * Gives each first-broker-login step a common entry point. authenticate and action both read the
 * serialized brokered identity from the authentication session and rebuild it. If its identity
 * provider has been disabled they stop with an error page; otherwise they call the subclass's
 * authenticateImpl or actionImpl with both forms. The auth note names are shared with the steps
 * that write and read them. getExistingUser turns the EXISTING_USER_INFO note into the user it
 * names, and throws when either is gone.
 */
package org.keycloak.authentication.authenticators.broker;

import jakarta.ws.rs.core.Response;

import org.jboss.logging.Logger;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.AuthenticationFlowException;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.authenticators.broker.util.ExistingUserInfo;
import org.keycloak.authentication.authenticators.broker.util.SerializedBrokeredIdentityContext;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * Base of the steps of the first broker login flow: they work on the brokered identity kept in the authentication
 * session.
 */
public abstract class AbstractIdpAuthenticator implements Authenticator {

    /**
     * Used only to log a missing brokered context.
     */
    private static final Logger logger = Logger.getLogger(AbstractIdpAuthenticator.class);

    /** Auth note: the existing user the brokered identity conflicts with ({@link ExistingUserInfo}). */
    public static final String EXISTING_USER_INFO = "EXISTING_USER_INFO";
    /** Auth note: the serialized brokered identity of the first broker login. */
    public static final String BROKERED_CONTEXT_NOTE = "BROKERED_CONTEXT";
    /** Auth note: the flow created a new user. */
    public static final String BROKER_REGISTERED_NEW_USER = "BROKER_REGISTERED_NEW_USER";
    /** Auth note: the first broker login flow ended with success. */
    public static final String FIRST_BROKER_LOGIN_SUCCESS = "FIRST_BROKER_LOGIN_SUCCESS";
    /** Auth note: the review profile page must be shown (the user chose to change his profile). */
    public static final String ENFORCE_UPDATE_PROFILE = "ENFORCE_UPDATE_PROFILE";
    /** Auth note: the user changed the e-mail on the review profile page. */
    public static final String UPDATE_PROFILE_EMAIL_CHANGED = "UPDATE_PROFILE_EMAIL_CHANGED";

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        // Throws before any deserialization if the note is absent.
        SerializedBrokeredIdentityContext serializedCtx = brokeredContext(context);
        BrokeredIdentityContext brokerContext = serializedCtx.deserialize(context.getSession(), context.getAuthenticationSession());
        // A provider disabled after the login began is rejected here with a 400 page, so no
        // subclass code runs for it.
        if (!brokerContext.getIdpConfig().isEnabled()) {
            sendFailureChallenge(context, Response.Status.BAD_REQUEST, "identity_provider_error",
                    "identityProviderUnexpectedErrorMessage", AuthenticationFlowError.IDENTITY_PROVIDER_ERROR);
            return;
        }
        authenticateImpl(context, serializedCtx, brokerContext);
    }

    @Override
    public void action(AuthenticationFlowContext context) {
        // Same checks as authenticate, applied to form posts.
        SerializedBrokeredIdentityContext serializedCtx = brokeredContext(context);
        BrokeredIdentityContext brokerContext = serializedCtx.deserialize(context.getSession(), context.getAuthenticationSession());
        if (!brokerContext.getIdpConfig().isEnabled()) {
            sendFailureChallenge(context, Response.Status.BAD_REQUEST, "identity_provider_error",
                    "identityProviderUnexpectedErrorMessage", AuthenticationFlowError.IDENTITY_PROVIDER_ERROR);
            return;
        }
        actionImpl(context, serializedCtx, brokerContext);
    }

    /**
     * Called only with a stored context whose provider is enabled. serializedCtx is the stored
     * form and brokerContext the rebuilt object.
     */
    protected abstract void authenticateImpl(AuthenticationFlowContext context, SerializedBrokeredIdentityContext serializedCtx,
            BrokeredIdentityContext brokerContext);

    protected abstract void actionImpl(AuthenticationFlowContext context, SerializedBrokeredIdentityContext serializedCtx,
            BrokeredIdentityContext brokerContext);

    private static SerializedBrokeredIdentityContext brokeredContext(AuthenticationFlowContext context) {
        // Reads the note named BROKERED_CONTEXT_NOTE. Without it the flow is aborted with an
        // identity-provider error instead of returning null.
        SerializedBrokeredIdentityContext serializedCtx = SerializedBrokeredIdentityContext.readFromAuthenticationSession(
                context.getAuthenticationSession(), BROKERED_CONTEXT_NOTE);
        if (serializedCtx == null) {
            logger.warn("Not found serialized context in authenticationSession");
            throw new AuthenticationFlowException(AuthenticationFlowError.IDENTITY_PROVIDER_ERROR);
        }
        return serializedCtx;
    }

    protected void sendFailureChallenge(AuthenticationFlowContext context, Response.Status status, String eventError,
            String errorMessage, AuthenticationFlowError flowError) {
        // The event takes whatever user the flow holds at this point before the error is recorded.
        context.getEvent().user(context.getUser()).error(eventError);
        Response challengeResponse = context.form().setError(errorMessage).createErrorPage(status);
        context.failureChallenge(flowError, challengeResponse);
    }

    /**
     * The existing user the first broker login found (auth note {@link #EXISTING_USER_INFO}).
     */
    public static UserModel getExistingUser(KeycloakSession session, RealmModel realm, AuthenticationSessionModel authSession) {
        // The note holds a serialized ExistingUserInfo, not a bare id. A missing note throws
        // INTERNAL_ERROR.
        String existingUserId = authSession.getAuthNote(EXISTING_USER_INFO);
        if (existingUserId == null) {
            throw new AuthenticationFlowException(AuthenticationFlowError.INTERNAL_ERROR);
        }
        ExistingUserInfo duplication = ExistingUserInfo.deserialize(existingUserId);
        UserModel existingUser = session.users().getUserById(realm, duplication.getExistingUserId());
        // A user deleted since the note was written also throws INTERNAL_ERROR rather than
        // returning null.
        if (existingUser == null) {
            throw new AuthenticationFlowException(AuthenticationFlowError.INTERNAL_ERROR);
        }
        return existingUser;
    }

    @Override
    public boolean requiresUser() {
        // The flow's user is not required, since these steps work from the brokered identity and
        // from the notes.
        return false;
    }

    @Override
    public void close() {
    }
}
