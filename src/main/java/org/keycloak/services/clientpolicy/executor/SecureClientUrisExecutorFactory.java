/*
 * Factory for the secure-client-uris executor. Create returns a new SecureClientUrisExecutor on
 * each call, while init, postInit and close do nothing. No configuration properties are declared,
 * so a policy has nothing to set for it.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class SecureClientUrisExecutorFactory implements ClientPolicyExecutorProviderFactory {

    /**
     * String that getId reports and the executor's getProviderId returns.
     */
    public static final String PROVIDER_ID = "secure-client-uris";

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        return new SecureClientUrisExecutor();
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

    @Override
    public String getHelpText() {
        return "It makes sure that all the URLs of the client (redirect, root, admin, logout URLs...) use https.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return List.of();
    }
}
