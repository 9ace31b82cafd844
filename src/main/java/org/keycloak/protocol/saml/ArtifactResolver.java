package org.keycloak.protocol.saml;

import org.keycloak.provider.Provider;

/**
 * Builds SAML artifacts and resolves them back to the message they stand for (SAML 2.0 Bindings, 3.6).
 */
public interface ArtifactResolver extends Provider {
}
