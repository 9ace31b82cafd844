package org.keycloak.social.instagram;

import org.keycloak.broker.provider.AbstractIdentityProviderFactory;
import org.keycloak.broker.provider.IdentityBrokerException;
import org.keycloak.broker.provider.IdentityProvider;
import org.keycloak.broker.social.SocialIdentityProviderFactory;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;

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

    @Override
    public IdentityProvider<?> create(KeycloakSession session, IdentityProviderModel model) {
        throw new IdentityBrokerException("identity provider " + PROVIDER_ID + " not available yet");
    }
}
