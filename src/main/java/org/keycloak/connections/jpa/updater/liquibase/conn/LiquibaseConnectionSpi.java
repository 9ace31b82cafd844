/*
 * Registers the SPI that opens Liquibase on a JDBC connection under the name connectionsLiquibase,
 * pairing LiquibaseConnectionProvider with its factory interface; it is marked internal, like the
 * other connection SPIs.
 */
package org.keycloak.connections.jpa.updater.liquibase.conn;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class LiquibaseConnectionSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "connectionsLiquibase";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return LiquibaseConnectionProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return LiquibaseConnectionProviderFactory.class;
    }
}
