/*
 * Declares the audience mapper type. It offers two ways to name the audience, a client picked from
 * a list or free text, followed by the include-in-token switches. Neither audience option has a
 * default, so both start empty.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class AudienceProtocolMapper extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-audience-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // Listed first; its help text makes the custom audience a fallback that applies only when
        // this field is empty.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("included.client.audience", "Included Client Audience",
                "The Client ID of the specified audience client will be included in audience (aud) field of the token. If there are existing audiences in the token, the specified value is just added to them. It won't override existing audiences.",
                ProviderConfigProperty.CLIENT_LIST_TYPE, null));
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("included.custom.audience", "Included Custom Audience",
                "This is used just if 'Included Client Audience' is not filled. Specified value will be included in audience (aud) field of the token. If there are existing audiences in the token, the specified value is just added to them. It won't override existing audiences.",
                ProviderConfigProperty.STRING_TYPE, null));
        // Userinfo is the one false flag, so it has no switch; lightweight access token is offered
        // and defaults to false.
        OIDCAttributeMapperHelper.addIncludeInTokensConfig(CONFIG_PROPERTIES, true, true, true, false, true);
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "Audience";
    }

    @Override
    public String getHelpText() {
        return "Add specified audience to the audience (aud) field of token";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
