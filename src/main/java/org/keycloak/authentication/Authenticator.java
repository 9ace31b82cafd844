package org.keycloak.authentication;

import java.util.List;

import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.Provider;

/**
 * One step of an authentication flow.
 */
public interface Authenticator extends Provider {

    /**
     * The first run of the step in the flow: it decides (success, attempted, failure) or answers with a challenge
     * (a form) whose submission comes back to {@link #action}.
     */
    default void authenticate(AuthenticationFlowContext context) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    /**
     * The submission of the challenge of the step.
     */
    default void action(AuthenticationFlowContext context) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    /**
     * Whether the flow must have identified the user before this step runs.
     */
    boolean requiresUser();

    /**
     * Whether the user has what the step checks (e.g. an OTP credential).
     */
    default boolean configuredFor(KeycloakSession session, RealmModel realm, UserModel user) {
        return true;
    }

    /**
     * The required actions that set the step up for a user it is not configured for (e.g. CONFIGURE_TOTP).
     */
    default List<RequiredActionFactory> getRequiredActions(KeycloakSession session) {
        return List.of();
    }

    /**
     * Whether the realm has all the required actions of the step enabled.
     */
    default boolean areRequiredActionsEnabled(KeycloakSession session, RealmModel realm) {
        return getRequiredActions(session).stream().map(factory -> realm.getRequiredActionProviderByAlias(factory.getId()))
                .allMatch(model -> model != null && model.isEnabled());
    }

    /**
     * Gives the user the required actions that set the step up: a REQUIRED step not configured for him whose
     * factory allows user setup lets the flow go on, and the actions run once the flow has succeeded.
     */
    default void setRequiredActions(KeycloakSession session, RealmModel realm, UserModel user) {
    }
}
