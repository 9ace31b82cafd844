/*
 * Holds the four settings of one filter entry (a header map, a matches string, optional methods
 * and an optional order), read through SmallRye Config's ConfigMappingContext. For each property
 * the constructor appends the name to the context's shared name builder, reads the value, and then
 * cuts the builder back to its starting length. The prefix is therefore reused for every property,
 * and the caller gets the builder back unchanged. A failure is reported to the context instead of
 * being thrown, so every property is still tried and that field stays null. getProperties lists
 * the accepted keys.
 */
package io.quarkus.vertx.http.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Function;

public class FilterConfig$$CMImpl implements FilterConfig {

    private Map header;
    private String matches;
    private Optional methods;
    private OptionalInt order;

    /**
     * This constructor leaves all four fields null.
     */
    public FilterConfig$$CMImpl() {
    }

    public FilterConfig$$CMImpl(final ConfigMappingContext mc) {
        final StringBuilder sb = mc.getNameBuilder();
        // len records the length of the caller's prefix; each block below cuts the builder back to
        // this length.
        final int len = sb.length();
        final Function propertyName = mc.propertyName();

        try {
            // The dot is added only after a non-empty prefix. With prefix p the key becomes
            // p.matches; with an empty prefix it is just matches.
            if (sb.length() != 0)
                sb.append('.');
            // The field name is passed through the context's propertyName function, and whatever
            // it returns is the text appended to the key.
            sb.append((String) propertyName.apply("header"));
            // This reads every entry under the prefix as a String key to String value map.
            this.header = ConfigMappingContext.ObjectCreator.values(mc, sb.toString(), String.class, null, String.class, null,
                    null, null);
        } catch (RuntimeException rte) {
            // The problem is recorded on the context and header stays null. Construction continues
            // with the next property.
            mc.reportProblem(rte);
        }
        // The builder is restored even after a failure, so the next key is never built on a stale
        // suffix.
        sb.setLength(len);

        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append((String) propertyName.apply("matches"));
            this.matches = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), String.class, null);
        } catch (RuntimeException rte) {
            mc.reportProblem(rte);
        }
        sb.setLength(len);

        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append((String) propertyName.apply("methods"));
            // methods is read as an Optional holding a List of strings.
            this.methods = ConfigMappingContext.ObjectCreator.optionalValues(mc, sb.toString(), String.class, null, List.class);
        } catch (RuntimeException rte) {
            mc.reportProblem(rte);
        }
        sb.setLength(len);

        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append((String) propertyName.apply("order"));
            // order is read as an OptionalInt, so an order that is not set can be told apart from
            // zero.
            this.order = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), OptionalInt.class, null);
        } catch (RuntimeException rte) {
            mc.reportProblem(rte);
        }
        sb.setLength(len);
    }

    public Map header() {
        return header;
    }

    public String matches() {
        return matches;
    }

    public Optional methods() {
        return methods;
    }

    public OptionalInt order() {
        return order;
    }

    /**
     * Key patterns for this mapping. header.* covers the map entries and methods[*] covers the
     * indexed list elements, alongside plain methods.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(7);
    static {
        PROPERTIES.put("header.*", null);
        PROPERTIES.put("matches", null);
        PROPERTIES.put("methods", null);
        PROPERTIES.put("methods[*]", null);
        PROPERTIES.put("order", null);
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The exact class is compared, so an instance of a subclass is never equal to this one.
        if ((obj == null) || (this.getClass() != obj.getClass()))
            return false;
        FilterConfig$$CMImpl other = (FilterConfig$$CMImpl) obj;
        return Objects.equals(this.header(), other.header()) && Objects.equals(this.matches(), other.matches())
                && Objects.equals(this.methods(), other.methods()) && Objects.equals(this.order(), other.order());
    }

    public int hashCode() {
        // The hash is taken over the same four values that equals compares, so equal objects get
        // equal hashes.
        return Objects.hash(header, matches, methods, order);
    }
}
