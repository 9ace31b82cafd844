/*
 * Attribute mapper for the "openshift-v4" provider: the mapping logic comes from
 * AbstractJsonUserAttributeMapper, and this class only gives its id and its single compatible
 * provider id.
 */
package org.keycloak.social.openshift;

import org.keycloak.broker.oidc.mappers.AbstractJsonUserAttributeMapper;

public class OpenshiftV4AttributeMapper extends AbstractJsonUserAttributeMapper {

    public static final String PROVIDER_ID = "openshift-v4-user-attribute-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"openshift-v4"};

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String[] getCompatibleProviders() {
        return COMPATIBLE_PROVIDERS;
    }
}
