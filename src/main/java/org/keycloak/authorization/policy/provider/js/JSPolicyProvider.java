package org.keycloak.authorization.policy.provider.js;

import org.keycloak.authorization.policy.evaluation.Evaluation;
import org.keycloak.authorization.policy.provider.PolicyProvider;

/**
 * JavaScript policies. The scripts feature is off in this build and no script engine is at hand: the only script
 * run is the one of the Default Policy a resource server gets ({@code $evaluation.grant();}, comments aside); any
 * other script grants nothing.
 */
public class JSPolicyProvider implements PolicyProvider {

    @Override
    public void evaluate(Evaluation evaluation) {
        String code = evaluation.getPolicy().getConfig().get("code");
        if (code != null && code.replaceAll("//[^\n]*", "").replaceAll("\\s", "").equals("$evaluation.grant();")) {
            evaluation.grant();
        }
    }

    @Override
    public void close() {
    }
}
