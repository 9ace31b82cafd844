/*
 * Factory for the Microsoft social provider: getId and getName identify it, and create wraps a
 * stored IdentityProviderModel in an OAuth 2 configuration for a new MicrosoftIdentityProvider.
 */
package org.keycloak.social.microsoft;

import org.keycloak.broker.oidc.OAuth2IdentityProviderConfig;
import org.keycloak.broker.provider.AbstractIdentityProviderFactory;
import org.keycloak.broker.social.SocialIdentityProviderFactory;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;

public class MicrosoftIdentityProviderFactory extends AbstractIdentityProviderFactory implements SocialIdentityProviderFactory {

    /**
     * MicrosoftUserAttributeMapper lists this same "microsoft" string as its compatible provider,
     * so the two values must change together.
     */
    public static final String PROVIDER_ID = "microsoft";

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getName() {
        return "Microsoft";
    }

    @Override
    public MicrosoftIdentityProvider create(KeycloakSession session, IdentityProviderModel model) {
        // The provider's constructor reads "tenantId" from this config and rewrites its
        // authorization and token URLs.
        return new MicrosoftIdentityProvider(session, new OAuth2IdentityProviderConfig(model));
    }

    @Override
    public OAuth2IdentityProviderConfig createConfig() {
        return new OAuth2IdentityProviderConfig();
    }
}
