/*
 * Registers the role policy type with id "role", name "Role" and group "Identity Based", and
 * returns one shared RolePolicyProvider from both create methods. The provider keeps everything in
 * locals during evaluate, so one instance serves every session; init, postInit and close do
 * nothing.
 */
package org.keycloak.authorization.policy.provider.role;

import org.keycloak.Config;
import org.keycloak.authorization.AuthorizationProvider;
import org.keycloak.authorization.policy.provider.PolicyProvider;
import org.keycloak.authorization.policy.provider.PolicyProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class RolePolicyProviderFactory implements PolicyProviderFactory {

    /**
     * Shared by every caller of create for the life of the factory.
     */
    private final RolePolicyProvider provider = new RolePolicyProvider();

    @Override
    public String getName() {
        return "Role";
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
        return "role";
    }
}
