/*
 * Acts as both factory and provider of the realm-manager SPI: create hands back the factory
 * itself, which has no state, and init, postInit and close do nothing. Lookups under the id
 * default return this object.
 */
package org.keycloak.services.managers;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;

/**
 * Both the provider type and the factory of the realm-manager SPI: one instance serves every session.
 */
public class RealmManagerProviderFactory implements ProviderFactory<RealmManagerProviderFactory>, Provider {

    public static final String PROVIDER_ID = "default";

    @Override
    public RealmManagerProviderFactory create(KeycloakSession session) {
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
        return PROVIDER_ID;
    }
}
