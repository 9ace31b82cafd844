package org.keycloak.authorization.policy.provider.aggregated;


import org.keycloak.authorization.policy.evaluation.Evaluation;
import org.keycloak.authorization.policy.provider.PolicyProvider;

/**
 * Grants when the policies it aggregates decide so by its decision strategy.
 */
public class AggregatePolicyProvider implements PolicyProvider {

    @Override
    public void evaluate(Evaluation evaluation) {
        evaluation.decideByAssociatedPolicies();
    }

    @Override
    public void close() {
    }
}
