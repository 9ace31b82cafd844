/*
 * Factory for the Facebook social provider: getId and getName identify it, and create turns a
 * stored IdentityProviderModel into a FacebookIdentityProvider over an OAuth 2 configuration read
 * from that model.
 */
package org.keycloak.social.facebook;

import org.keycloak.broker.oidc.OAuth2IdentityProviderConfig;
import org.keycloak.broker.provider.AbstractIdentityProviderFactory;
import org.keycloak.broker.social.SocialIdentityProviderFactory;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;

public class FacebookIdentityProviderFactory extends AbstractIdentityProviderFactory implements SocialIdentityProviderFactory {

    /**
     * FacebookUserAttributeMapper lists the same "facebook" string as its compatible provider, so
     * the two values must change together.
     */
    public static final String PROVIDER_ID = "facebook";

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getName() {
        return "Facebook";
    }

    @Override
    public FacebookIdentityProvider create(KeycloakSession session, IdentityProviderModel model) {
        return new FacebookIdentityProvider(session, new OAuth2IdentityProviderConfig(model));
    }

    @Override
    public OAuth2IdentityProviderConfig createConfig() {
        return new OAuth2IdentityProviderConfig();
    }
}
