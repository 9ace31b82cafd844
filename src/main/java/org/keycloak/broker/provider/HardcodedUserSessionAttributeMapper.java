package org.keycloak.broker.provider;

import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class HardcodedUserSessionAttributeMapper extends AbstractIdentityProviderMapper {

    public static final String PROVIDER_ID = "hardcoded-user-session-attribute-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {ANY_PROVIDER};

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("attribute", "User Session Attribute",
                    "Name of user session attribute you want to hardcode", ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("attribute.value", "User Session Attribute Value",
                    "Value you want to hardcode", ProviderConfigProperty.STRING_TYPE, null));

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
        return "Hardcoded User Session Attribute";
    }

    @Override
    public String getHelpText() {
        return "When user is imported from provider, hardcode a value to a specific user session attribute.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
