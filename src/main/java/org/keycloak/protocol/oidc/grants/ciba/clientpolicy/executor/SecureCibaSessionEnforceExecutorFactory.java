/*
 * Registers the secure-ciba-session client policy executor. It has no settings and no lifecycle
 * work, and each create call returns a new executor that holds no state.
 */
package org.keycloak.protocol.oidc.grants.ciba.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.services.clientpolicy.executor.ClientPolicyExecutorProvider;
import org.keycloak.services.clientpolicy.executor.ClientPolicyExecutorProviderFactory;

public class SecureCibaSessionEnforceExecutorFactory implements ClientPolicyExecutorProviderFactory {

    /**
     * Provider id shared with the executor, which returns it from getProviderId.
     */
    public static final String PROVIDER_ID = "secure-ciba-session";

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        // The session is not passed on, because the executor keeps no reference to it.
        return new SecureCibaSessionEnforceExecutor();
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
        return "It makes sure that a CIBA authentication request carries the binding_message parameter.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        // An empty list, so policies give this executor no configuration.
        return List.of();
    }
}
