/*
 * Declares the group membership mapper type. Its options come in this order: claim name, whether
 * to write full group paths, then all five include-in-token switches.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class GroupMembershipMapper extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-group-membership-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        OIDCAttributeMapperHelper.addTokenClaimNameConfig(CONFIG_PROPERTIES);
        // Defaults to "true", so groups appear as full paths such as /top/level1/level2 unless the
        // option is switched off.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("full.path", "Full group path",
                "Include full path to group i.e. /top/level1/level2, false will just specify the group name",
                ProviderConfigProperty.BOOLEAN_TYPE, "true"));
        // Every include switch is offered; the lightweight access token switch starts false and
        // the rest start true.
        OIDCAttributeMapperHelper.addIncludeInTokensConfig(CONFIG_PROPERTIES, true, true, true, true, true);
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "Group Membership";
    }

    @Override
    public String getHelpText() {
        return "Map user group membership";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
