/*
 * Registers the internal SPI named realm, binding RealmProvider, the type that
 * KeycloakSession.realms() returns, to RealmProviderFactory; each method returns a constant.
 */
package org.keycloak.models;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class RealmSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "realm";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return RealmProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return RealmProviderFactory.class;
    }
}
