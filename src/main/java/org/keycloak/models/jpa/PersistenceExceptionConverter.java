package org.keycloak.models.jpa;

import jakarta.persistence.EntityExistsException;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceException;

import org.hibernate.exception.ConstraintViolationException;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;

/**
 * Turns a failure of the JPA store into a model exception: a unique-constraint violation becomes a
 * {@link ModelDuplicateException}.
 */
public final class PersistenceExceptionConverter {

    private PersistenceExceptionConverter() {
    }

    public static ModelException convert(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ConstraintViolationException || t instanceof EntityExistsException) {
                return new ModelDuplicateException(t);
            }
        }
        return new ModelException(e);
    }

    /**
     * Flushes so that a duplicate shows at once, as a {@link ModelDuplicateException}.
     */
    public static void flush(EntityManager em) {
        try {
            em.flush();
        } catch (PersistenceException e) {
            throw convert(e);
        }
    }
}
