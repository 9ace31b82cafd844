package org.keycloak.broker.saml.mappers;

import java.util.List;

import org.keycloak.broker.provider.AbstractIdentityProviderMapper;
import org.keycloak.provider.ProviderConfigProperty;

public class UserAttributeMapper extends AbstractIdentityProviderMapper {

    public static final String PROVIDER_ID = "saml-user-attribute-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"saml"};

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES;

    static {
        ProviderConfigProperty attributeName = new ProviderConfigProperty("attribute.name", "Attribute Name",
                "Name of attribute to search for in assertion. You can leave this blank and specify a friendly "
                + "name instead.", ProviderConfigProperty.STRING_TYPE, null);
        ProviderConfigProperty attributeFriendlyName = new ProviderConfigProperty("attribute.friendly.name",
                "Friendly Name",
                "Friendly name of attribute to search for in assertion. You can leave this blank and specify a "
                + "name instead.", ProviderConfigProperty.STRING_TYPE, null);
        ProviderConfigProperty attributeNameFormat = new ProviderConfigProperty("attribute.name.format", "Name Format",
                "Name format of attribute to search for in assertion; leave it empty to match any format.",
                ProviderConfigProperty.LIST_TYPE, null);
        attributeNameFormat.setOptions(List.of(
                "ATTRIBUTE_FORMAT_BASIC",
                "ATTRIBUTE_FORMAT_URI",
                "ATTRIBUTE_FORMAT_UNSPECIFIED"));
        ProviderConfigProperty userAttribute = new ProviderConfigProperty("user.attribute", "User Attribute Name",
                "User attribute name to store saml attribute. Use email, lastName, and firstName to map to those "
                + "predefined user properties.", ProviderConfigProperty.STRING_TYPE, null);
        CONFIG_PROPERTIES = List.of(attributeName, attributeFriendlyName, attributeNameFormat, userAttribute);
    }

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
        return "Attribute Importer";
    }

    @Override
    public String getHelpText() {
        return "Import declared saml attribute if it exists in assertion into the specified user property or "
                + "attribute.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
