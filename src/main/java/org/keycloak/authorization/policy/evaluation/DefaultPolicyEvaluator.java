/*
 * Decides a ResourcePermission in layers: permissionsOf picks the stored permissions of the server
 * that fit the resource and scopes, the policy-level evaluate runs each through its provider and
 * logic, and decide combines the outcomes per scope with the server's strategy. Ownership and
 * granted permission tickets are applied last and only add grants. Evaluation calls back into this
 * evaluator for associated policies, so aggregates and permissions nest.
 */
package org.keycloak.authorization.policy.evaluation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.keycloak.authorization.AuthorizationProvider;
import org.keycloak.authorization.jpa.entities.PermissionTicketEntity;
import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.jpa.entities.ScopeEntity;
import org.keycloak.authorization.permission.ResourcePermission;
import org.keycloak.authorization.policy.provider.PolicyProviderFactory;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.representations.idm.authorization.DecisionStrategy;
import org.keycloak.representations.idm.authorization.Logic;
import org.keycloak.representations.idm.authorization.PolicyEnforcementMode;

/**
 * Evaluates the permissions (resource, scope and user-managed permissions) that apply to a permission asked, each
 * through its associated policies and its decision strategy, and decides per scope with the decision strategy of the
 * resource server and its enforcement mode. The owner of a resource is granted it, and a requester what the owner
 * granted through permission tickets.
 */
public class DefaultPolicyEvaluator {

    /**
     * Only policies of these types are loaded by permissionsOf; other types take part here as
     * associated policies.
     */
    private static final Set<String> PERMISSION_TYPES = Set.of("resource", "scope", "uma");

    private final AuthorizationProvider authorization;

    public DefaultPolicyEvaluator(AuthorizationProvider authorization) {
        this.authorization = authorization;
    }

    /**
     * The outcome of one policy, with the outcomes of the policies it applies.
     */
    public static class PolicyResult {

        private final PolicyEntity policy;
        private final boolean granted;
        private final List<PolicyResult> associated;

        PolicyResult(PolicyEntity policy, boolean granted, List<PolicyResult> associated) {
            this.policy = policy;
            this.granted = granted;
            this.associated = associated;
        }

        public PolicyEntity getPolicy() {
            return policy;
        }

        public boolean isGranted() {
            return granted;
        }

        public List<PolicyResult> getAssociated() {
            return associated;
        }
    }

    /**
     * The decision on a permission: the permissions evaluated and the scopes granted.
     */
    public static class Result {

        private final ResourcePermission permission;
        private final List<PolicyResult> results;
        private final Set<ScopeEntity> grantedScopes;
        private final boolean granted;

        Result(ResourcePermission permission, List<PolicyResult> results, Set<ScopeEntity> grantedScopes, boolean granted) {
            this.permission = permission;
            this.results = results;
            this.grantedScopes = grantedScopes;
            this.granted = granted;
        }

        public ResourcePermission getPermission() {
            return permission;
        }

        public List<PolicyResult> getResults() {
            return results;
        }

        public Set<ScopeEntity> getGrantedScopes() {
            return grantedScopes;
        }

        public boolean isGranted() {
            return granted;
        }
    }

    public Result evaluate(ResourcePermission permission, EvaluationContext context) {
        ResourceServerEntity server = permission.getResourceServer();
        ResourceEntity resource = permission.getResource();
        List<ScopeEntity> asked = permission.getScopes();
        // A disabled server grants every asked scope without evaluating anything, so the result
        // carries no policy results.
        if (server.getPolicyEnforcementMode() == PolicyEnforcementMode.DISABLED) {
            return new Result(permission, List.of(), new LinkedHashSet<>(asked), true);
        }
        // Under PERMISSIVE a scope or resource that no permission covers is granted; under
        // ENFORCING it is denied.
        boolean permissive = server.getPolicyEnforcementMode() == PolicyEnforcementMode.PERMISSIVE;
        List<PolicyResult> results = new ArrayList<>();
        for (PolicyEntity policy : permissionsOf(authorization.getStoreFactory(), server, resource, asked)) {
            results.add(evaluate(policy, permission, context));
        }
        Set<ScopeEntity> granted = new LinkedHashSet<>();
        boolean resourceGranted;
        // Asked is empty only when no scope was named and the resource has none, since
        // ResourcePermission falls back to the resource's scopes; then all permissions are decided
        // together.
        if (asked.isEmpty()) {
            resourceGranted = results.isEmpty() ? permissive
                    : decide(server.getDecisionStrategy(), results.stream().map(PolicyResult::isGranted).collect(Collectors.toList()));
        } else {
            // Each asked scope is decided only by the permissions that cover it. Example under
            // UNANIMOUS, asked view and edit, a granted resource permission and a denied scope
            // permission on edit: view gets [true] and is granted, edit gets [true, false] and is
            // denied.
            for (ScopeEntity scope : asked) {
                List<Boolean> relevant = results.stream().filter(r -> scopesOf(r.getPolicy(), asked).contains(scope))
                        .map(PolicyResult::isGranted).collect(Collectors.toList());
                if (relevant.isEmpty() ? permissive : decide(server.getDecisionStrategy(), relevant)) {
                    granted.add(scope);
                }
            }
            // The resource counts as granted when at least one scope is.
            resourceGranted = !granted.isEmpty();
        }
        String userId = context.getUser() == null ? null : context.getUser().getId();
        // The owner and ticket rules skip anonymous requests and resources owned by the resource
        // server itself, whose owner is the server id.
        if (userId != null && !resource.getOwner().equals(server.getId())) {
            if (userId.equals(resource.getOwner())) {
                // The owner gets every asked scope, whatever the permissions decided.
                granted.addAll(asked);
                resourceGranted = true;
            } else {
                // Only tickets with a granted timestamp, for this resource and this requester,
                // count.
                for (PermissionTicketEntity ticket : authorization.getStoreFactory().query("select t from PermissionTicketEntity t"
                        + " where t.resource = :resource and t.requester = :requester and t.grantedTimestamp is not null",
                        PermissionTicketEntity.class).setParameter("resource", resource).setParameter("requester", userId)
                        .getResultList()) {
                    // A ticket without a scope grants every asked scope; one with a scope adds it
                    // only when it was asked.
                    if (ticket.getScope() == null) {
                        granted.addAll(asked);
                        resourceGranted = true;
                    } else if (asked.contains(ticket.getScope())) {
                        granted.add(ticket.getScope());
                        resourceGranted = true;
                    }
                }
            }
        }
        return new Result(permission, results, granted, resourceGranted);
    }

