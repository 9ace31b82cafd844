package org.keycloak.authorization.policy.provider.permission;


import org.keycloak.authorization.policy.evaluation.Evaluation;
import org.keycloak.authorization.policy.provider.PolicyProvider;

/**
 * A permission: granted when the policies it applies decide so by its decision strategy.
 */
public class ScopePolicyProvider implements PolicyProvider {

    @Override
    public void evaluate(Evaluation evaluation) {
        evaluation.decideByAssociatedPolicies();
    }

    @Override
    public void close() {
    }
}
