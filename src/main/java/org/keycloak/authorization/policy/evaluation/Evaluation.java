/*
 * Holds the state of one policy evaluation: the permission and context a provider reads, a granted
 * flag that starts false, and the results of associated policies. Providers call grant or deny,
 * decideByAssociatedPolicies recurses through the owning DefaultPolicyEvaluator, and the evaluator
 * reads isGranted and getAssociatedResults afterwards.
 */
package org.keycloak.authorization.policy.evaluation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.keycloak.authorization.AuthorizationProvider;
import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.authorization.permission.ResourcePermission;

/**
 * The evaluation of one policy for one permission: the policy's provider grants or denies.
 */
public class Evaluation {

    private final AuthorizationProvider authorization;
    private final ResourcePermission permission;
    private final EvaluationContext context;
    private final PolicyEntity policy;
    private final DefaultPolicyEvaluator evaluator;
    /**
     * Filled only by decideByAssociatedPolicies; otherwise it reaches the PolicyResult empty.
     */
    private final List<DefaultPolicyEvaluator.PolicyResult> associatedResults = new ArrayList<>();
    private boolean granted;

    public Evaluation(AuthorizationProvider authorization, ResourcePermission permission, EvaluationContext context,
            PolicyEntity policy, DefaultPolicyEvaluator evaluator) {
        this.authorization = authorization;
        this.permission = permission;
        this.context = context;
        this.policy = policy;
        this.evaluator = evaluator;
    }

    public AuthorizationProvider getAuthorizationProvider() {
        return authorization;
    }

    public ResourcePermission getPermission() {
        return permission;
    }

    public EvaluationContext getContext() {
        return context;
    }

    public PolicyEntity getPolicy() {
        return policy;
    }

    public void grant() {
        granted = true;
    }

    public void deny() {
        granted = false;
    }

    public boolean isGranted() {
        return granted;
    }

    /**
     * Evaluates the policies the policy applies (an aggregate or a permission) and grants when they decide so by
     * the policy's decision strategy.
     */
    public void decideByAssociatedPolicies() {
        // Each associated policy gets its own Evaluation through the evaluator, with its own logic
        // applied, so nested aggregates are evaluated depth first.
        for (PolicyEntity associated : policy.getAssociatedPolicies()) {
            associatedResults.add(evaluator.evaluate(associated, permission, context));
        }
        // No associated policies give an empty list, which decide denies; a false decision does
        // not call deny, so an earlier grant stands.
        if (DefaultPolicyEvaluator.decide(policy.getDecisionStrategy(),
                associatedResults.stream().map(DefaultPolicyEvaluator.PolicyResult::isGranted).collect(Collectors.toList()))) {
            grant();
        }
    }

    public List<DefaultPolicyEvaluator.PolicyResult> getAssociatedResults() {
        return associatedResults;
    }
}