    /**
     * The outcome of a policy: its provider's decision, inverted by a negative logic.
     */
    public PolicyResult evaluate(PolicyEntity policy, ResourcePermission permission, EvaluationContext context) {
        // Each policy gets a fresh Evaluation that starts denied, and its provider grants it or
        // not.
        Evaluation evaluation = new Evaluation(authorization, permission, context, policy, this);
        PolicyProviderFactory factory = authorization.getProviderFactory(policy.getType());
        // With no factory for the type no provider runs, and the evaluation stays denied before
        // the logic is applied.
        if (factory != null) {
            factory.create(authorization).evaluate(evaluation);
        }
        // The logic flips the provider's answer: granted with NEGATIVE logic becomes denied, and
        // denied becomes granted.
        boolean granted = evaluation.isGranted() != (policy.getLogic() == Logic.NEGATIVE);
        return new PolicyResult(policy, granted, evaluation.getAssociatedResults());
    }

    public static boolean decide(DecisionStrategy strategy, Collection<Boolean> outcomes) {
        // Counts grants and denials; [true, false, true] gives 2 and 1, so AFFIRMATIVE and
        // CONSENSUS grant while UNANIMOUS denies. A tie such as [true, false] fails CONSENSUS, and
        // an empty collection is denied under every strategy.
        long grants = outcomes.stream().filter(Boolean::booleanValue).count();
        long denies = outcomes.size() - grants;
        // A null strategy is treated as UNANIMOUS.
        switch (strategy == null ? DecisionStrategy.UNANIMOUS : strategy) {
            case AFFIRMATIVE:
                return grants > 0;
            case CONSENSUS:
                return grants > denies;
            default:
                return grants > 0 && denies == 0;
        }
    }

    // the scopes asked that a permission decides on: all of them for a resource permission
    private static Set<ScopeEntity> scopesOf(PolicyEntity permission, List<ScopeEntity> asked) {
        // Resource permissions and permissions without scopes decide on every asked scope; others
        // decide on the asked scopes they name, in asked order. Example: asked [view, edit] and
        // permission scopes {edit, delete} give {edit}.
        if ("resource".equals(permission.getType()) || permission.getScopes().isEmpty()) {
            return new LinkedHashSet<>(asked);
        }
        return asked.stream().filter(permission.getScopes()::contains).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /**
     * The permissions of a resource server that apply to a resource and scopes: those naming the resource, the
     * resource permissions of its type, and the scope permissions of one of the scopes (on no resource in
     * particular, or on this one).
     */
    public static List<PolicyEntity> permissionsOf(StoreFactory store, ResourceServerEntity server, ResourceEntity resource,
            Collection<ScopeEntity> scopes) {
        // Loads every permission of the server of the three types, ordered by name, then filters
        // them in memory against this resource and these scopes.
        return store.query("select p from PolicyEntity p where p.resourceServer = :server and p.type in :types order by p.name",
                PolicyEntity.class).setParameter("server", server).setParameter("types", PERMISSION_TYPES).getResultStream()
                .filter(p -> {
                    boolean named = p.getResources().contains(resource);
                    boolean someScope = p.getScopes().stream().anyMatch(scopes::contains);
                    switch (p.getType()) {
                        case "resource":
                            // A resource permission applies when it names the resource, or names
                            // none and its defaultResourceType equals the resource's type; a
                            // resource with no type matches no typed permission.
                            return named || p.getResources().isEmpty() && resource.getType() != null
                                    && resource.getType().equals(p.getConfig().get("defaultResourceType"));
                        case "scope":
                            // A scope permission needs a scope in common and must name this
                            // resource or no resource.
                            return someScope && (named || p.getResources().isEmpty());
                        default:
                            // The remaining type, uma, must name the resource and either have no
                            // scopes or share one.
                            return named && (p.getScopes().isEmpty() || someScope);
                    }
                }).collect(Collectors.toList());
    }
}
