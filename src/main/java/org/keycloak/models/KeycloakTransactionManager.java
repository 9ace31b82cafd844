package org.keycloak.models;

/**
 * The session's transaction: the enlisted transactions and the JTA transaction it joins.
 */
public interface KeycloakTransactionManager extends KeycloakTransaction {

    enum JTAPolicy {
        /** The JTA transaction is begun and committed with this one. */
        REQUIRES_NEW,
        /** No JTA transaction is begun. */
        NOT_SUPPORTED
    }

    JTAPolicy getJTAPolicy();

    void setJTAPolicy(JTAPolicy policy);

    void enlist(KeycloakTransaction transaction);

    void enlistAfterCompletion(KeycloakTransaction transaction);

    void enlistPrepare(KeycloakTransaction transaction);
}
