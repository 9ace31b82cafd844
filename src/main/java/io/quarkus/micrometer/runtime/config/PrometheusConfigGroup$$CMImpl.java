/*
 * Loads the registry flag, an optional enabled flag and a path from a ConfigMappingContext at
 * construction and returns them through accessors. Each property is read on the context's shared
 * name builder: a dot and the mapped key are appended to the current prefix, the value is looked
 * up, and the builder is cut back to its starting length. A failure on one property is reported to
 * the context rather than thrown, so the others are still read.
 */
package io.quarkus.micrometer.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class PrometheusConfigGroup$$CMImpl implements PrometheusConfigGroup {
    private boolean defaultRegistry;
    private Optional<Boolean> enabled;
    private String path;
    /**
     * Shared by every instance and returned as-is by getProperties; the keys are dashed property
     * names and the values are default text, or null where there is no default.
     */
    private static final Map<String, String> PROPERTIES = new HashMap(5);

    public PrometheusConfigGroup$$CMImpl() {
    }

    public PrometheusConfigGroup$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder = context.getNameBuilder();
        int length = nameBuilder.length();
        Function nameFunction = context.propertyName();

        try {
            // The dot goes in only after a non-empty prefix: prefix "a.b" gives "a.b.<key>", while
            // an empty prefix gives just "<key>".
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)nameFunction.apply("defaultRegistry"));
            this.defaultRegistry = (Boolean)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            // Reporting instead of rethrowing lets the remaining properties be read; this field
            // keeps its Java default of false.
            context.reportProblem(e);
        }

        // Without this reset the next key would be appended after this one, giving "a.b.<registry
        // key>.<enabled key>".
        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)nameFunction.apply("enabled"));
            this.enabled = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)nameFunction.apply("path"));
            this.path = (String)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(length);
    }

    public boolean defaultRegistry() {
        return this.defaultRegistry;
    }

    public Optional<Boolean> enabled() {
        return this.enabled;
    }

    public String path() {
        return this.path;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            PrometheusConfigGroup$$CMImpl that = (PrometheusConfigGroup$$CMImpl)o;
            // All three values must match, and the getClass test above makes subclass instances
            // unequal.
            return this.defaultRegistry() == that.defaultRegistry() && Objects.equals(this.enabled(), that.enabled()) && Objects.equals(this.path(), that.path());
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances hash alike.
        return Objects.hash(new Object[]{this.defaultRegistry, this.enabled, this.path});
    }

    // Property names mapped to their default values
    static {
        PROPERTIES.put("default-registry", "true");
        PROPERTIES.put("enabled", null);
        PROPERTIES.put("path", "metrics");
    }
}
