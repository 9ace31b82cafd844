/*
 * Declares the user attribute mapper, which copies a custom user attribute into a SAML attribute.
 * Its static initializer orders the options as the user attribute name, the three common attribute
 * options, then the aggregation switch. getConfigProperties returns them in that order.
 */
package org.keycloak.protocol.saml.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class UserAttributeStatementMapper extends AbstractSAMLProtocolMapper {

    public static final String PROVIDER_ID = "saml-user-attribute-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("user.attribute", "User Attribute",
                "Name of stored user attribute which is the name of an attribute within the UserModel.attribute map.",
                ProviderConfigProperty.STRING_TYPE, null));
        // Called after the user attribute option so that the common options appear in the middle
        // of the list.
        AttributeStatementHelper.setConfigProperties(CONFIG_PROPERTIES);
        // Defaults to the string "false", so group values are not merged unless enabled.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("aggregate.attrs", "Aggregate attribute values",
                "Indicates if attribute values should be aggregated with the same attributes from groups.",
                ProviderConfigProperty.BOOLEAN_TYPE, "false"));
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
        return "User Attribute";
    }

    @Override
    public String getHelpText() {
        return "Map a custom user attribute to a to a SAML attribute.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
