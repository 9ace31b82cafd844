/*
 * Default Cors provider that keeps the session it was created for; close has nothing to release.
 */
package org.keycloak.services.cors;

import org.keycloak.models.KeycloakSession;

public class DefaultCors implements Cors {

    private final KeycloakSession session;

    public DefaultCors(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
