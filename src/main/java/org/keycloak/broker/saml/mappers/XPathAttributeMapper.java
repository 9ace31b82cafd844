package org.keycloak.broker.saml.mappers;

import java.util.List;

import org.keycloak.broker.provider.AbstractIdentityProviderMapper;
import org.keycloak.provider.ProviderConfigProperty;

public class XPathAttributeMapper extends AbstractIdentityProviderMapper {

    public static final String PROVIDER_ID = "saml-xpath-attribute-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"saml"};

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("attribute.name", "Attribute Name",
                    "Name of attribute to search for in assertion. You can leave this blank and specify a "
                    + "friendly name instead.", ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("attribute.friendly.name", "Friendly Name",
                    "Friendly name of attribute to search for in assertion. You can leave this blank and specify "
                    + "a name instead.", ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("attribute.xpath", "Attribute XPath",
                    "XPath expression to search for, relative to the attribute value node; namespaces of the "
                    + "assertion may be used.", ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("user.attribute", "User Attribute Name",
                    "User attribute name to store XPath value. Use email, lastName, and firstName to map to those "
                    + "predefined user properties.", ProviderConfigProperty.STRING_TYPE, null));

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
        return "Attribute Importer";
    }

    @Override
    public String getDisplayType() {
        return "XPath Attribute Importer";
    }

    @Override
    public String getHelpText() {
        return "Import attribute values found by an XPath expression in the SAML assertion into the specified "
                + "user property or attribute.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
