/*
 * Looks up each entry of the policy's roles array by id in the realm and checks whether the
 * evaluation's identity holds it, granting when at least one listed role is held and no entry
 * marked required is missing.
 */
package org.keycloak.authorization.policy.provider.role;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.models.RoleModel;
import org.keycloak.authorization.policy.evaluation.Evaluation;
import org.keycloak.authorization.policy.provider.PolicyConfig;
import org.keycloak.authorization.policy.provider.PolicyProvider;

/**
 * Grants when the identity has one of the roles of the policy and every role marked required.
 */
public class RolePolicyProvider implements PolicyProvider {

    @Override
    public void evaluate(Evaluation evaluation) {
        // Becomes true once any listed role is held; stays false for an empty roles array, so such
        // a policy never grants.
        boolean any = false;
        for (JsonNode item : PolicyConfig.array(evaluation.getPolicy(), "roles")) {
            RoleModel role = evaluation.getAuthorizationProvider().getKeycloakSession().roles()
                    .getRoleById(evaluation.getAuthorizationProvider().getRealm(), item.path("id").asText());
            // A role id that no longer resolves counts as not held, which denies the policy if
            // that entry is required.
            boolean has = role != null && evaluation.getContext().hasRole(role);
            // Stops at the first missing required role. e.g. [{A}, {B, required}] with only A
            // held: A sets any, then B returns without a grant.
            if (!has && item.path("required").asBoolean(false)) {
                return;
            }
            any |= has;
        }
        if (any) {
            evaluation.grant();
        }
    }

    @Override
    public void close() {
    }
}
