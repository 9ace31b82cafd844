/*
 * Refuses every request a policy sends it, whatever the event. executeOnEvent throws
 * invalid_request with the detail "Request not allowed", which the two-argument constructor
 * answers with 400 Bad Request. setupConfiguration keeps the JSON as given.
 */
package org.keycloak.services.clientpolicy.executor;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * Refuses every request the policy applies to.
 */
public class RejectRequestExecutor implements ClientPolicyExecutorProvider {

    private JsonNode configuration;

    @Override
    public String getProviderId() {
        return RejectRequestExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void setupConfiguration(JsonNode configuration) {
        this.configuration = configuration;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        // Both branches throw the same exception, so the event never changes the outcome.
        switch (context.getEvent()) {
            case REGISTER, UPDATE, VIEW, UNREGISTER, AUTHORIZATION_REQUEST, TOKEN_REQUEST, SERVICE_ACCOUNT_TOKEN_REQUEST,
                    TOKEN_REFRESH, RESOURCE_OWNER_PASSWORD_CREDENTIALS_REQUEST ->
                throw new ClientPolicyException("invalid_request", "Request not allowed");
            default ->
                throw new ClientPolicyException("invalid_request", "Request not allowed");
        }
    }

    private boolean autoConfigure() {
        // path() gives a missing node instead of null for an absent key, so asBoolean(false)
        // yields false then; a null configuration yields false as well.
        return configuration != null && configuration.path("auto-configure").asBoolean(false);
    }
}
