package org.keycloak.models;

/**
 * When the mappers of an identity provider update a user that already logged in through it: LEGACY as before
 * sync modes existed, IMPORT only when the user is created, FORCE at every login.
 */
public enum IdentityProviderSyncMode {
    LEGACY,
    IMPORT,
    FORCE;

    public static IdentityProviderSyncMode parse(String syncMode) {
        return syncMode == null ? LEGACY : IdentityProviderSyncMode.valueOf(syncMode);
    }
}
