package org.keycloak.models;

/**
 * The sync mode of an identity provider mapper: its own, or INHERIT the one of its identity provider.
 */
public enum IdentityProviderMapperSyncMode {
    INHERIT,
    LEGACY,
    IMPORT,
    FORCE
}
