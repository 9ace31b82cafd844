/*
 * Grants a realm or client role when the SAML assertion meets a list of attribute conditions. It
 * reuses the grant and revoke flow of AttributeToRoleMapper and overrides only applies.
 * hasAttributes holds the matching logic and is package-visible, so AdvancedAttributeToGroupMapper
 * applies the same conditions to groups.
 */
package org.keycloak.broker.saml.mappers;

import java.util.List;

import java.util.Map;
import java.util.regex.Pattern;

import com.fasterxml.jackson.core.type.TypeReference;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.util.JsonSerialization;
import org.keycloak.provider.ProviderConfigProperty;

public class AdvancedAttributeToRoleMapper extends AttributeToRoleMapper {

    public static final String PROVIDER_ID = "saml-advanced-role-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"saml"};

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
            new ProviderConfigProperty("role", "Role",
                    "Role to grant to user if the condition matches. Click 'Select Role' button to browse roles, "
                    + "or just type it in the textbox. To reference a client role the syntax is "
                    + "clientname.clientrole, i.e. myclient.myrole", ProviderConfigProperty.ROLE_TYPE, null));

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
        return "Role Importer";
    }

    @Override
    public String getDisplayType() {
        return "Advanced Attribute to Role";
    }

    @Override
    public String getHelpText() {
        return "If the set of attributes exists and can be matched, grant the user the specified realm or client role.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    /**
     * Replaces the single-attribute check, so the inherited importNewUser and updateBrokeredUser
     * grant or revoke the role by the multi-attribute condition.
     */
    @Override
    protected boolean applies(IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
        return hasAttributes(mapperModel, context);
    }

    /**
     * Whether every configured attribute (by name or friendly name) has the value, or a value matching it as a regex.
     */
    static boolean hasAttributes(IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
        List<Map<String, String>> attributes;
        try {
            // The "attributes" setting is a JSON list of objects with "key" and "value" entries.
            // An absent setting parses as an empty list, for which the loop never runs and the
            // method returns true.
            attributes = JsonSerialization.mapper.readValue(mapperModel.getConfig().getOrDefault("attributes", "[]"),
                    new TypeReference<List<Map<String, String>>>() { });
        } catch (java.io.IOException e) {
            // A setting that is not JSON of this shape makes the whole check fail instead of
            // throwing.
            return false;
        }
        boolean regex = Boolean.parseBoolean(mapperModel.getConfig().get("are.attribute.values.regex"));
        for (Map<String, String> attribute : attributes) {
            String name = attribute.get("key");
            String expected = attribute.get("value");
            // Values are gathered with the key passed once as the attribute name and once as the
            // friendly name, in the argument order that AttributeToRoleMapper.applies uses. Either
            // kind of name can therefore satisfy a condition.
            List<String> values = new java.util.ArrayList<>(UserAttributeMapper.attributeValues(context, name, null, null));
            values.addAll(UserAttributeMapper.attributeValues(context, null, name, null));
            // With regex on, matches() requires the whole value to match. For the value "eng.*",
            // "engineering" passes, while plain comparison would fail it. A condition with no
            // value never matches, and one matching value among several is enough.
            boolean found = values.stream().anyMatch(v -> expected == null ? false
                    : regex ? Pattern.compile(expected).matcher(v).matches() : expected.equals(v));
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
