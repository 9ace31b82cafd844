package org.keycloak.authentication.actiontoken;

import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.events.EventType;
import org.keycloak.provider.Provider;

/**
 * Handles the action token of one type (the {@code typ} of the token, e.g. {@code reset-credentials}) when a user
 * follows a link holding it. The token has been checked (signature, expiry, audience, user enabled, single use)
 * before {@link #handleToken} runs.
 */
public interface ActionTokenHandler<T extends DefaultActionToken> extends Provider {

    /**
     * The class the token is read into.
     */
    default Class<T> getTokenClass() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    /**
     * The event the handling of the token records.
     */
    default EventType eventType() {
        return EventType.EXECUTE_ACTION_TOKEN;
    }

    /**
     * Whether the token may be used again until it expires; a single-use one is remembered once handled.
     */
    default boolean canUseTokenRepeatedly(T token, ActionTokenContext<T> tokenContext) {
        return true;
    }

    /**
     * The answer to the link: a page, or the flow the action continues.
     */
    default Response handleToken(T token, ActionTokenContext<T> tokenContext) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
