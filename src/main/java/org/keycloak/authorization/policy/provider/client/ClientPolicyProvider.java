/*
 * Grants when the client of the request has an id listed in the policy's clients config array.
 */
package org.keycloak.authorization.policy.provider.client;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.authorization.policy.provider.PolicyConfig;
import org.keycloak.authorization.policy.evaluation.Evaluation;
import org.keycloak.authorization.policy.provider.PolicyProvider;

/**
 * Grants when the request comes from one of the clients of the policy.
 */
public class ClientPolicyProvider implements PolicyProvider {

    @Override
    public void evaluate(Evaluation evaluation) {
        // Without a client the evaluation stays denied.
        if (evaluation.getContext().getClient() == null) {
            return;
        }
        // A missing or unreadable clients entry reads as an empty array and grants nothing; each
        // entry is compared as text with the client's getId().
        for (JsonNode id : PolicyConfig.array(evaluation.getPolicy(), "clients")) {
            if (id.asText().equals(evaluation.getContext().getClient().getId())) {
                evaluation.grant();
            }
        }
    }

    @Override
    public void close() {
    }
}
