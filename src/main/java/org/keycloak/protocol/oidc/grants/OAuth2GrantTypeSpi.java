/*
 * Registers the grant type extension point with the provider framework as an internal SPI named
 * oauth2-grant-type, tying OAuth2GrantType providers to OAuth2GrantTypeFactory factories.
 */
package org.keycloak.protocol.oidc.grants;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class OAuth2GrantTypeSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "oauth2-grant-type";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return OAuth2GrantType.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return OAuth2GrantTypeFactory.class;
    }
}
