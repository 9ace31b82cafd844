/*
 * Maps Keycloak's Config scopes onto MicroProfile property names. A scope is a prefix made of
 * kc.spi- and its dash-cased segments joined by "--", and nested scopes extend the prefix the same
 * way. Each lookup reads the live MicroProfile config, so values are not cached. The numeric and
 * boolean getters parse the string returned by get.
 */
package org.keycloak.quarkus.runtime.configuration;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.eclipse.microprofile.config.ConfigProvider;
import org.keycloak.Config;

/**
 * Keycloak's provider configuration read from the {@code kc.spi-<spi>--<provider>--<property>} options.
 */
public class MicroProfileConfigProvider implements Config.ConfigProvider {

    private static final String PREFIX = "kc.spi-";

    @Override
    public String getProvider(String spi) {
        // The chosen provider of an SPI is its scope's provider property; for example,
        // scope("hostname") reads kc.spi-hostname--provider.
        return scope(spi).get("provider");
    }

    @Override
    public Config.Scope scope(String... scope) {
        // For example, scope("userProfile", "declarativeUserProfile") gives the prefix
        // kc.spi-user-profile--declarative-user-profile--.
        return new MicroProfileScope(PREFIX + Arrays.stream(scope).map(MicroProfileScope::toDashCase).collect(Collectors.joining("--")) + "--");
    }

    static class MicroProfileScope implements Config.Scope {

        private final String prefix;

        MicroProfileScope(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public String get(String key) {
            return get(key, null);
        }

        @Override
        public String get(String key, String defaultValue) {
            // Three names are tried in turn: the dash-cased key, the key as given, then the
            // single-dash form. For example, key maxAge under kc.spi-cache--local-- tries
            // kc.spi-cache--local--max-age, then kc.spi-cache--local--maxAge, then
            // kc.spi-cache-local-max-age.
            org.eclipse.microprofile.config.Config config = ConfigProvider.getConfig();
            // the legacy form of the options joins spi, provider and property with single dashes
            return config.getOptionalValue(prefix + toDashCase(key), String.class)
                    .or(() -> config.getOptionalValue(prefix + key, String.class))
                    .or(() -> config.getOptionalValue(prefix.replace("--", "-") + toDashCase(key), String.class))
                    .orElse(defaultValue);
        }

        @Override
        public String[] getArray(String key) {
            String value = get(key);
            // Splits on commas and trims each entry; an unset key gives null, not an empty array.
            return value == null ? null : Arrays.stream(value.split(",")).map(String::trim).toArray(String[]::new);
        }

        @Override
        public Integer getInt(String key) {
            return getInt(key, null);
        }

        @Override
        public Integer getInt(String key, Integer defaultValue) {
            String value = get(key);
            // The default applies only when the key is unset; a non-numeric value throws
            // NumberFormatException.
            return value == null ? defaultValue : Integer.valueOf(value);
        }

        @Override
        public Long getLong(String key) {
            return getLong(key, null);
        }

        @Override
        public Long getLong(String key, Long defaultValue) {
            String value = get(key);
            return value == null ? defaultValue : Long.valueOf(value);
        }

        @Override
        public Boolean getBoolean(String key) {
            return getBoolean(key, null);
        }

        @Override
        public Boolean getBoolean(String key, Boolean defaultValue) {
            String value = get(key);
            // Boolean.valueOf turns anything but a case-insensitive "true" into false, so a
            // misspelt value reads as false rather than as the default.
            return value == null ? defaultValue : Boolean.valueOf(value);
        }

        @Override
        public Config.Scope scope(String... scope) {
            return new MicroProfileScope(prefix + Arrays.stream(scope).map(MicroProfileScope::toDashCase).collect(Collectors.joining("--")) + "--");
        }

        @Override
        public Set<String> getPropertyNames() {
            // Names come back relative to the scope, so kc.spi-cache--local--enabled gives
            // "enabled"; names of nested scopes under this prefix keep their remaining "--"
            // segments.
            return StreamSupport.stream(ConfigProvider.getConfig().getPropertyNames().spliterator(), false)
                    .filter(name -> name.startsWith(prefix)).map(name -> name.substring(prefix.length()))
                    .collect(Collectors.toSet());
        }

        // Provider properties are camelCase in code and kebab-case as options.
        private static String toDashCase(String key) {
            // For example, maxCacheSize becomes max-cache-size, while HTTPPort becomes httpport
            // because no lowercase letter or digit precedes a capital.
            return key.replaceAll("([a-z0-9])([A-Z])", "$1-$2").toLowerCase(Locale.ROOT);
        }
    }
}
