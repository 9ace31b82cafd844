package org.keycloak.authorization.policy.provider;

import org.keycloak.authorization.policy.evaluation.Evaluation;
import org.keycloak.provider.Provider;

public interface PolicyProvider extends Provider {

    /**
     * Grants the evaluation when the identity and context of the evaluation meet the policy.
     */
    void evaluate(Evaluation evaluation);
}
