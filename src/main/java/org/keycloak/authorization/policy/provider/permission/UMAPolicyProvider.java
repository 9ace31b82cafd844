package org.keycloak.authorization.policy.provider.permission;

import org.keycloak.authorization.policy.provider.client.ClientPolicyProvider;
import org.keycloak.authorization.policy.provider.group.GroupPolicyProvider;
import org.keycloak.authorization.policy.provider.role.RolePolicyProvider;
import org.keycloak.authorization.policy.provider.user.UserPolicyProvider;
import org.keycloak.authorization.policy.evaluation.Evaluation;
import org.keycloak.authorization.policy.provider.PolicyProvider;

/**
 * A permission a resource owner granted through the policy API (uma-policy): granted to the users, the members of
 * the groups, the holders of the roles and the clients it names, or by the policies it applies. Its condition (a
 * JavaScript expression) is not evaluated: scripts are off in this build.
 */
public class UMAPolicyProvider implements PolicyProvider {

    @Override
    public void evaluate(Evaluation evaluation) {
        for (PolicyProvider provider : new PolicyProvider[] { new UserPolicyProvider(), new GroupPolicyProvider(),
                new RolePolicyProvider(), new ClientPolicyProvider() }) {
            provider.evaluate(evaluation);
        }
        if (!evaluation.isGranted() && !evaluation.getPolicy().getAssociatedPolicies().isEmpty()) {
            evaluation.decideByAssociatedPolicies();
        }
    }

    @Override
    public void close() {
    }
}
