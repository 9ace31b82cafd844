package org.keycloak.provider;

/**
 * Describes a service provider interface: its name, provider type and factory type.
 */
public interface Spi {

    boolean isInternal();

    String getName();

    Class<? extends Provider> getProviderClass();

    Class<? extends ProviderFactory> getProviderFactoryClass();

    default boolean isEnabled() {
        return true;
    }
}
