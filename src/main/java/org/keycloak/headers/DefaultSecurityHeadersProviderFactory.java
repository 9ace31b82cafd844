/*
 * Factory with id "default" that gives each KeycloakSession its own
 * DefaultSecurityHeadersProvider. The lifecycle hooks are empty, so nothing is configured or
 * shared between sessions.
 */
package org.keycloak.headers;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultSecurityHeadersProviderFactory implements SecurityHeadersProviderFactory {

    @Override
    public SecurityHeadersProvider create(KeycloakSession session) {
        return new DefaultSecurityHeadersProvider(session);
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
        return "default";
    }
}
