package org.keycloak.broker.oidc;

import org.keycloak.broker.provider.AbstractIdentityProviderFactory;

public class OIDCIdentityProviderFactory extends AbstractIdentityProviderFactory {

    public static final String PROVIDER_ID = "oidc";

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getName() {
        return "OpenID Connect v1.0";
    }
}
