/*
 * Registers the client policy type with its display name and group, and hands out one shared
 * ClientPolicyProvider.
 */
package org.keycloak.authorization.policy.provider.client;

import org.keycloak.Config;
import org.keycloak.authorization.AuthorizationProvider;
import org.keycloak.authorization.policy.provider.PolicyProvider;
import org.keycloak.authorization.policy.provider.PolicyProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class ClientPolicyProviderFactory implements PolicyProviderFactory {

    /**
     * The provider holds no state, so one instance serves both create variants and every call to
     * them.
     */
    private final ClientPolicyProvider provider = new ClientPolicyProvider();

    @Override
    public String getName() {
        // Display name of the type, separate from the id client returned by getId.
        return "Client";
    }

    @Override
    public String getGroup() {
        return "Identity Based";
    }

    @Override
    public PolicyProvider create(AuthorizationProvider authorization) {
        return provider;
    }

    @Override
    public PolicyProvider create(KeycloakSession session) {
        return provider;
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
        return "client";
    }
}
