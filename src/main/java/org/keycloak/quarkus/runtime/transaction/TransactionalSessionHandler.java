/*
 * Gives subclasses a paired open and close for sessions taken from the Quarkus session factory
 * singleton: create opens a session and begins its transaction, and close ends it. Each create is
 * meant to be matched by a close.
 */
package org.keycloak.quarkus.runtime.transaction;

import org.keycloak.models.KeycloakSession;
import org.keycloak.quarkus.runtime.integration.QuarkusKeycloakSessionFactory;

/**
 * Opens a session with its transaction begun, and closes it, committing or rolling back.
 */
public abstract class TransactionalSessionHandler {

    public KeycloakSession create() {
        KeycloakSession session = QuarkusKeycloakSessionFactory.getInstance().create();
        beginTransaction(session);
        return session;
    }

    public void beginTransaction(KeycloakSession session) {
        // begin is skipped when a transaction is already active, so calling this twice on one
        // session begins at most once.
        if (!session.getTransactionManager().isActive()) {
            session.getTransactionManager().begin();
        }
    }

    public void close(KeycloakSession session) {
        // A null or already closed session is ignored, so close can be called from a finally block
        // even when create threw before returning.
        if (session != null && !session.isClosed()) {
            session.close();
        }
    }
}
