/*
 * Attribute mapper for the "facebook" provider: the mapping logic is inherited from
 * AbstractJsonUserAttributeMapper, and this class only supplies its own id and its single
 * compatible provider id.
 */
package org.keycloak.social.facebook;

import org.keycloak.broker.oidc.mappers.AbstractJsonUserAttributeMapper;

public class FacebookUserAttributeMapper extends AbstractJsonUserAttributeMapper {

    public static final String PROVIDER_ID = "facebook-user-attribute-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"facebook"};

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String[] getCompatibleProviders() {
        return COMPATIBLE_PROVIDERS;
    }
}
