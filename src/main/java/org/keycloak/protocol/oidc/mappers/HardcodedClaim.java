/*
 * Declares the hardcoded claim mapper type. Its options come in this order: claim name, fixed
 * claim value, JSON type of that value, then all five include-in-token switches.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class HardcodedClaim extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-hardcoded-claim-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        OIDCAttributeMapperHelper.addTokenClaimNameConfig(CONFIG_PROPERTIES);
        // No default, so the value is empty until set; per its help text, "true" and "false" stand
        // for booleans.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("claim.value", "Claim value",
                "Value of the claim you want to hard code. 'true' and 'false' can be used for boolean values.",
                ProviderConfigProperty.STRING_TYPE, null));
        // The JSON type picks among String, long, int, boolean and JSON, which tells the token how
        // to read the claim value.
        OIDCAttributeMapperHelper.addJsonTypeConfig(CONFIG_PROPERTIES);
        OIDCAttributeMapperHelper.addIncludeInTokensConfig(CONFIG_PROPERTIES, true, true, true, true, true);
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "Hardcoded claim";
    }

    @Override
    public String getHelpText() {
        return "Hardcode a claim into the token.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
