package org.keycloak.broker.oidc.mappers;

import java.util.List;

import org.keycloak.broker.provider.AbstractIdentityProviderMapper;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Imports a field of the JSON user profile a social provider returns into a user attribute.
 */
public abstract class AbstractJsonUserAttributeMapper extends AbstractIdentityProviderMapper {

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("jsonField", "Social Profile JSON Field Path",
                    "Path of field in Social provider User Profile JSON data to get value from. You can use dot "
                    + "notation for nesting and square brackets for array index. Eg. 'contact.address[0].country'.",
                    ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("userAttribute", "User Attribute Name",
                    "User attribute name to store information into.", ProviderConfigProperty.STRING_TYPE, null));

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
        return "Import user profile information if it exists in Social provider JSON data into the specified user attribute.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
