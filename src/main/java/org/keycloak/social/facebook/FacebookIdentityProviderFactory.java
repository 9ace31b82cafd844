package org.keycloak.social.facebook;

import org.keycloak.broker.provider.AbstractIdentityProviderFactory;
import org.keycloak.broker.social.SocialIdentityProviderFactory;

public class FacebookIdentityProviderFactory extends AbstractIdentityProviderFactory implements SocialIdentityProviderFactory {

    public static final String PROVIDER_ID = "facebook";

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getName() {
        return "Facebook";
    }
}
