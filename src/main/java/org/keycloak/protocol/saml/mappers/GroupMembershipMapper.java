/*
 * Declares the group list mapper: its ID, category, texts and five config options. The option list
 * is built once in a static initializer and shared by all instances. It holds the three common
 * attribute options, then a switch for one multi-valued attribute, then a switch for full group
 * paths.
 */
package org.keycloak.protocol.saml.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class GroupMembershipMapper extends AbstractSAMLProtocolMapper {

    public static final String PROVIDER_ID = "saml-group-membership-mapper";

    /**
     * Filled once at class load. getConfigProperties returns this same mutable list, so a caller
     * that changes it changes it for every instance.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        AttributeStatementHelper.setConfigProperties(CONFIG_PROPERTIES);
        // The default is the string "true" under key "single": all groups go in one attribute with
        // several values; "false" gives one attribute per group.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("single", "Single Group Attribute",
                "If true, all groups will be stored under one attribute with multiple attribute values.",
                ProviderConfigProperty.BOOLEAN_TYPE, "true"));
        // With "true" a group is written as /top/level1/level2; with "false" only level2 is
        // written.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("full.path", "Full group path",
                "Include full path to group i.e. /top/level1/level2, false will just specify the group name",
                ProviderConfigProperty.BOOLEAN_TYPE, "true"));
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayCategory() {
        return ATTRIBUTE_STATEMENT_CATEGORY;
    }

    @Override
    public String getDisplayType() {
        return "Group list";
    }

    @Override
    public String getHelpText() {
        return "Group names are stored in an attribute value. There is either one attribute with multiple attribute values, or an attribute per group name depending on how you configure it. You can also specify the attribute name i.e. 'member' or 'memberOf' being examples.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
