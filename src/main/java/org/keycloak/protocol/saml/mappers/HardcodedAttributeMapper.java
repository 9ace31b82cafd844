/*
 * Declares the hardcoded attribute mapper, which puts a fixed value into the assertion's attribute
 * statement. Its option list holds the three common attribute options followed by the value
 * itself.
 */
package org.keycloak.protocol.saml.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class HardcodedAttributeMapper extends AbstractSAMLProtocolMapper {

    public static final String PROVIDER_ID = "saml-hardcode-attribute-mapper";

    /**
     * Built once at class load and returned as the same list to every caller.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        AttributeStatementHelper.setConfigProperties(CONFIG_PROPERTIES);
        // There is no default, so the value stays null until it is set.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("attribute.value", "Attribute value",
                "Value of the attribute you want to hard code.",
                ProviderConfigProperty.STRING_TYPE, null));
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
        return "Hardcoded attribute";
    }

    @Override
    public String getHelpText() {
        return "Hardcode an attribute into the SAML Assertion.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
