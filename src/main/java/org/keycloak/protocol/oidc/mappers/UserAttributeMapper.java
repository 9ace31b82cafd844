/*
 * Declares the mapper that maps a stored user attribute to a token claim, registered as
 * oidc-usermodel-attribute-mapper. The static block builds its settings once, in this order: the
 * attribute name, then the claim name and JSON type fields from OIDCAttributeMapperHelper, then
 * the include-in-tokens switches with all five flags true, then two boolean options for multiple
 * values and group aggregation.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class UserAttributeMapper extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-usermodel-attribute-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // The key user.attribute is also used by UserPropertyMapper, where it names a UserModel
        // property instead of an attribute.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("user.attribute", "User Attribute",
                "Name of stored user attribute which is the name of an attribute within the UserModel.attribute map.",
                ProviderConfigProperty.STRING_TYPE, null));
        OIDCAttributeMapperHelper.addTokenClaimNameConfig(CONFIG_PROPERTIES);
        OIDCAttributeMapperHelper.addJsonTypeConfig(CONFIG_PROPERTIES);
        OIDCAttributeMapperHelper.addIncludeInTokensConfig(CONFIG_PROPERTIES, true, true, true, true, true);
        // The default is the string "false", not a Boolean. The help text says that when it is
        // off, only the attribute's first value becomes the claim.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("multivalued", "Multivalued",
                "Indicates if attribute supports multiple values. If true, the list of all values of this attribute will be set as claim. If false, just first value will be set as claim",
                ProviderConfigProperty.BOOLEAN_TYPE, "false"));
        // Per its help text, aggregation adds the values from the user's groups and applies only
        // together with multivalued.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("aggregate.attrs", "Aggregate attribute values",
                "Indicates if attribute values should be aggregated with the same attributes from groups. If true, the values of the attribute in the groups of the user are added to the values of the user (multivalued only).",
                ProviderConfigProperty.BOOLEAN_TYPE, "false"));
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "User Attribute";
    }

    @Override
    public String getHelpText() {
        return "Map a custom user attribute to a token claim.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
