package org.keycloak.models.sessions.infinispan.entities;

/**
 * The key of the login failures of a user: its realm and its id.
 */
public record LoginFailureKey(String realmId, String userId) {
}
