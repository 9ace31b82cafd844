/*
 * Declares the allowed-web-origins mapper type. It has no claim name option, only switches for the
 * access token and introspection.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class AllowedWebOriginsProtocolMapper extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-allowed-origins-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // Only the access token and introspection flags are true, so the ID token, lightweight
        // access token and userinfo switches are absent.
        OIDCAttributeMapperHelper.addIncludeInTokensConfig(CONFIG_PROPERTIES, false, true, false, false, true);
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "Allowed Web Origins";
    }

    @Override
    public String getHelpText() {
        return "Adds all allowed web origins to the 'allowed-origins' claim in the token";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
