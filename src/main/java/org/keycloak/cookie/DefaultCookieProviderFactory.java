/*
 * Makes one DefaultCookieProvider per session, since each provider keeps its session to find the
 * realm; the factory holds no configuration and registers under the id default.
 */
package org.keycloak.cookie;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultCookieProviderFactory implements CookieProviderFactory {

    @Override
    public DefaultCookieProvider create(KeycloakSession session) {
        return new DefaultCookieProvider(session);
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
