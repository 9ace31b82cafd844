/*
 * Declares the public SPI named policy, whose providers are PolicyProvider instances made by
 * PolicyProviderFactory implementations.
 */
package org.keycloak.authorization.policy.provider;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class PolicySpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "policy";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return PolicyProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return PolicyProviderFactory.class;
    }
}
