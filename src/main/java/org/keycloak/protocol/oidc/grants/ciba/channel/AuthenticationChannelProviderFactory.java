/*
 * Factory type through which the authentication channel SPI creates its channel providers.
 */
package org.keycloak.protocol.oidc.grants.ciba.channel;

import org.keycloak.provider.ProviderFactory;

public interface AuthenticationChannelProviderFactory extends ProviderFactory<AuthenticationChannelProvider> {
}
