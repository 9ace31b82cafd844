/*
 * Binds attribute limits from configuration: a required integer count limit and an optional string
 * length limit, both read under the current name prefix. Each key is read in its own try block, so
 * one bad value is reported and the other is still read. PROPERTIES holds the default text for
 * each relative key, and equals and hashCode cover both fields.
 */
package io.quarkus.opentelemetry.runtime.config.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class AttributeConfig$$CMImpl implements AttributeConfig {

    private Integer countLimit;

    private Optional<String> valueLengthLimit;

    private static final Map<String, String> PROPERTIES = new HashMap<>(3);
    static {
        PROPERTIES.put("count.limit", "128");
        // A null default marks a key with no default value, which is read below as an Optional
        // rather than as a plain value.
        PROPERTIES.put("value.length.limit", null);
    }

    public AttributeConfig$$CMImpl() {
    }

    public AttributeConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder;
        int nameLength;
        nameBuilder = context.getNameBuilder();
        nameLength = nameBuilder.length();
        context.propertyName();
        try {
            // A separator is added only after a non-empty prefix. With prefix a.b the key is
            // a.b.count.limit; with an empty builder it is just count.limit.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append("count.limit");
            this.countLimit = ((Integer) ConfigMappingContext.ObjectCreator.<Integer>value(
                    context, nameBuilder.toString(), Integer.class, null));
        } catch (RuntimeException e) {
            // On failure countLimit stays null and the problem is collected by the context.
            context.reportProblem(e);
        }
        // Resets to the prefix so the next key is not appended onto count.limit.
        nameBuilder.setLength(nameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append("value.length.limit");
            this.valueLengthLimit = ((Optional) ConfigMappingContext.ObjectCreator.<String>optionalValue(
                    context, nameBuilder.toString(), String.class, null));
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
    }

    @Override()
    public Integer countLimit() {
        return countLimit;
    }

    @Override()
    public Optional<String> valueLengthLimit() {
        return valueLengthLimit;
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
        final AttributeConfig$$CMImpl other = (AttributeConfig$$CMImpl) o;
        return (java.util.Objects.equals(countLimit(), other.countLimit())) &&
                (java.util.Objects.equals(valueLengthLimit(), other.valueLengthLimit()));
    }

    @Override()
    public int hashCode() {
        return java.util.Objects.hash(countLimit, valueLengthLimit);
    }
}
