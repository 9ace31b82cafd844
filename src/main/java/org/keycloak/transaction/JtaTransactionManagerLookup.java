package org.keycloak.transaction;

import jakarta.transaction.TransactionManager;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;

/**
 * Finds the JTA transaction manager of the runtime, if it has one.
 */
public interface JtaTransactionManagerLookup extends Provider, ProviderFactory<JtaTransactionManagerLookup> {

    TransactionManager getTransactionManager();

    @Override
    default void close() {
    }
}
