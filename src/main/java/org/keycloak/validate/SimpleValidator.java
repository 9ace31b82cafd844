/*
 * Makes a validator its own factory: create returns the same instance to every session, so
 * implementations share one object and keep no per-call state. The lifecycle methods do nothing.
 */
package org.keycloak.validate;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

/**
 * A stateless validator that is its own factory.
 */
public interface SimpleValidator extends Validator, ValidatorFactory {

    @Override
    default Validator create(KeycloakSession session) {
        return this;
    }

    @Override
    default void init(Config.Scope config) {
    }

    @Override
    default void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    default void close() {
    }
}
