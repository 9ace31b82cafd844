package io.quarkus.micrometer.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/**
 * Turns the enabled setting into an Optional Boolean held by an HttpClientConfigGroup, reading it
 * through a SmallRye ConfigMappingContext. The constructor extends the context's shared name
 * builder with the key, reads the value, reports any error to the context, and restores the
 * builder's length before returning.
 */
public class HttpClientConfigGroup$$CMImpl implements HttpClientConfigGroup {
    private Optional enabled;
    private static final Map<String, String> PROPERTIES = new HashMap<>(2);

    static {
        PROPERTIES.put("enabled", null);
    }

    /**
     * The no-argument constructor reads nothing and leaves enabled null.
     */
    public HttpClientConfigGroup$$CMImpl() {
    }

    public HttpClientConfigGroup$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder = context.getNameBuilder();
        // Example: with an empty prefix (length 0), no dot is added, the builder holds only the
        // converted name for enabled, and setLength(0) empties it again.
        final int length = nameBuilder.length();
        final Function<String, String> fun = context.propertyName();
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(fun.apply("enabled"));
            enabled = (Optional)ConfigMappingContext.ObjectCreator.<Boolean>optionalValue(context, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            // The exception is reported, not thrown, so a bad value does not abort construction.
            context.reportProblem(e);
        }
        // Runs on every path, so the builder always ends at its starting length.
        nameBuilder.setLength(length);
    }

    @Override
    public Optional enabled() {
        return enabled;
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
        final HttpClientConfigGroup$$CMImpl other = (HttpClientConfigGroup$$CMImpl) obj;
        return Objects.equals(enabled(), other.enabled());
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled);
    }
}
