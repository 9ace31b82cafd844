/*
 * Declares the audience-resolve mapper type. It has no options beyond two include switches,
 * because the audience comes from the user's client roles as its help text describes.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class AudienceResolveProtocolMapper extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-audience-resolve-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // Only the access token and introspection flags are true; ID token, lightweight access
        // token and userinfo switches are absent.
        OIDCAttributeMapperHelper.addIncludeInTokensConfig(CONFIG_PROPERTIES, false, true, false, false, true);
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "Audience Resolve";
    }

    @Override
    public String getHelpText() {
        return "Adds all client_ids of \"allowed\" clients to the audience field of the token. Allowed client means the client for which user has at least one client role";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
