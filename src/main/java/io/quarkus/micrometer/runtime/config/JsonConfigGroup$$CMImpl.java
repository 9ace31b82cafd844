/*
 * Reads four settings from a SmallRye ConfigMappingContext into a JsonConfigGroup value:
 * bufferLength as Integer, enabled as Optional Boolean, expiry as Duration, and path as String.
 * For each one in turn, the constructor appends the converted name to the context's shared name
 * builder, reads the value, and cuts the builder back to its starting length. Reads are
 * independent, so the order only fixes which problems are reported first.
 */
package io.quarkus.micrometer.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class JsonConfigGroup$$CMImpl implements JsonConfigGroup {
    private Integer bufferLength;
    private Optional enabled;
    private Duration expiry;
    private String path;
    /**
     * Holds four entries with initial capacity 6; "P3D" is ISO-8601 text for three days.
     * getProperties hands out this same instance.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(6);

    static {
        PROPERTIES.put("buffer-length", "3");
        PROPERTIES.put("enabled", "false");
        PROPERTIES.put("expiry", "P3D");
        PROPERTIES.put("path", "metrics");
    }

    public JsonConfigGroup$$CMImpl() {
    }

    public JsonConfigGroup$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder = context.getNameBuilder();
        // This one starting length serves all four reads, since the builder is cut back to it
        // after each read.
        final int length = nameBuilder.length();
        final Function<String, String> fun = context.propertyName();
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(fun.apply("bufferLength"));
            // Each property has its own try, so a failing bufferLength is reported and leaves that
            // field null while enabled, expiry and path are still read.
            bufferLength = (Integer)ConfigMappingContext.ObjectCreator.<Integer>value(context, nameBuilder.toString(), Integer.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(fun.apply("enabled"));
            // Only enabled goes through optionalValue and is held as an Optional; the other three
            // use value.
            enabled = (Optional)ConfigMappingContext.ObjectCreator.<Boolean>optionalValue(context, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(fun.apply("expiry"));
            expiry = (Duration)ConfigMappingContext.ObjectCreator.<Duration>value(context, nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(fun.apply("path"));
            path = (String)ConfigMappingContext.ObjectCreator.<String>value(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // The final reset leaves the caller's prefix as it was on entry.
        nameBuilder.setLength(length);
    }

    @Override
    public Integer bufferLength() {
        return bufferLength;
    }

    @Override
    public Optional enabled() {
        return enabled;
    }

    @Override
    public Duration expiry() {
        return expiry;
    }

    @Override
    public String path() {
        return path;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final JsonConfigGroup$$CMImpl other = (JsonConfigGroup$$CMImpl) obj;
        // The fields are compared pairwise through the accessors, and any difference makes the
        // objects unequal.
        return Objects.equals(bufferLength(), other.bufferLength()) && Objects.equals(enabled(), other.enabled()) && Objects.equals(expiry(), other.expiry()) && Objects.equals(path(), other.path());
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, keeping the two consistent.
        return Objects.hash(bufferLength, enabled, expiry, path);
    }
}
