/*
 * Gives provider code static access to the server configuration through a ConfigProvider. init
 * must run before any other static method, since each reads configProvider and would throw a
 * NullPointerException while it is null. Scopes nest through scope(...) and offer typed getters,
 * with or without defaults.
 */
package org.keycloak;

import java.util.Set;

/**
 * The server configuration as the providers see it: one scope per SPI and provider.
 */
public class Config {

    /**
     * A plain static field: written by init and read by every accessor.
     */
    private static ConfigProvider configProvider;

    public static void init(ConfigProvider provider) {
        configProvider = provider;
    }

    public static String getAdminRealm() {
        // Falls back to "master" when the admin scope has no realm key.
        return configProvider.scope("admin").get("realm", "master");
    }

    public static String getProvider(String spi) {
        String provider = configProvider.getProvider(spi);
        // A blank provider counts as unset: " " trims to empty and yields null.
        return provider == null || provider.trim().isEmpty() ? null : provider;
    }

    public static Scope scope(String... scope) {
        return configProvider.scope(scope);
    }

    public interface ConfigProvider {

        String getProvider(String spi);

        Scope scope(String... scope);
    }

    public interface Scope {

        String get(String key);

        String get(String key, String defaultValue);

        String[] getArray(String key);

        Integer getInt(String key);

        Integer getInt(String key, Integer defaultValue);

        Long getLong(String key);

        Long getLong(String key, Long defaultValue);

        Boolean getBoolean(String key);

        Boolean getBoolean(String key, Boolean defaultValue);

        Scope scope(String... scope);

        Set<String> getPropertyNames();
    }
}
