/*
 * Vault transcriber bound to one Keycloak session, which it keeps for its lifetime.
 */
package org.keycloak.vault;

import org.keycloak.models.KeycloakSession;

public class DefaultVaultTranscriber implements VaultTranscriber {

    private final KeycloakSession session;

    public DefaultVaultTranscriber(KeycloakSession session) {
        this.session = session;
    }
}
