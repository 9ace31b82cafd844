/*
 * Attribute mapper for the "microsoft" provider: the mapping logic is inherited from
 * AbstractJsonUserAttributeMapper, and this class only supplies its id and its single compatible
 * provider id.
 */
package org.keycloak.social.microsoft;

import org.keycloak.broker.oidc.mappers.AbstractJsonUserAttributeMapper;

public class MicrosoftUserAttributeMapper extends AbstractJsonUserAttributeMapper {

    public static final String PROVIDER_ID = "microsoft-user-attribute-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"microsoft"};

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String[] getCompatibleProviders() {
        return COMPATIBLE_PROVIDERS;
    }
}
