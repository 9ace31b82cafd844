/*
 * Attribute mapper for LinkedIn: the mapping logic comes from AbstractJsonUserAttributeMapper, and
 * this class only gives its id and the compatible provider id.
 */
package org.keycloak.social.linkedin;

import org.keycloak.broker.oidc.mappers.AbstractJsonUserAttributeMapper;

public class LinkedInUserAttributeMapper extends AbstractJsonUserAttributeMapper {

    public static final String PROVIDER_ID = "linkedin-user-attribute-mapper";

    /**
     * The compatible id is "linkedin-openid-connect", not a bare "linkedin", so the mapper only
     * pairs with a provider registered under that exact id.
     */
    private static final String[] COMPATIBLE_PROVIDERS = {"linkedin-openid-connect"};

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String[] getCompatibleProviders() {
        return COMPATIBLE_PROVIDERS;
    }
}
