package org.keycloak.broker.oidc.mappers;

import java.util.List;

import org.keycloak.broker.provider.AbstractIdentityProviderMapper;
import org.keycloak.provider.ProviderConfigProperty;

public class UserAttributeMapper extends AbstractIdentityProviderMapper {

    public static final String PROVIDER_ID = "oidc-user-attribute-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"keycloak-oidc", "oidc"};

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("claim", "Claim",
                    "Name of claim to search for in token. You can reference nested claims using a '.', i.e. "
                    + "'address.locality'. To use dot (.) literally, escape it with backslash (\\.)",
                    ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("user.attribute", "User Attribute Name",
                    "User attribute name to store claim. Use email, lastName, and firstName to map to those "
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
        return "Attribute Importer";
    }

    @Override
    public String getHelpText() {
        return "Import declared claim if it exists in ID, access token or the claim set returned by the user "
                + "profile endpoint into the specified user property or attribute.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
