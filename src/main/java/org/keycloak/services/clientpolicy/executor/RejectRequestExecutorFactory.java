/*
 * Registers RejectRequestExecutor under reject-request. It declares no settings, passes nothing
 * from the session, and its init, postInit and close hooks do nothing, so a new executor per
 * create call is all it supplies.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class RejectRequestExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "reject-request";

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        return new RejectRequestExecutor();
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
        return "It rejects the request or event on which the client policy applies.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        // The list is empty, so a policy has nothing to configure on this executor.
        return List.of();
    }
}
