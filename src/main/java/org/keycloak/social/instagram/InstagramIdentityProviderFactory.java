package org.keycloak.social.instagram;

import org.keycloak.broker.provider.AbstractIdentityProviderFactory;
import org.keycloak.broker.social.SocialIdentityProviderFactory;

public class InstagramIdentityProviderFactory extends AbstractIdentityProviderFactory implements SocialIdentityProviderFactory {

    public static final String PROVIDER_ID = "instagram";

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getName() {
        return "Instagram";
    }
}
