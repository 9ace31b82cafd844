/*
 * Grants when one of the user's groups is a configured group or, for entries with extendChildren,
 * lies anywhere below one.
 */
package org.keycloak.authorization.policy.provider.group;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.authorization.policy.provider.PolicyConfig;
import org.keycloak.models.GroupModel;
import org.keycloak.authorization.policy.evaluation.Evaluation;
import org.keycloak.authorization.policy.provider.PolicyProvider;

/**
 * Grants when the identity is a member of one of the groups of the policy, or of one of their subgroups when the
 * group extends to its children.
 */
public class GroupPolicyProvider implements PolicyProvider {

    @Override
    public void evaluate(Evaluation evaluation) {
        // Without a user there are no groups to check, so the evaluation stays denied.
        if (evaluation.getContext().getUser() == null) {
            return;
        }
        for (JsonNode item : PolicyConfig.array(evaluation.getPolicy(), "groups")) {
            String id = item.path("id").asText();
            // extendChildren defaults to false, which matches only the group itself.
            boolean children = item.path("extendChildren").asBoolean(false);
            if (evaluation.getContext().getUser().getGroupsStream().anyMatch(group -> memberOf(group, id, children))) {
                evaluation.grant();
                // The first matching entry grants and ends the check.
                return;
            }
        }
    }

    private static boolean memberOf(GroupModel group, String id, boolean children) {
        if (group.getId().equals(id)) {
            return true;
        }
        // Walks the ancestors only when children is set. Example: policy group a with
        // extendChildren and a user in c under b under a; c fails, then b, then a matches.
        for (GroupModel parent = group.getParent(); children && parent != null; parent = parent.getParent()) {
            if (parent.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void close() {
    }
}
