package org.keycloak.social.paypal;

import org.keycloak.broker.provider.AbstractIdentityProviderFactory;
import org.keycloak.broker.provider.IdentityBrokerException;
import org.keycloak.broker.provider.IdentityProvider;
import org.keycloak.broker.social.SocialIdentityProviderFactory;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;

public class PayPalIdentityProviderFactory extends AbstractIdentityProviderFactory implements SocialIdentityProviderFactory {

    public static final String PROVIDER_ID = "paypal";

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getName() {
        return "PayPal";
    }

    @Override
    public IdentityProvider<?> create(KeycloakSession session, IdentityProviderModel model) {
        throw new IdentityBrokerException("identity provider " + PROVIDER_ID + " not available yet");
    }
}
