package org.keycloak.services;

import java.util.ArrayList;
import java.util.List;

import jakarta.transaction.Status;
import jakarta.transaction.SystemException;
import jakarta.transaction.TransactionManager;

import org.jboss.logging.Logger;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakTransaction;
import org.keycloak.models.KeycloakTransactionManager;
import org.keycloak.transaction.JtaTransactionManagerLookup;

/**
 * Commits or rolls back the enlisted transactions together, inside a JTA transaction when the runtime has one.
 */
public class DefaultKeycloakTransactionManager implements KeycloakTransactionManager {

    private static final Logger logger = Logger.getLogger(DefaultKeycloakTransactionManager.class);

    private final KeycloakSession session;
    /**
     * There are three phases: prepare commits before transactions, and afterCompletion runs only
     * once the JTA transaction has ended.
     */
    private final List<KeycloakTransaction> prepare = new ArrayList<>();
    private final List<KeycloakTransaction> transactions = new ArrayList<>();
    private final List<KeycloakTransaction> afterCompletion = new ArrayList<>();
    /**
     * REQUIRES_NEW, the default, makes begin() start a JTA transaction when the runtime has a
     * manager and none is in progress.
     */
    private JTAPolicy jtaPolicy = JTAPolicy.REQUIRES_NEW;
    private TransactionManager jtaTransactionManager;
    private boolean active;
    private boolean rollback;

    public DefaultKeycloakTransactionManager(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void enlist(KeycloakTransaction transaction) {
        // A transaction enlisted after begin() is started at once, so it commits or rolls back
        // with those enlisted before it.
        if (active && !transaction.isActive()) {
            transaction.begin();
        }
        transactions.add(transaction);
    }

    @Override
    public void enlistAfterCompletion(KeycloakTransaction transaction) {
        if (active && !transaction.isActive()) {
            transaction.begin();
        }
        afterCompletion.add(transaction);
    }

    @Override
    public void enlistPrepare(KeycloakTransaction transaction) {
        if (active && !transaction.isActive()) {
            transaction.begin();
        }
        prepare.add(transaction);
    }

    @Override
    public JTAPolicy getJTAPolicy() {
        return jtaPolicy;
    }

    @Override
    public void setJTAPolicy(JTAPolicy policy) {
        this.jtaPolicy = policy;
    }

    @Override
    public void begin() {
        if (active) {
            throw new IllegalStateException("Transaction already active");
        }
        if (jtaPolicy == JTAPolicy.REQUIRES_NEW) {
            JtaTransactionManagerLookup lookup = session.getProvider(JtaTransactionManagerLookup.class);
            TransactionManager tm = lookup == null ? null : lookup.getTransactionManager();
            try {
                // A JTA transaction already in progress is not started here, so
                // jtaTransactionManager stays null and commit and rollback leave it alone.
                if (tm != null && tm.getStatus() == Status.STATUS_NO_TRANSACTION) {
                    tm.begin();
                    jtaTransactionManager = tm;
                }
            } catch (Exception e) {
                throw new IllegalStateException("Could not begin the JTA transaction", e);
            }
        }
        // Begun in phase order: prepare, transactions, afterCompletion.
        for (List<KeycloakTransaction> list : List.of(prepare, transactions, afterCompletion)) {
            list.forEach(KeycloakTransaction::begin);
        }
        active = true;
    }

    @Override
    public void commit() {
        if (!active) {
            throw new IllegalStateException("Transaction not active");
        }
        // After setRollbackOnly, commit rolls everything back and then throws.
        if (rollback) {
            rollback();
            throw new IllegalStateException("Transaction in rollback-only state");
        }
        RuntimeException failure = null;
        try {
            prepare.forEach(KeycloakTransaction::commit);
            for (KeycloakTransaction tx : transactions) {
                if (failure == null) {
                    tx.commit();
                } else {
                    rollbackQuietly(tx);
                }
            }
        } catch (RuntimeException e) {
            // Any failing commit rolls back every prepare and regular transaction; rollbackQuietly
            // skips those no longer active.
            failure = e;
            prepare.forEach(this::rollbackQuietly);
            transactions.forEach(this::rollbackQuietly);
        }
        try {
            if (jtaTransactionManager != null) {
                if (failure == null) {
                    jtaTransactionManager.commit();
                } else {
                    jtaTransactionManager.rollback();
                }
            }
        } catch (Exception e) {
            // The first failure is kept. A JTA failure becomes the thrown exception only when the
            // enlisted commits succeeded.
            failure = failure != null ? failure : new IllegalStateException("Could not commit the JTA transaction", e);
        } finally {
            // Cleared in finally, so the state is reset even when the JTA commit or rollback
            // throws.
            jtaTransactionManager = null;
            active = false;
        }
        // After-completion transactions follow the outcome of the rest: they commit only when
        // nothing failed.
        for (KeycloakTransaction tx : afterCompletion) {
            if (failure == null) {
                tx.commit();
            } else {
                rollbackQuietly(tx);
            }
        }
        if (failure != null) {
            throw failure;
        }
    }

    /**
     * Same phase order as commit. Failures are logged, not thrown, so every transaction still gets
     * its rollback.
     */
    @Override
    public void rollback() {
        prepare.forEach(this::rollbackQuietly);
        transactions.forEach(this::rollbackQuietly);
        try {
            if (jtaTransactionManager != null) {
                jtaTransactionManager.rollback();
            }
        } catch (SystemException e) {
            logger.warn("Could not roll back the JTA transaction", e);
        } finally {
            jtaTransactionManager = null;
            active = false;
        }
        afterCompletion.forEach(this::rollbackQuietly);
    }

    /**
     * Transactions no longer active are skipped, and a failing rollback is only logged.
     */
    private void rollbackQuietly(KeycloakTransaction tx) {
        try {
            if (tx.isActive()) {
                tx.rollback();
            }
        } catch (RuntimeException e) {
            logger.warn("Exception during rollback", e);
        }
    }

    @Override
    public void setRollbackOnly() {
        rollback = true;
    }

    /**
     * True when set on the manager, or when any enlisted transaction in any phase is
     * rollback-only.
     */
    @Override
    public boolean getRollbackOnly() {
        if (rollback) {
            return true;
        }
        for (List<KeycloakTransaction> list : List.of(prepare, transactions, afterCompletion)) {
            for (KeycloakTransaction tx : list) {
                if (tx.getRollbackOnly()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isActive() {
        return active;
    }
}
