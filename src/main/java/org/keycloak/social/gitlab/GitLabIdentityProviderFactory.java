package org.keycloak.social.gitlab;

import org.keycloak.broker.provider.AbstractIdentityProviderFactory;
import org.keycloak.broker.social.SocialIdentityProviderFactory;

public class GitLabIdentityProviderFactory extends AbstractIdentityProviderFactory implements SocialIdentityProviderFactory {

    public static final String PROVIDER_ID = "gitlab";

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getName() {
        return "GitLab";
    }
}
