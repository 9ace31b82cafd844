package org.keycloak.protocol.oidc;

import org.keycloak.provider.Provider;

/**
 * Exchanges one token for another (RFC 8693).
 */
public interface TokenExchangeProvider extends Provider {
}
