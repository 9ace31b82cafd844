/*
 * Binds four span-limit settings from a ConfigMappingContext into fields, under the prefix the
 * context's shared name builder holds when the constructor runs. The constructor reads one key at
 * a time. It appends the key to that builder, looks up the value, then cuts the builder back to
 * its starting length. A lookup that throws is reported to the context and leaves that field null,
 * while the remaining keys still load. PROPERTIES pairs each relative key with its default text,
 * or null where there is none.
 */
package io.quarkus.opentelemetry.runtime.config.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public class SpanConfig$$CMImpl implements SpanConfig {

    private Integer attributeCountLimit;
    private Optional attributeValueLengthLimit;
    private Integer eventCountLimit;
    private Integer linkCountLimit;
    private static final Map<String, String> PROPERTIES = new HashMap<>(6);

    static {
        PROPERTIES.put("attribute.count.limit", "128");
        PROPERTIES.put("attribute.value.length.limit", null);
        PROPERTIES.put("event.count.limit", "128");
        PROPERTIES.put("link.count.limit", "128");
    }

    /**
     * Leaves every field null; only the context constructor fills them.
     */
    public SpanConfig$$CMImpl() {
    }

    public SpanConfig$$CMImpl(final ConfigMappingContext mappingContext) {
        int length;
        StringBuilder nameBuilder = mappingContext.getNameBuilder();
        // The prefix length is saved so each setLength call restores the builder exactly. For
        // example, prefix "x" (length 1) becomes "x.attribute.count.limit" and is cut back to 1.
        length = nameBuilder.length();
        mappingContext.propertyName();
        try {
            // The dot (char 46) is added only after a non-empty prefix, so an empty builder yields
            // the bare key with no leading '.'.
            if (nameBuilder.length() != 0) {
                nameBuilder.append((char) 46);
            }
            nameBuilder.append("attribute.count.limit");
            attributeCountLimit = ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(),
                    Integer.class, null);
        } catch (RuntimeException exception) {
            mappingContext.reportProblem(exception);
        }
        // This truncation runs on both paths; without it, this key would stay glued to the prefix
        // when the next key is built.
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append((char) 46);
            }
            nameBuilder.append("attribute.value.length.limit");
            // This is the only key read as an Optional, matching its null default in PROPERTIES.
            attributeValueLengthLimit = ConfigMappingContext.ObjectCreator.optionalValue(mappingContext,
                    nameBuilder.toString(), Integer.class, null);
        } catch (RuntimeException exception) {
            mappingContext.reportProblem(exception);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append((char) 46);
            }
            nameBuilder.append("event.count.limit");
            eventCountLimit = ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Integer.class,
                    null);
        } catch (RuntimeException exception) {
            mappingContext.reportProblem(exception);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append((char) 46);
            }
            nameBuilder.append("link.count.limit");
            linkCountLimit = ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Integer.class,
                    null);
        } catch (RuntimeException exception) {
            mappingContext.reportProblem(exception);
        }
        // The shared builder is handed back holding only the caller's prefix.
        nameBuilder.setLength(length);
    }

    public Integer attributeCountLimit() {
        return this.attributeCountLimit;
    }

    public Optional attributeValueLengthLimit() {
        return this.attributeValueLengthLimit;
    }

    public Integer eventCountLimit() {
        return this.eventCountLimit;
    }

    public Integer linkCountLimit() {
        return this.linkCountLimit;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Matches only an instance of this exact class with equal values in all four fields, since
     * getClass is compared rather than instanceof.
     */
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null || this.getClass() != obj.getClass())
            return false;
        SpanConfig$$CMImpl that = (SpanConfig$$CMImpl) obj;
        return Objects.equals(this.attributeCountLimit(), that.attributeCountLimit()) &&
                Objects.equals(this.attributeValueLengthLimit(), that.attributeValueLengthLimit()) &&
                Objects.equals(this.eventCountLimit(), that.eventCountLimit()) &&
                Objects.equals(this.linkCountLimit(), that.linkCountLimit());
    }

    /**
     * Hashes the same four fields that equals compares, so equal instances hash alike.
     */
    public int hashCode() {
        return Objects.hash(this.attributeCountLimit, this.attributeValueLengthLimit, this.eventCountLimit,
                this.linkCountLimit);
    }
}
