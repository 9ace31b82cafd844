/*
 * Factory for the GitLab social provider: getId and getName identify it, and create wraps a stored
 * IdentityProviderModel in an OIDCIdentityProviderConfig for a new GitLabIdentityProvider.
 */
package org.keycloak.social.gitlab;

import org.keycloak.broker.oidc.OIDCIdentityProviderConfig;
import org.keycloak.broker.provider.AbstractIdentityProviderFactory;
import org.keycloak.broker.social.SocialIdentityProviderFactory;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;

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

    @Override
    public GitLabIdentityProvider create(KeycloakSession session, IdentityProviderModel model) {
        // Each call builds a fresh config from the model, and the GitLabIdentityProvider
        // constructor then overwrites its endpoint settings.
        return new GitLabIdentityProvider(session, new OIDCIdentityProviderConfig(model));
    }

    @Override
    public OIDCIdentityProviderConfig createConfig() {
        // An empty OIDC configuration, with no endpoints set until a provider is constructed from
        // it.
        return new OIDCIdentityProviderConfig();
    }
}
