/*
 * Decides a flow condition by comparing one configured attribute of the current user with one
 * expected value. When include_group_attributes is on, it also compares the user's groups and each
 * of their ancestor groups. The answer is then flipped when the not setting is true.
 */
package org.keycloak.authentication.authenticators.conditional;

import java.util.Map;
import java.util.Objects;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.models.AuthenticatorConfigModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.UserModel;

/**
 * "Condition - user attribute": matches when the user's attribute_name has the attribute_expected_value (or, with
 * include_group_attributes, one of the user's groups or their parents has it); not turns the result over.
 */
public class ConditionalUserAttributeValue implements ConditionalAuthenticator {

    @Override
    public boolean matchCondition(AuthenticationFlowContext context) {
        UserModel user = context.getUser();
        AuthenticatorConfigModel config = context.getAuthenticatorConfig();
        if (user == null || config == null) {
            return false;
        }
        Map<String, String> values = config.getConfig();
        String name = values.get("attribute_name");
        String expected = values.get("attribute_expected_value");
        // An exact, case-sensitive match on any one value of a multi-valued attribute counts.
        // Objects.equals lets a null expected value match only a null stored value.
        boolean result = user.getAttributeStream(name).anyMatch(v -> Objects.equals(v, expected));
        // Group attributes are read only when the user's own attributes miss, since walking every
        // group chain is the costly part.
        if (!result && Boolean.parseBoolean(values.get("include_group_attributes"))) {
            result = user.getGroupsStream().anyMatch(group -> groupHas(group, name, expected));
        }
        // Inequality works as XOR here: with not true, a match gives false and a miss gives true.
        // A missing user or config has already returned false above, whatever not says.
        return result != Boolean.parseBoolean(values.get("not"));
    }

    private static boolean groupHas(GroupModel group, String name, String expected) {
        // Climbs through getParent until it reaches a group whose parent is null, so an attribute
        // set on a group also counts for every subgroup below it.
        for (GroupModel g = group; g != null; g = g.getParent()) {
            if (g.getAttributeStream(name).anyMatch(v -> Objects.equals(v, expected))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean requiresUser() {
        return true;
    }

    @Override
    public void close() {
    }
}
