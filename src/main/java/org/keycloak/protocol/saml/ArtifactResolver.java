package org.keycloak.protocol.saml;

import org.keycloak.models.KeycloakSession;
import org.keycloak.provider.Provider;

/**
 * Builds SAML artifacts and resolves them back to the message they stand for (SAML 2.0 Bindings, 3.6).
 */
public interface ArtifactResolver extends Provider {

    /**
     * A new artifact (type 0x0004) of the issuer standing for the message, kept for the realm's access code
     * lifespan.
     */
    String buildArtifact(KeycloakSession session, String issuer, String message, int lifespan);

    /**
     * The message of the artifact, once; null when unknown or already resolved.
     */
    String resolveArtifact(KeycloakSession session, String artifact);
}
