/*
 * Declares the ACR mapper type by its id, display texts and config options. It has no claim name
 * option, only switches for the ID token, the access token and introspection.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class AcrProtocolMapper extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-acr-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // The flags are in the order ID token, access token, lightweight access token, userinfo,
        // introspection; the two false ones leave out the lightweight and userinfo switches.
        OIDCAttributeMapperHelper.addIncludeInTokensConfig(CONFIG_PROPERTIES, true, true, false, false, true);
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "Authentication Context Class Reference (ACR)";
    }

    @Override
    public String getHelpText() {
        return "Maps the achieved LoA (Level of Authentication) to the 'acr' claim of the token";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
