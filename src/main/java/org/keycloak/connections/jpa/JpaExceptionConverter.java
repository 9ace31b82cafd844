/*
 * Turns persistence failures into the model's duplicate exception and serves as its own factory.
 * convert walks the cause chain and wraps the first match it finds; null tells the caller that the
 * exception is not one it converts.
 */
package org.keycloak.connections.jpa;

import jakarta.persistence.EntityExistsException;

import org.hibernate.exception.ConstraintViolationException;
import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.provider.ExceptionConverter;

/**
 * A unique-constraint or duplicate-entity failure of the JPA store becomes a {@link ModelDuplicateException}.
 */
public class JpaExceptionConverter implements ExceptionConverter {

    @Override
    public Throwable convert(Throwable e) {
        // Example: a PersistenceException caused by a ConstraintViolationException yields a
        // ModelDuplicateException wrapping the inner violation, not the outer exception.
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ConstraintViolationException || t instanceof EntityExistsException) {
                return new ModelDuplicateException(t);
            }
        }
        return null;
    }

    @Override
    public ExceptionConverter create(KeycloakSession session) {
        // The converter holds no state, so one instance serves every session.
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
        return "jpa";
    }
}
