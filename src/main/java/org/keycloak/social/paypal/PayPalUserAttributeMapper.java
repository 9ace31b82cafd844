/*
 * Attribute mapper for the "paypal" provider: the mapping logic is inherited from
 * AbstractJsonUserAttributeMapper, and this class only supplies its id and its single compatible
 * provider id.
 */
package org.keycloak.social.paypal;

import org.keycloak.broker.oidc.mappers.AbstractJsonUserAttributeMapper;

public class PayPalUserAttributeMapper extends AbstractJsonUserAttributeMapper {

    public static final String PROVIDER_ID = "paypal-user-attribute-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"paypal"};

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String[] getCompatibleProviders() {
        return COMPATIBLE_PROVIDERS;
    }
}
