package org.keycloak.broker.oidc;

import org.keycloak.broker.provider.AbstractIdentityProviderFactory;

public class KeycloakOIDCIdentityProviderFactory extends AbstractIdentityProviderFactory {

    public static final String PROVIDER_ID = "keycloak-oidc";

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getName() {
        return "Keycloak OpenID Connect";
    }
}
