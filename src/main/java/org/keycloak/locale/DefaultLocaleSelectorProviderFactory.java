/*
 * Default locale selector factory, registered under id "default". Each create wraps the given
 * session in a new provider, and the factory needs no configuration, setup or cleanup.
 */
package org.keycloak.locale;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultLocaleSelectorProviderFactory implements LocaleSelectorProviderFactory {

    @Override
    public DefaultLocaleSelectorProvider create(KeycloakSession session) {
        return new DefaultLocaleSelectorProvider(session);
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
