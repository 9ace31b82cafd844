package org.keycloak.broker.provider;

import org.keycloak.provider.ProviderFactory;

public interface IdentityProviderFactory extends ProviderFactory<IdentityProvider> {

    /**
     * The name of the provider type as the admin console lists it.
     */
    String getName();
}
