/*
 * Attribute mapper for Stack Overflow: the mapping logic comes from
 * AbstractJsonUserAttributeMapper, and this class only gives its id and the compatible provider
 * id.
 */
package org.keycloak.social.stackoverflow;

import org.keycloak.broker.oidc.mappers.AbstractJsonUserAttributeMapper;

public class StackoverflowUserAttributeMapper extends AbstractJsonUserAttributeMapper {

    public static final String PROVIDER_ID = "stackoverflow-user-attribute-mapper";

    /**
     * This must equal the id under which the Stack Overflow provider is registered,
     * "stackoverflow", or the mapper will not pair with it.
     */
    private static final String[] COMPATIBLE_PROVIDERS = {"stackoverflow"};

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String[] getCompatibleProviders() {
        return COMPATIBLE_PROVIDERS;
    }
}
