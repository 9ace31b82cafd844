package org.keycloak.broker.provider;

import java.util.HashMap;
import java.util.Map;

import org.keycloak.Config;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

/**
 * Base of the identity provider factories. An identity provider is built for one configured alias of a realm, so
 * {@link #create(KeycloakSession)} gives none.
 */
public abstract class AbstractIdentityProviderFactory implements IdentityProviderFactory {

    @Override
    public IdentityProvider create(KeycloakSession session) {
        return null;
    }

    @Override
    public Map<String, String> parseConfig(KeycloakSession session, String config) {
        return new HashMap<>();
    }

    @Override
    public IdentityProviderModel createConfig() {
        return new IdentityProviderModel();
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
