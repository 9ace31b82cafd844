/*
 * Implements OpenApiRuntimeConfig by reading its three properties from a ConfigMappingContext
 * once, in the constructor, under the prefix already held in the context's name builder, with
 * kebab-case names. For each property it adds a dot only when the prefix is non-empty, appends the
 * name, reads the value and then trims the builder back to the prefix. For example, with prefix
 * "a.b" the key read is "a.b.enabled", and with an empty prefix it is just "enabled". Read
 * failures are reported to the context instead of thrown, so every property is still tried.
 */
package io.quarkus.smallrye.openapi.runtime;

import io.smallrye.config.ConfigMapping.NamingStrategy;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

public class OpenApiRuntimeConfig$$CMImpl implements OpenApiRuntimeConfig {
    /**
     * Optional Boolean; left empty when the key is not set.
     */
    private Optional enable;

    /**
     * Read with value(), not optionalValue(); if reading fails, the problem is reported and the
     * field keeps Java's default of false.
     */
    private boolean enabled;

    private Optional servers;

    public OpenApiRuntimeConfig$$CMImpl() {
    }
    public OpenApiRuntimeConfig$$CMImpl(final ConfigMappingContext context$) {
        final StringBuilder nameBuilder$ = context$.getNameBuilder();
        // The prefix length, kept so that each property's suffix can be cut off before the next
        // one is appended.
        final int length$ = nameBuilder$.length();
        context$.applyNamingStrategy(NamingStrategy.KEBAB_CASE);
        context$.applyBeanStyleGetters(false);
        final Function propertyName$ = context$.propertyName();
        try {
            if (nameBuilder$.length() != 0) {
                nameBuilder$.append('.');
            }
            nameBuilder$.append((String) propertyName$.apply("enable"));
            enable = ConfigMappingContext.ObjectCreator.optionalValue(context$, nameBuilder$.toString(), Boolean.class, null);
        } catch (RuntimeException e$) {
            context$.reportProblem(e$);
        }
        nameBuilder$.setLength(length$);
        try {
            if (nameBuilder$.length() != 0) {
                nameBuilder$.append('.');
            }
            nameBuilder$.append((String) propertyName$.apply("enabled"));
            enabled = ConfigMappingContext.ObjectCreator.value(context$, nameBuilder$.toString(), Boolean.class, null);
        } catch (RuntimeException e$) {
            context$.reportProblem(e$);
        }
        nameBuilder$.setLength(length$);
        try {
            if (nameBuilder$.length() != 0) {
                nameBuilder$.append('.');
            }
            nameBuilder$.append((String) propertyName$.apply("servers"));
            // All values found for the key, as an Optional Set of Strings.
            servers = ConfigMappingContext.ObjectCreator.optionalValues(context$, nameBuilder$.toString(), String.class, null, Set.class);
        } catch (RuntimeException e$) {
            context$.reportProblem(e$);
        }
        nameBuilder$.setLength(length$);
    }
    
    public Optional enable() {
        return this.enable;
    }

    public boolean enabled() {
        return this.enabled;
    }

    public Optional servers() {
        return this.servers;
    }

    /**
     * Property names under the prefix mapped to their default values; a null entry means there is
     * no default, and only "enabled" has one ("true").
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(6);

    static {
        PROPERTIES.put("enable", null);
        PROPERTIES.put("enabled", "true");
        PROPERTIES.put("servers", null);
        // Name pattern for the indexed elements of the servers list.
        PROPERTIES.put("servers[*]", null);
    }

    public static Map<String, String> getProperties() {
        // Returns the shared static map itself.
        return PROPERTIES;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Equal only to an object of exactly this class, with the three values compared field by
        // field.
        if (o == null || getClass() != o.getClass()) return false;
        final OpenApiRuntimeConfig$$CMImpl that = (OpenApiRuntimeConfig$$CMImpl) o;
        return Objects.equals(this.enable(), that.enable()) &&
                this.enabled() == that.enabled() &&
                Objects.equals(this.servers(), that.servers());
    }

    @Override
    public int hashCode() {
        return Objects.hash(enable, enabled, servers);
    }
}
