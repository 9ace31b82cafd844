/*
 * Registers an internal service provider interface named ciba-login-user-resolver, pairing the
 * CIBALoginUserResolver provider type with its factory type so implementations can be found
 * through that pair.
 */
package org.keycloak.protocol.oidc.grants.ciba.resolvers;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class CIBALoginUserResolverSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "ciba-login-user-resolver";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return CIBALoginUserResolver.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return CIBALoginUserResolverFactory.class;
    }
}
