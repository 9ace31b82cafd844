/*
 * Declares the mapper type that puts claims requested with a value in the claims parameter into
 * the ID token. Its options are a claim name and a single ID token switch.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class ClaimsParameterWithValueIdTokenMapper extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-claims-param-value-idtoken-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // The claim name is added first, so it precedes the switch in the returned list.
        OIDCAttributeMapperHelper.addTokenClaimNameConfig(CONFIG_PROPERTIES);
        // Only the ID token flag is true; the other four switches are absent.
        OIDCAttributeMapperHelper.addIncludeInTokensConfig(CONFIG_PROPERTIES, true, false, false, false, false);
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "Claims parameter with value ID Token";
    }

    @Override
    public String getHelpText() {
        return "Claims specified by Claims parameter with value are put into an ID token.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
