package org.keycloak.connections.jpa;

import jakarta.persistence.EntityManager;

import org.keycloak.provider.Provider;

/**
 * The session's entity manager on the Keycloak persistence unit, joined to the session's transaction.
 */
public interface JpaConnectionProvider extends Provider {

    /**
     * Work done through it is committed or rolled back together with the session's transaction.
     */
    EntityManager getEntityManager();
}
