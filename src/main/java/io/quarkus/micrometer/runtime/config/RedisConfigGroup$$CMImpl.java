/*
 * Holds one optional enabled flag that is read from a ConfigMappingContext when the object is
 * constructed. The constructor appends a dot and the mapped key to the context's shared name
 * builder, looks the value up, then truncates the builder back to its original length. Any lookup
 * error goes to the context rather than being thrown.
 */
package io.quarkus.micrometer.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class RedisConfigGroup$$CMImpl implements RedisConfigGroup {
    private Optional<Boolean> enabled;
    private static final Map<String, String> PROPERTIES = new HashMap(2);

    public RedisConfigGroup$$CMImpl() {
    }

    public RedisConfigGroup$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder = context.getNameBuilder();
        // This length is restored after the lookup, so the caller's prefix is not altered.
        int length = nameBuilder.length();
        Function nameFunction = context.propertyName();

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)nameFunction.apply("enabled"));
            this.enabled = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            // The error is recorded and construction continues; enabled stays null.
            context.reportProblem(e);
        }

        nameBuilder.setLength(length);
    }

    public Optional<Boolean> enabled() {
        return this.enabled;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            RedisConfigGroup$$CMImpl that = (RedisConfigGroup$$CMImpl)o;
            // Equality rests only on the enabled Optional and requires exactly this class.
            return Objects.equals(this.enabled(), that.enabled());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.enabled});
    }

    // Property names mapped to their default values
    static {
        // No default value is recorded for this property.
        PROPERTIES.put("enabled", null);
    }
}
