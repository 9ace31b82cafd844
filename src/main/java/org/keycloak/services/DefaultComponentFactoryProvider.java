/*
 * Per-session component factory provider that keeps its session; close releases nothing.
 */
package org.keycloak.services;

import org.keycloak.component.ComponentFactoryProvider;
import org.keycloak.models.KeycloakSession;

public class DefaultComponentFactoryProvider implements ComponentFactoryProvider {

    private final KeycloakSession session;

    public DefaultComponentFactoryProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
