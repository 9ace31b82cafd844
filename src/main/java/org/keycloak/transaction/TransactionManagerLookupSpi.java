/*
 * Registers the jta-lookup SPI, whose provider and factory class are both
 * JtaTransactionManagerLookup, so one object acts as its own factory. isInternal returns true.
 */
package org.keycloak.transaction;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class TransactionManagerLookupSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "jta-lookup";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return JtaTransactionManagerLookup.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return JtaTransactionManagerLookup.class;
    }
}
