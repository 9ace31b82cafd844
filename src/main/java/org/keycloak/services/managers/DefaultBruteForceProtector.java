package org.keycloak.services.managers;

import org.keycloak.models.KeycloakSessionFactory;

public class DefaultBruteForceProtector implements BruteForceProtector {

    private final KeycloakSessionFactory factory;

    public DefaultBruteForceProtector(KeycloakSessionFactory factory) {
        this.factory = factory;
    }

    @Override
    public void close() {
    }
}
