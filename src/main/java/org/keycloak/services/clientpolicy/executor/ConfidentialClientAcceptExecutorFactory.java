/*
 * Registers the confidential-client executor, handing out a new ConfidentialClientAcceptExecutor
 * for each session. It keeps no state: init, postInit and close are empty.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class ConfidentialClientAcceptExecutorFactory implements ClientPolicyExecutorProviderFactory {

    /**
     * Matches the id the executor reports from getProviderId.
     */
    public static final String PROVIDER_ID = "confidential-client";

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        return new ConfidentialClientAcceptExecutor();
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
        return "When an activity regarding a client is done, this executor checks whether the client is confidential client. If not, it denies its activity.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        // The executor takes no settings, so an empty immutable list is returned on each call.
        return List.of();
    }
}
