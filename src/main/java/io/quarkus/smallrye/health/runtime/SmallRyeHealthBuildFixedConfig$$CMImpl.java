/*
 * Implements SmallRyeHealthBuildFixedConfig by reading the single boolean property
 * include-problem-details from a ConfigMappingContext. The builder steps match the shutdown
 * mapping: it appends the kebab-case name to the shared prefix, reads the value, and restores the
 * prefix length. Any failure is reported to the context.
 */
package io.quarkus.smallrye.health.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class SmallRyeHealthBuildFixedConfig$$CMImpl implements SmallRyeHealthBuildFixedConfig {
    private boolean includeProblemDetails;

    /**
     * Maps each property name to its default string, so include-problem-details defaults to
     * "false".
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(2);

    static {
        PROPERTIES.put("include-problem-details", "false");
    }

    public SmallRyeHealthBuildFixedConfig$$CMImpl() {
    }

    public SmallRyeHealthBuildFixedConfig$$CMImpl(final ConfigMappingContext mappingContext) {

        final StringBuilder nameBuilder = mappingContext.getNameBuilder();
        int len = nameBuilder.length();
        mappingContext.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mappingContext.applyBeanStyleGetters(false);

        Function<String, String> propertyNameFunction;
        propertyNameFunction = mappingContext.propertyName();
        try {
            if (0 != nameBuilder.length()) {
                nameBuilder.append('.');
            }
            // Under KEBAB_CASE the name "includeProblemDetails" becomes "include-problem-details",
            // matching the key in PROPERTIES.
            nameBuilder.append(propertyNameFunction.apply("includeProblemDetails"));

            // The value is required rather than Optional, and the Boolean is unboxed into the
            // primitive field; if it fails or is null, the resulting exception is caught below.
            this.includeProblemDetails = (Boolean) ConfigMappingContext.ObjectCreator.value(mappingContext,
                    nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            // The problem is reported to the context, and the field stays at its initial value,
            // false.
            mappingContext.reportProblem(e);
        }
        // Restores the caller's prefix, even after a failed lookup.
        nameBuilder.setLength(len);
    }

    public boolean includeProblemDetails() {
        return this.includeProblemDetails;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SmallRyeHealthBuildFixedConfig$$CMImpl impl = (SmallRyeHealthBuildFixedConfig$$CMImpl) o;
        // Primitive comparison, so no null handling is needed.
        return includeProblemDetails() == impl.includeProblemDetails();
    }

    public int hashCode() {
        // Boxes the primitive so that equal flags give equal hashes.
        return Objects.hash(includeProblemDetails);
    }
}
