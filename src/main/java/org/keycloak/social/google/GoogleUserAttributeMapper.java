/*
 * Attribute mapper for the "google" provider: the mapping logic is inherited from
 * AbstractJsonUserAttributeMapper, and this class only supplies its own id and its single
 * compatible provider id.
 */
package org.keycloak.social.google;

import org.keycloak.broker.oidc.mappers.AbstractJsonUserAttributeMapper;

public class GoogleUserAttributeMapper extends AbstractJsonUserAttributeMapper {

    public static final String PROVIDER_ID = "google-user-attribute-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"google"};

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String[] getCompatibleProviders() {
        return COMPATIBLE_PROVIDERS;
    }
}
