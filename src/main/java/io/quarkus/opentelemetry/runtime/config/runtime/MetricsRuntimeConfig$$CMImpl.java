/*
 * Binds the metrics export interval as a Duration. The context constructor builds the key under
 * the current name prefix, reads the value and reports any failure to the context instead of
 * throwing. equals and hashCode compare instances by that single value.
 */
package io.quarkus.opentelemetry.runtime.config.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

public class MetricsRuntimeConfig$$CMImpl implements MetricsRuntimeConfig {

    private Duration exportInterval;

    /**
     * Maps the relative key to default text, here 60s for export.interval. getProperties returns
     * this same map.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(2);
    static {
        PROPERTIES.put("export.interval", "60s");
    }

    public MetricsRuntimeConfig$$CMImpl() {
    }

    public MetricsRuntimeConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder;
        int nameLength;
        nameBuilder = context.getNameBuilder();
        nameLength = nameBuilder.length();
        context.propertyName();
        try {
            // With prefix p the key is p.export.interval; an empty builder gives export.interval
            // with no leading dot.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append("export.interval");
            this.exportInterval = ((Duration) ConfigMappingContext.ObjectCreator.<Duration>value(
                    context, nameBuilder.toString(), Duration.class, null));
        } catch (RuntimeException e) {
            // On failure exportInterval stays null and the problem is collected by the context.
            context.reportProblem(e);
        }
        // Restores the prefix so the caller's shared builder is unchanged.
        nameBuilder.setLength(nameLength);
    }

    @Override()
    public Duration exportInterval() {
        return exportInterval;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override()
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        final MetricsRuntimeConfig$$CMImpl other = (MetricsRuntimeConfig$$CMImpl) o;
        return (java.util.Objects.equals(exportInterval(), other.exportInterval()));
    }

    @Override()
    public int hashCode() {
        return java.util.Objects.hash(exportInterval);
    }
}
