package org.keycloak.broker.provider;

import org.keycloak.provider.ConfiguredProvider;
import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;

/**
 * Maps what an identity provider tells about a user (claims, attributes, roles) onto the brokered user. Each mapper
 * type is its own factory.
 */
public interface IdentityProviderMapper extends Provider, ProviderFactory<IdentityProviderMapper>, ConfiguredProvider {

    /**
     * Stands for every identity provider type in {@link #getCompatibleProviders()}.
     */
    String ANY_PROVIDER = "*";

    /**
     * The identity provider type ids the mapper works with.
     */
    String[] getCompatibleProviders();

    String getDisplayCategory();

    String getDisplayType();
}
