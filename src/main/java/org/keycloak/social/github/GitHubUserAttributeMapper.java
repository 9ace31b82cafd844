/*
 * Attribute mapper for the "github" provider: the mapping logic comes from
 * AbstractJsonUserAttributeMapper, and this class only gives its id and its single compatible
 * provider id.
 */
package org.keycloak.social.github;

import org.keycloak.broker.oidc.mappers.AbstractJsonUserAttributeMapper;

public class GitHubUserAttributeMapper extends AbstractJsonUserAttributeMapper {

    public static final String PROVIDER_ID = "github-user-attribute-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"github"};

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String[] getCompatibleProviders() {
        return COMPATIBLE_PROVIDERS;
    }
}
