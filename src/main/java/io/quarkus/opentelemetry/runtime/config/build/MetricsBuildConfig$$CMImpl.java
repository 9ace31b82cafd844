/*
 * Binds the metrics build settings from a ConfigMappingContext: an optional enabled flag and a
 * list of exporter names read under the current name prefix. Each property appends a dot, only
 * when the prefix is non-empty, and its mapped name, reads the value, then cuts the shared builder
 * back. Failures are reported to the context instead of being thrown.
 */
package io.quarkus.opentelemetry.runtime.config.build;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class MetricsBuildConfig$$CMImpl implements MetricsBuildConfig {
    /**
     * Reference fields remain null when a read fails or the no-argument constructor is used, so
     * callers may see null here.
     */
    private Optional<Boolean> enabled;
    private List<String> exporter;

    private static final Map<String, String> PROPERTIES= new HashMap<String, String>(5);

    static {
        PROPERTIES.put("enabled", "false");
        PROPERTIES.put("exporter", "cdi");
        // The element form "exporter[*]" is listed with a null value.
        PROPERTIES.put("exporter[*]", null);
    }

    public MetricsBuildConfig$$CMImpl() {
    }

    public MetricsBuildConfig$$CMImpl(final ConfigMappingContext mappingContext) {
        StringBuilder mappingBuilder = mappingContext.getNameBuilder();
        // mappingBase records the prefix length so the builder can return to it after every
        // property. Example: prefix "m" with "enabled" gives "m.enabled", then the builder is cut
        // back to "m".
        int mappingBase = mappingBuilder.length();
        Function<String, String> property = mappingContext.propertyName();
        try {
            if (mappingBuilder.length() != 0) {
                mappingBuilder.append('.');
            }
            mappingBuilder.append(property.apply("enabled"));
            this.enabled = ObjectCreator.optionalValue(mappingContext, mappingBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException error) {
            mappingContext.reportProblem(error);
        }
        mappingBuilder.setLength(mappingBase);
        try {
            if (mappingBuilder.length() != 0) {
                mappingBuilder.append('.');
            }
            mappingBuilder.append(property.apply("exporter"));
            // Values are collected into a List of String; List.class names the container type.
            this.exporter = ObjectCreator.values(mappingContext, mappingBuilder.toString(), String.class, null, List.class);
        } catch (RuntimeException error) {
            mappingContext.reportProblem(error);
        }
        mappingBuilder.setLength(mappingBase);
    }

    @Override
    public Optional<Boolean> enabled() {
        return enabled;
    }

    @Override
    public List<String> exporter() {
        return exporter;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        MetricsBuildConfig$$CMImpl that = (MetricsBuildConfig$$CMImpl) other;
        // Both comparisons use Objects.equals, so null fields compare without throwing. hashCode
        // hashes the same two fields.
        return Objects.equals(enabled(), that.enabled()) &&
            Objects.equals(exporter(), that.exporter());
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled, exporter);
    }
}
