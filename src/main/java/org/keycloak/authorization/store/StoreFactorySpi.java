/*
 * Declares the internal authorization-persister provider type, pairing StoreFactory providers with
 * AuthorizationStoreFactory factories; the REST services obtain a store through
 * session.getProvider(StoreFactory.class).
 */
package org.keycloak.authorization.store;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class StoreFactorySpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "authorization-persister";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return StoreFactory.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return AuthorizationStoreFactory.class;
    }
}
