/*
 * Reads an optional enabled flag and an optional list of tag strings from a ConfigMappingContext
 * at construction and returns them through accessors. Both properties are resolved in turn on the
 * context's shared name builder. Each time, a dot and the mapped key are appended, the value is
 * fetched, and the builder is cut back to the saved length. A lookup error is reported to the
 * context instead of being thrown, so a bad enabled value does not stop tags from being read.
 */
package io.quarkus.micrometer.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class VirtualThreadsConfigGroup$$CMImpl implements VirtualThreadsConfigGroup {
    private Optional<Boolean> enabled;
    private Optional<List<String>> tags;
    private static final Map<String, String> PROPERTIES = new HashMap(5);

    public VirtualThreadsConfigGroup$$CMImpl() {
    }

    public VirtualThreadsConfigGroup$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder = context.getNameBuilder();
        // Both lookups reset the builder to this length, so the tags key is not appended onto the
        // enabled key.
        int length = nameBuilder.length();
        Function nameFunction = context.propertyName();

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

            nameBuilder.append((String)nameFunction.apply("tags"));
            // optionalValues converts each entry to a String and collects the entries into a List,
            // which is wrapped in an Optional.
            this.tags = (Optional)ConfigMappingContext.ObjectCreator.optionalValues(context, nameBuilder.toString(), String.class, null, List.class);
        } catch (RuntimeException e) {
            // Reporting the error here still lets construction finish, with tags left null.
            context.reportProblem(e);
        }

        nameBuilder.setLength(length);
    }

    public Optional<Boolean> enabled() {
        return this.enabled;
    }

    public Optional<List<String>> tags() {
        return this.tags;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            VirtualThreadsConfigGroup$$CMImpl that = (VirtualThreadsConfigGroup$$CMImpl)o;
            // Both Optionals must be equal, and the getClass test requires exactly this class.
            return Objects.equals(this.enabled(), that.enabled()) && Objects.equals(this.tags(), that.tags());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.enabled, this.tags});
    }

    // Property names mapped to their default values
    static {
        PROPERTIES.put("enabled", null);
        PROPERTIES.put("tags", null);
        // The indexed form of the tags name is listed alongside the plain one; neither has a
        // default.
        PROPERTIES.put("tags[*]", null);
    }
}
