/*
 * Registers the JPA connection SPI under the name connectionsJpa, pairing JpaConnectionProvider
 * with JpaConnectionProviderFactory, whose getConnection also hands out raw JDBC connections; it
 * is marked internal.
 */
package org.keycloak.connections.jpa;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class JpaConnectionSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "connectionsJpa";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return JpaConnectionProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return JpaConnectionProviderFactory.class;
    }
}
