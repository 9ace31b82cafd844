package org.keycloak.provider;

import org.keycloak.models.KeycloakSession;

/**
 * Receives the invalidation of a model object, e.g. to evict it from a cache.
 */
public interface InvalidationHandler {

    /**
     * Marks the kinds of object that can be invalidated.
     */
    interface InvalidableObjectType {
    }

    void invalidate(KeycloakSession session, InvalidableObjectType type, Object... params);
}
