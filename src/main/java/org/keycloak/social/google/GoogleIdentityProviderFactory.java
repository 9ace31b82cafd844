package org.keycloak.social.google;

import org.keycloak.broker.provider.AbstractIdentityProviderFactory;
import org.keycloak.broker.social.SocialIdentityProviderFactory;

public class GoogleIdentityProviderFactory extends AbstractIdentityProviderFactory implements SocialIdentityProviderFactory {

    public static final String PROVIDER_ID = "google";

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getName() {
        return "Google";
    }
}
