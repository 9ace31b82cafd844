package org.keycloak.authentication;

import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.provider.Provider;

/**
 * An action the user must complete before login finishes (e.g. update the password).
 */
public interface RequiredActionProvider extends Provider {

    /**
     * Run at each login for the realm's enabled actions, before the user's actions are done: the action may add
     * itself to the user (e.g. verify profile when the profile is not valid).
     */
    default void evaluateTriggers(RequiredActionContext context) {
    }

    /**
     * The page of the action, shown once the authentication flow has succeeded.
     */
    default void requiredActionChallenge(RequiredActionContext context) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    /**
     * The submission of the page of the action.
     */
    default void processAction(RequiredActionContext context) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
