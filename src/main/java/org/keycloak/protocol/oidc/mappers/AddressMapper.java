/*
 * Declares the address mapper type and its config. The list holds all five include-in-token
 * switches, then six user attribute names, one for each sub-claim of the address claim. Each name
 * defaults to its sub-claim's own name, so an attribute called street feeds street unless the
 * mapper is reconfigured. The options are built once in the static block, and every call of
 * getConfigProperties returns that same list.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class AddressMapper extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-address-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // All five flags are true, so every include switch is offered; the lightweight access
        // token switch is the one that defaults to false.
        OIDCAttributeMapperHelper.addIncludeInTokensConfig(CONFIG_PROPERTIES, true, true, true, true, true);
        // The keys follow the pattern user.attribute.<sub-claim>, and each default equals the
        // sub-claim, e.g. "formatted" maps to formatted.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("user.attribute.formatted", "User Attribute Name for Formatted Address",
                "Name of the user attribute, which will be used to map to the 'formatted' subclaim of the 'address' claim. Defaults to 'formatted'.",
                ProviderConfigProperty.STRING_TYPE, "formatted"));
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("user.attribute.street", "User Attribute Name for Street",
                "Name of the user attribute, which will be used to map to the 'street' subclaim of the 'address' claim. Defaults to 'street'.",
                ProviderConfigProperty.STRING_TYPE, "street"));
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("user.attribute.locality", "User Attribute Name for Locality",
                "Name of the user attribute, which will be used to map to the 'locality' subclaim of the 'address' claim. Defaults to 'locality'.",
                ProviderConfigProperty.STRING_TYPE, "locality"));
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("user.attribute.region", "User Attribute Name for Region",
                "Name of the user attribute, which will be used to map to the 'region' subclaim of the 'address' claim. Defaults to 'region'.",
                ProviderConfigProperty.STRING_TYPE, "region"));
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("user.attribute.postal_code", "User Attribute Name for Postal Code",
                "Name of the user attribute, which will be used to map to the 'postal_code' subclaim of the 'address' claim. Defaults to 'postal_code'.",
                ProviderConfigProperty.STRING_TYPE, "postal_code"));
        // Country is added last, so it is the final option in the returned list.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("user.attribute.country", "User Attribute Name for Country",
                "Name of the user attribute, which will be used to map to the 'country' subclaim of the 'address' claim. Defaults to 'country'.",
                ProviderConfigProperty.STRING_TYPE, "country"));
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "User Address";
    }

    @Override
    public String getHelpText() {
        return "Maps user address attributes (street, locality, region, postal_code, and country) to the OpenID Connect 'address' claim.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        // The same static, modifiable list is returned on every call, so a change made through it
        // would affect every instance.
        return CONFIG_PROPERTIES;
    }
}
