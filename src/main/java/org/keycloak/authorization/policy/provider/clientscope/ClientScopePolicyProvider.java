/*
 * Checks each configured client scope, given by id and an optional required flag, against the
 * scope names in the request's token.
 */
package org.keycloak.authorization.policy.provider.clientscope;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.authorization.policy.provider.PolicyConfig;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.authorization.policy.evaluation.Evaluation;
import org.keycloak.authorization.policy.provider.PolicyProvider;

/**
 * Grants when the token of the request has one of the client scopes of the policy and every one marked required.
 */
public class ClientScopePolicyProvider implements PolicyProvider {

    @Override
    public void evaluate(Evaluation evaluation) {
        boolean any = false;
        for (JsonNode item : PolicyConfig.array(evaluation.getPolicy(), "clientScopes")) {
            // An id not found in the realm counts as a scope the token lacks.
            ClientScopeModel scope = evaluation.getAuthorizationProvider().getRealm().getClientScopeById(item.path("id").asText());
            boolean has = scope != null && evaluation.getContext().getScopes().contains(scope.getName());
            // A missing required scope denies at once, even if others matched. Example with a
            // required and b optional: a token with only b is denied, a token with only a is
            // granted.
            if (!has && item.path("required").asBoolean(false)) {
                return;
            }
            any |= has;
        }
        // An empty config grants nothing.
        if (any) {
            evaluation.grant();
        }
    }

    @Override
    public void close() {
    }
}
