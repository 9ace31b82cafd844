/*
 * Holds two runtime settings read from a SmallRye ConfigMappingContext: an optional Boolean under
 * enable and a required boolean under enabled. The mapping constructor builds each full key on the
 * context's shared name builder, looks the value up, and then trims the builder back, so the
 * caller's prefix is left as it was found. A lookup failure goes to the context's problem report
 * instead of stopping construction, so the later field is still read.
 */
package io.quarkus.swaggerui.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SwaggerUiRuntimeConfig$$CMImpl implements SwaggerUiRuntimeConfig {

    private Optional enable;
    private boolean enabled;

    /**
     * Relative key of each mapped property paired with its default as text, null where none is
     * set; enabled defaults to "true".
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(3);

    static {
        PROPERTIES.put("enable", null);
        PROPERTIES.put("enabled", "true");
    }

    public SwaggerUiRuntimeConfig$$CMImpl() {
    }

    public SwaggerUiRuntimeConfig$$CMImpl(final ConfigMappingContext mappingContext) {
        final StringBuilder nameBuilder = mappingContext.getNameBuilder();
        final int len = nameBuilder.length();
        // Forcing kebab-case and non-get-prefixed method names fixes how propertyName turns method
        // names into keys for both lookups below.
        mappingContext.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mappingContext.applyBeanStyleGetters(false);
        final Function propertyName = mappingContext.propertyName();
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            // With an empty prefix no dot is added, so the key is just enable; with the prefix
            // "a.b" the builder holds "a.b.enable".
            nameBuilder.append((String) propertyName.apply("enable"));
            this.enable = (Optional) ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(),
                    Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        // Cutting back to the saved prefix length makes the next key "a.b.enabled" rather than
        // "a.b.enable.enabled".
        nameBuilder.setLength(len);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("enabled"));
            // The Boolean is unboxed into a primitive, so a null result would throw
            // NullPointerException, which this catch reports like any other lookup failure.
            this.enabled = (Boolean) ObjectCreator.value(mappingContext, nameBuilder.toString(),
                    Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);
    }

    @Override
    public Optional enable() {
        return enable;
    }

    @Override
    public boolean enabled() {
        return enabled;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        else if (o == null || getClass() != o.getClass())
            return false;
        SwaggerUiRuntimeConfig$$CMImpl that = (SwaggerUiRuntimeConfig$$CMImpl) o;
        return Objects.equals(enable(), that.enable())
                && enabled() == that.enabled();
    }

    @Override
    public int hashCode() {
        return Objects.hash(enable, enabled);
    }
}
