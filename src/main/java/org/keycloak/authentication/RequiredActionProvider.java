package org.keycloak.authentication;

import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.provider.Provider;

/**
 * An action the user must complete before login finishes (e.g. update the password).
 */
public interface RequiredActionProvider extends Provider {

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
