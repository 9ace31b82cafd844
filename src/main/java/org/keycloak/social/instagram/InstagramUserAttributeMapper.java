/*
 * Attribute mapper for the "instagram" provider: the mapping logic comes from
 * AbstractJsonUserAttributeMapper, and this class only gives its id and its single compatible
 * provider id.
 */
package org.keycloak.social.instagram;

import org.keycloak.broker.oidc.mappers.AbstractJsonUserAttributeMapper;

public class InstagramUserAttributeMapper extends AbstractJsonUserAttributeMapper {

    public static final String PROVIDER_ID = "instagram-user-attribute-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"instagram"};

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String[] getCompatibleProviders() {
        return COMPATIBLE_PROVIDERS;
    }
}
