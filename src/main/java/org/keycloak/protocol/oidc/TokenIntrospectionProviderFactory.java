/*
 * Factory type through which TokenIntrospectionProvider instances are created.
 */
package org.keycloak.protocol.oidc;

import org.keycloak.provider.ProviderFactory;

public interface TokenIntrospectionProviderFactory extends ProviderFactory<TokenIntrospectionProvider> {
}
