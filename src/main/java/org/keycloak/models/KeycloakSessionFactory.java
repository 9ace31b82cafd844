package org.keycloak.models;

import java.util.Set;
import java.util.stream.Stream;

import org.keycloak.provider.InvalidationHandler;
import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

/**
 * Holds the SPIs and their provider factories for the life of the server and creates the sessions.
 */
public interface KeycloakSessionFactory extends InvalidationHandler {

    KeycloakSession create();

    Set<Spi> getSpis();

    Spi getSpi(Class<? extends Provider> providerClass);

    <T extends Provider> ProviderFactory<T> getProviderFactory(Class<T> clazz);

    <T extends Provider> ProviderFactory<T> getProviderFactory(Class<T> clazz, String id);

    Stream<ProviderFactory> getProviderFactoriesStream(Class<? extends Provider> clazz);

    long getServerStartupTimestamp();

    void close();
}
