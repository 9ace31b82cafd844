/*
 * Base for the key provider factories. Validation runs the shared checks in
 * KeyProviderUtils.validateCommon, and the init, postInit and close hooks do nothing.
 */
package org.keycloak.keys;

import org.keycloak.Config;
import org.keycloak.component.ComponentModel;
import org.keycloak.component.ComponentValidationException;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;

public abstract class AbstractKeyProviderFactory<T extends KeyProvider> implements KeyProviderFactory<T> {

    @Override
    public void validateConfiguration(KeycloakSession session, RealmModel realm, ComponentModel model)
            throws ComponentValidationException {
        // The factories in this package call this through super before their own checks and key
        // generation.
        KeyProviderUtils.validateCommon(model);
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
}
