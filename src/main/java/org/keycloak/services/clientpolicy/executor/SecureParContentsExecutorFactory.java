/*
 * Factory for the secure-par-content executor. Create returns a new SecureParContentsExecutor per
 * call, the lifecycle hooks do nothing, and no configuration properties are declared, which fits
 * an executor that keeps no configuration.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class SecureParContentsExecutorFactory implements ClientPolicyExecutorProviderFactory {

    /**
     * Policies refer to the executor by this string, which both getId and the executor's
     * getProviderId return.
     */
    public static final String PROVIDER_ID = "secure-par-content";

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        return new SecureParContentsExecutor();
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
        return "It makes sure that the parameters of the authorization request are those pushed to the pushed authorization request endpoint (PAR).";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return List.of();
    }
}
