/*
 * Declares the role list mapper, which writes the user's role names as attribute values. Its
 * static initializer adds the three common attribute options first and then the single-attribute
 * switch. It sits in the role mapper category even though it uses the attribute options.
 */
package org.keycloak.protocol.saml.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class RoleListMapper extends AbstractSAMLProtocolMapper {

    public static final String PROVIDER_ID = "saml-role-list-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        AttributeStatementHelper.setConfigProperties(CONFIG_PROPERTIES);
        // This uses the same key "single" as the group mapper. The default "true" puts all roles
        // in one multi-valued attribute; "false" gives one attribute per role.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("single", "Single Role Attribute",
                "If true, all roles will be stored under one attribute with multiple attribute values.",
                ProviderConfigProperty.BOOLEAN_TYPE, "true"));
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayCategory() {
        return ROLE_MAPPER_CATEGORY;
    }

    @Override
    public String getDisplayType() {
        return "Role list";
    }

    @Override
    public String getHelpText() {
        return "Role names are stored in an attribute value. There is either one attribute with multiple attribute values, or an attribute per role name depending on how you configure it. You can also specify the attribute name i.e. 'Role' or 'memberOf' being examples.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
