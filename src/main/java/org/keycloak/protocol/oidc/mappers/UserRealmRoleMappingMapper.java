/*
 * Declares the mapper that puts a user's realm roles into a token claim, registered as
 * oidc-usermodel-realm-role-mapper. The static block adds, in order: an optional role prefix, a
 * multivalued switch defaulting to "false", the claim name and JSON type fields, and the
 * include-in-tokens switches with every flag true.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class UserRealmRoleMappingMapper extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-usermodel-realm-role-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // Optional and without a default. Its help text says the prefix goes in front of each
        // realm role name.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("usermodel.realmRoleMapping.rolePrefix", "Realm Role prefix",
                "A prefix for each Realm Role (optional).",
                ProviderConfigProperty.STRING_TYPE, null));
        // Uses the same key and help text as the multivalued option of UserAttributeMapper.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("multivalued", "Multivalued",
                "Indicates if attribute supports multiple values. If true, the list of all values of this attribute will be set as claim. If false, just first value will be set as claim",
                ProviderConfigProperty.BOOLEAN_TYPE, "false"));
        // The helper fields come after the two role-specific ones, which sets their position in
        // the list.
        OIDCAttributeMapperHelper.addTokenClaimNameConfig(CONFIG_PROPERTIES);
        OIDCAttributeMapperHelper.addJsonTypeConfig(CONFIG_PROPERTIES);
        OIDCAttributeMapperHelper.addIncludeInTokensConfig(CONFIG_PROPERTIES, true, true, true, true, true);
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "User Realm Role";
    }

    @Override
    public String getHelpText() {
        return "Map a user realm role to a token claim.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
