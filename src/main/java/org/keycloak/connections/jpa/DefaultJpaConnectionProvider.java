/*
 * Wraps one JPA EntityManager for a session and closes it with the provider. The isOpen check
 * makes close harmless when the manager is already closed.
 */
package org.keycloak.connections.jpa;

import jakarta.persistence.EntityManager;

public class DefaultJpaConnectionProvider implements JpaConnectionProvider {

    private final EntityManager em;

    public DefaultJpaConnectionProvider(EntityManager em) {
        this.em = em;
    }

    @Override
    public EntityManager getEntityManager() {
        return em;
    }

    @Override
    public void close() {
        if (em.isOpen()) {
            em.close();
        }
    }
}
