/*
 * Compares the evaluation's current user id with each entry of the policy's users array and grants
 * on a match; a context with no user never grants.
 */
package org.keycloak.authorization.policy.provider.user;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.authorization.policy.provider.PolicyConfig;
import org.keycloak.authorization.policy.evaluation.Evaluation;
import org.keycloak.authorization.policy.provider.PolicyProvider;

/**
 * Grants when the identity is one of the users of the policy.
 */
public class UserPolicyProvider implements PolicyProvider {

    @Override
    public void evaluate(Evaluation evaluation) {
        if (evaluation.getContext().getUser() == null) {
            return;
        }
        // Entries are compared as text against the user id exactly; usernames in the array never
        // match.
        for (JsonNode id : PolicyConfig.array(evaluation.getPolicy(), "users")) {
            if (id.asText().equals(evaluation.getContext().getUser().getId())) {
                evaluation.grant();
            }
        }
    }

    @Override
    public void close() {
    }
}
