/*
 * Declares the mapper registered as oidc-sub-mapper, described as adding the user id as the sub
 * claim. Its only settings are the include-in-tokens switches.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class SubMapper extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-sub-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // Same flags as SessionStateMapper except the first, which is false here.
        OIDCAttributeMapperHelper.addIncludeInTokensConfig(CONFIG_PROPERTIES, false, true, false, false, true);
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "Subject (sub)";
    }

    @Override
    public String getHelpText() {
        return "Add the 'sub' claim, the id of the user, to the token";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
