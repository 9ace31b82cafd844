/*
 * Factory for the Google social provider: getId and getName identify it, and create wraps a stored
 * IdentityProviderModel in an OIDCIdentityProviderConfig for a new GoogleIdentityProvider.
 */
package org.keycloak.social.google;

import org.keycloak.broker.oidc.OIDCIdentityProviderConfig;
import org.keycloak.broker.provider.AbstractIdentityProviderFactory;
import org.keycloak.broker.social.SocialIdentityProviderFactory;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;

public class GoogleIdentityProviderFactory extends AbstractIdentityProviderFactory implements SocialIdentityProviderFactory {

    /**
     * GoogleUserAttributeMapper lists this same "google" string as its compatible provider, so the
     * two values must change together.
     */
    public static final String PROVIDER_ID = "google";

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getName() {
        return "Google";
    }

    @Override
    public GoogleIdentityProvider create(KeycloakSession session, IdentityProviderModel model) {
        return new GoogleIdentityProvider(session, new OIDCIdentityProviderConfig(model));
    }

    @Override
    public OIDCIdentityProviderConfig createConfig() {
        return new OIDCIdentityProviderConfig();
    }
}
