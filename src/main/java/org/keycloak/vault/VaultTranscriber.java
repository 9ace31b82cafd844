package org.keycloak.vault;

/**
 * Resolves vault references in configuration values to their secrets.
 */
public interface VaultTranscriber {
}
