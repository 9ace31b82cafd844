/*
 * Factory type through which TokenExchangeProvider instances are created.
 */
package org.keycloak.protocol.oidc;

import org.keycloak.provider.ProviderFactory;

public interface TokenExchangeProviderFactory extends ProviderFactory<TokenExchangeProvider> {
}
