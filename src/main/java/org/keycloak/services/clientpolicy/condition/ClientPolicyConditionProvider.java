package org.keycloak.services.clientpolicy.condition;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.provider.Provider;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;
import org.keycloak.services.clientpolicy.ClientPolicyVote;

/**
 * A condition of a client policy: decides whether the policy applies to a client request or event.
 */
public interface ClientPolicyConditionProvider extends Provider {

    String getProviderId();

    /**
     * Takes the condition's configuration as the policy records it (a JSON object, or null).
     */
    default void setupConfiguration(JsonNode configuration) {
    }

    ClientPolicyVote applyPolicy(ClientPolicyContext context) throws ClientPolicyException;

    @Override
    default void close() {
    }
}
