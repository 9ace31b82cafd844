/*
 * Rejects authorization and token requests from public clients by throwing a ClientPolicyException
 * with invalid_client; every other event passes through unchanged.
 */
package org.keycloak.services.clientpolicy.executor;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * Only confidential clients may send authorization and token requests.
 */
public class ConfidentialClientAcceptExecutor implements ClientPolicyExecutorProvider {

    /**
     * Holds the profile's JSON configuration as given to setupConfiguration; it may be null.
     */
    private JsonNode configuration;

    @Override
    public String getProviderId() {
        return ConfidentialClientAcceptExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void setupConfiguration(JsonNode configuration) {
        this.configuration = configuration;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        switch (context.getEvent()) {
            case AUTHORIZATION_REQUEST, TOKEN_REQUEST -> {
                // Reads the client from the context, so for these two events the context must
                // carry one.
                if (context.getClient().isPublicClient()) {
                    throw new ClientPolicyException("invalid_client", "invalid client access type");
                }
            }
            // Other events, such as registration, are not checked here.
            default -> {
            }
        }
    }

    private boolean autoConfigure() {
        return configuration != null && configuration.path("auto-configure").asBoolean(false);
    }
}
