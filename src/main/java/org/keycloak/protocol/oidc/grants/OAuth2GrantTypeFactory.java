/*
 * Factories that the provider framework uses to create grant type providers.
 */
package org.keycloak.protocol.oidc.grants;

import org.keycloak.provider.ProviderFactory;

public interface OAuth2GrantTypeFactory extends ProviderFactory<OAuth2GrantType> {
}
