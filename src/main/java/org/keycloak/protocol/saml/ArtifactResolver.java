package org.keycloak.protocol.saml;

import org.keycloak.models.KeycloakSession;
import org.keycloak.provider.Provider;

/**
 * Builds SAML artifacts and resolves them back to the message they stand for (SAML 2.0 Bindings, 3.6).
 */
public interface ArtifactResolver extends Provider {

    /**
     * A new artifact (type 0x0004) of the issuer standing for the message to the client, kept for the realm's access
     * code lifespan.
     */
    String buildArtifact(KeycloakSession session, String issuer, String clientId, String message, int lifespan);

    /**
     * The message of the artifact, once, to the client it was issued to; null when unknown, already resolved or
     * issued to another client.
     */
    String resolveArtifact(KeycloakSession session, String clientId, String artifact);
}
