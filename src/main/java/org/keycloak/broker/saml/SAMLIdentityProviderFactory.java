package org.keycloak.broker.saml;

import org.keycloak.broker.provider.AbstractIdentityProviderFactory;

public class SAMLIdentityProviderFactory extends AbstractIdentityProviderFactory {

    public static final String PROVIDER_ID = "saml";

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getName() {
        return "SAML v2.0";
    }
}
