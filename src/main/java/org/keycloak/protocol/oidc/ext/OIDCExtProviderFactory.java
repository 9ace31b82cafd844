/*
 * Marks factories that create providers for the openid-connect-ext SPI.
 */
package org.keycloak.protocol.oidc.ext;

import org.keycloak.provider.ProviderFactory;

public interface OIDCExtProviderFactory extends ProviderFactory<OIDCExtProvider> {
}
