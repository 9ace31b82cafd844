/*
 * Assigns a brokered SAML user to a configured group when the assertion meets every attribute
 * condition in the mapper config. The condition is evaluated by
 * AdvancedAttributeToRoleMapper.hasAttributes, so both mappers share the "attributes" and
 * "are.attribute.values.regex" settings and their matching rules. The "group" setting is a group
 * path resolved against the realm on each call.
 */
package org.keycloak.broker.saml.mappers;

import java.util.List;

import java.util.Map;
import java.util.regex.Pattern;

import com.fasterxml.jackson.core.type.TypeReference;
import org.keycloak.broker.provider.AbstractIdentityProviderMapper;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.util.JsonSerialization;
import org.keycloak.models.GroupModel;
import org.keycloak.provider.ProviderConfigProperty;

public class AdvancedAttributeToGroupMapper extends AbstractIdentityProviderMapper {

    public static final String PROVIDER_ID = "saml-advanced-group-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"saml"};

    /**
     * These keys must stay in step with what hasAttributes reads. "attributes" defaults to an
     * empty JSON list, and an empty list satisfies the condition for any assertion.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("attributes", "Attributes",
                    "Name and (regex) value of the attributes to search for in token. The configured name of an "
                    + "attribute is searched in SAML attribute name and attribute friendly name fields. Every "
                    + "given attribute description must be met to set the role. If the attribute is an array, then "
                    + "the value must be contained in the array. If an attribute can be found several times, then "
                    + "one match is sufficient.", ProviderConfigProperty.MAP_TYPE, "[]"),
            new ProviderConfigProperty("are.attribute.values.regex", "Regex Attribute Values",
                    "If enabled attribute values are interpreted as regular expressions.",
                    ProviderConfigProperty.BOOLEAN_TYPE, null),
            new ProviderConfigProperty("group", "Group",
                    "Group to assign the user to if the condition matches.", ProviderConfigProperty.GROUP_TYPE, null));

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String[] getCompatibleProviders() {
        return COMPATIBLE_PROVIDERS;
    }

    @Override
    public String getDisplayCategory() {
        return "Group Importer";
    }

    @Override
    public String getDisplayType() {
        return "Advanced Attribute to Group";
    }

    @Override
    public String getHelpText() {
        return "If the set of attributes exists and can be matched, assign the user to the specified group.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public void importNewUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        // A path that resolves to no group makes the mapper do nothing rather than fail the
        // import.
        GroupModel group = RepresentationToModel.findGroupByPath(realm, mapperModel.getConfig().get("group"));
        // The group lookup comes first, and the attribute check runs only if the group exists.
        if (group != null && AdvancedAttributeToRoleMapper.hasAttributes(mapperModel, context)) {
            user.joinGroup(group);
        }
    }

    @Override
    public void updateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        // On each later login, membership follows the current assertion. The user joins when the
        // conditions hold and leaves when they no longer do, so a group joined earlier is left if
        // the IdP stops sending the attributes. An unresolvable path skips both steps and leaves
        // membership untouched.
        GroupModel group = RepresentationToModel.findGroupByPath(realm, mapperModel.getConfig().get("group"));
        if (group == null) {
            return;
        }
        if (AdvancedAttributeToRoleMapper.hasAttributes(mapperModel, context)) {
            user.joinGroup(group);
        } else {
            user.leaveGroup(group);
        }
    }
}
