/*
 * Supplies JTA transaction management under the id quarkus by returning the Narayana transaction
 * manager obtained through its static accessor. The lookup holds no state, so create returns the
 * factory itself and init, postInit and close do nothing.
 */
package org.keycloak.quarkus.runtime.transaction;

import jakarta.transaction.TransactionManager;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.transaction.JtaTransactionManagerLookup;

/**
 * Gives the Narayana transaction manager that Quarkus runs.
 */
public class QuarkusJtaTransactionManagerLookup implements JtaTransactionManagerLookup {

    @Override
    public TransactionManager getTransactionManager() {
        // The manager is fetched again on each call rather than cached in a field.
        return com.arjuna.ats.jta.TransactionManager.transactionManager();
    }

    @Override
    public JtaTransactionManagerLookup create(KeycloakSession session) {
        // Every session gets this same stateless instance.
        return this;
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "quarkus";
    }
}
