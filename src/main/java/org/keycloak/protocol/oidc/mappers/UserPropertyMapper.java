/*
 * Declares the mapper that copies a built-in UserModel property, such as email, into a token
 * claim. It is registered as oidc-usermodel-property-mapper. Its settings are the property name,
 * the claim name, the JSON type, and the include-in-tokens switches, all added once in the static
 * block.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class UserPropertyMapper extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-usermodel-property-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // Stored under the key user.attribute although labelled Property. Per the help text, the
        // value names a getter, so 'email' refers to getEmail().
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("user.attribute", "Property",
                "Name of the property method in the UserModel interface. For example, a value of 'email' would reference the UserModel.getEmail() method.",
                ProviderConfigProperty.STRING_TYPE, null));
        OIDCAttributeMapperHelper.addTokenClaimNameConfig(CONFIG_PROPERTIES);
        OIDCAttributeMapperHelper.addJsonTypeConfig(CONFIG_PROPERTIES);
        // All five include-in-tokens flags are true, the same as UserAttributeMapper.
        OIDCAttributeMapperHelper.addIncludeInTokensConfig(CONFIG_PROPERTIES, true, true, true, true, true);
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "User Property";
    }

    @Override
    public String getHelpText() {
        return "Map a built in user property (email, firstName, lastName) to a token claim.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
