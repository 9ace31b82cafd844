/*
 * Implements ShutdownConfig by reading two optional Duration properties, delay and timeout, from a
 * SmallRye ConfigMappingContext. The mapping constructor appends each property's kebab-case name
 * to the context's shared name builder and looks the value up under the resulting key. It then
 * cuts the builder back to its starting length, so the next property and the caller see the
 * original prefix. A lookup failure is reported to the context instead of thrown, and equals and
 * hashCode compare both values.
 */
package io.quarkus.runtime.shutdown;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class ShutdownConfig$$CMImpl implements ShutdownConfig {

    private Optional<Duration> delay;
    private Optional<Duration> timeout;

    /**
     * Keys are the mapped property names; both values are null here, so no default string is
     * recorded for either property.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(3);

    static {
        PROPERTIES.put("delay", null);
        PROPERTIES.put("timeout", null);
    }

    /**
     * Leaves both fields null; only the ConfigMappingContext constructor fills them.
     */
    public ShutdownConfig$$CMImpl() {
    }

    public ShutdownConfig$$CMImpl(final ConfigMappingContext mappingContext) {

        final StringBuilder nameBuilder = mappingContext.getNameBuilder();
        // Prefix length saved so that each property's suffix can be removed again after its
        // lookup.
        int len = nameBuilder.length();
        mappingContext.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mappingContext.applyBeanStyleGetters(false);

        Function<String, String> propertyNameFunction;
        propertyNameFunction = mappingContext.propertyName();
        try {
            // A dot is added only when there is a prefix: with prefix "quarkus.shutdown" the key
            // becomes "quarkus.shutdown.delay", while an empty builder gives just "delay".
            if (0 != nameBuilder.length()) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("delay"));

            this.delay = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(),
                    Duration.class, null);
        } catch (RuntimeException e) {
            // The problem is collected by the context and construction goes on, so delay stays
            // null and timeout is still read.
            mappingContext.reportProblem(e);
        }
        // Must run whether or not the lookup failed, or the timeout key would be built on top of
        // the delay key.
        nameBuilder.setLength(len);

        try {
            if (0 != nameBuilder.length()) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("timeout"));

            this.timeout = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(),
                    Duration.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(len);
    }

    public Optional<Duration> delay() {
        return this.delay;
    }

    public Optional<Duration> timeout() {
        return this.timeout;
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

        ShutdownConfig$$CMImpl impl = (ShutdownConfig$$CMImpl) o;
        return Objects.equals(delay(), impl.delay()) && Objects.equals(timeout(), impl.timeout());
    }

    public int hashCode() {
        // Reads the fields directly, which hold the same values the accessors return and that
        // equals compares.
        return Objects.hash(delay, timeout);
    }
}
