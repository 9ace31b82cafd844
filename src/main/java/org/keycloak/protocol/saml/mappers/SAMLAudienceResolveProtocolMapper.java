/*
 * Declares the audience resolve mapper, which adds to the audience conditions the client IDs of
 * clients where the user holds at least one client role. It has no options.
 */
package org.keycloak.protocol.saml.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class SAMLAudienceResolveProtocolMapper extends AbstractSAMLProtocolMapper {

    public static final String PROVIDER_ID = "saml-audience-resolve-mapper";

    /**
     * No static initializer fills this list, so getConfigProperties returns an empty, mutable
     * list.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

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
        return "Audience Resolve";
    }

    @Override
    public String getHelpText() {
        return "Adds all client_ids of \"allowed\" clients to the audience conditions of the assertion. Allowed client means the client for which user has at least one client role";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
