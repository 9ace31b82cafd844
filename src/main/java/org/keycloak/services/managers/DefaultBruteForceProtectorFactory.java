/*
 * Registers DefaultBruteForceProtector under PROVIDER_ID. Each create builds a new protector that
 * holds only the session factory, so the factory itself keeps no configuration or state, and init,
 * postInit and close do nothing.
 */
package org.keycloak.services.managers;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultBruteForceProtectorFactory implements BruteForceProtectorFactory {

    public static final String PROVIDER_ID = "default-brute-force-detector";

    @Override
    public BruteForceProtector create(KeycloakSession session) {
        return new DefaultBruteForceProtector(session.getKeycloakSessionFactory());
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
        return PROVIDER_ID;
    }
}
