/*
 * Declares the audience mapper, which adds one audience to the assertion's audience conditions.
 * Its two options form a precedence pair, as their help texts state: a client chosen from the
 * client list, and a free-text audience used only when no client is chosen.
 */
package org.keycloak.protocol.saml.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class SAMLAudienceProtocolMapper extends AbstractSAMLProtocolMapper {

    public static final String PROVIDER_ID = "saml-audience-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // CLIENT_LIST_TYPE stores the chosen client's ID under included.client.audience, with no
        // default.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("included.client.audience", "Included Client Audience",
                "The Client ID of the specified audience client will be included in the audience conditions of the assertion.",
                ProviderConfigProperty.CLIENT_LIST_TYPE, null));
        // Per its help text this value counts only when included.client.audience is empty.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("included.custom.audience", "Included Custom Audience",
                "This is used just if 'Included Client Audience' is not filled. Specified value will be included in the audience conditions of the assertion.",
                ProviderConfigProperty.STRING_TYPE, null));
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayCategory() {
        return AUDIENCE_MAPPER_CATEGORY;
    }

    @Override
    public String getDisplayType() {
        return "Audience";
    }

    @Override
    public String getHelpText() {
        return "Add specified audience to the audience conditions in the assertion.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
