package org.keycloak.timer;

import org.keycloak.models.KeycloakSession;

/**
 * A periodic task run in its own session and transaction.
 */
public interface ScheduledTask {

    void run(KeycloakSession session);
}
