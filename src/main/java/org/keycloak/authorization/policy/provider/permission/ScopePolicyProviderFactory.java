/*
 * Registers the permission policy type with id "scope", display name "Scope" and group
 * "Permission", marked internal, and hands out one shared ScopePolicyProvider. Both create methods
 * return that same instance, so the provider must keep no per-evaluation state; init, postInit and
 * close do nothing.
 */
package org.keycloak.authorization.policy.provider.permission;

import org.keycloak.Config;
import org.keycloak.authorization.AuthorizationProvider;
import org.keycloak.authorization.policy.provider.PolicyProvider;
import org.keycloak.authorization.policy.provider.PolicyProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class ScopePolicyProviderFactory implements PolicyProviderFactory {

    /**
     * Created once per factory and returned to every caller, which works because the provider has
     * no fields.
     */
    private final ScopePolicyProvider provider = new ScopePolicyProvider();

    @Override
    public String getName() {
        return "Scope";
    }

    @Override
    public String getGroup() {
        return "Permission";
    }

    @Override
    public boolean isInternal() {
        return true;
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
        return "scope";
    }
}
