package org.keycloak.services.clientpolicy.executor;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.provider.Provider;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * An executor of a client profile: checks or changes a client request or event when a client policy applies.
 */
public interface ClientPolicyExecutorProvider extends Provider {

    String getProviderId();

    /**
     * Takes the executor's configuration as the profile records it (a JSON object, or null).
     */
    default void setupConfiguration(JsonNode configuration) {
    }

    default void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
    }

    @Override
    default void close() {
    }
}
