/*
 * Maps the input-part group, which has a single Charset property, defaultCharset. The constructor
 * appends the property name to the context's shared name builder and asks the context to convert
 * the value at that path to a Charset. It then trims the builder back to the caller's prefix. A
 * conversion or lookup failure is reported to the context, and the field is left null. PROPERTIES
 * supplies the default charset under the relative key.
 */
package io.quarkus.resteasy.reactive.server.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class ResteasyReactiveServerRuntimeConfig$InputPartConfigGroup$$CMImpl
        implements ResteasyReactiveServerRuntimeConfig.InputPartConfigGroup {

    private Charset defaultCharset;

    private static final Map<String, String> PROPERTIES = new HashMap<>(2);

    static {
        // This relative key is the one that the multipart group and the top-level mapping prefix
        // with their own segments.
        PROPERTIES.put("default-charset", "UTF-8");
    }

    public ResteasyReactiveServerRuntimeConfig$InputPartConfigGroup$$CMImpl() {
    }

    /**
     * Unlike the top-level mapping, this constructor applies no naming strategy of its own and
     * uses whatever name function the context currently holds.
     */
    public ResteasyReactiveServerRuntimeConfig$InputPartConfigGroup$$CMImpl(final ConfigMappingContext mc) {

        StringBuilder nameBuilder = mc.getNameBuilder();
        int len = nameBuilder.length();
        Function<String, String> nameFunction = mc.propertyName();

        try {

            // A dot is added only when a prefix exists, so with the prefix "p" the path becomes
            // "p." followed by the converted name.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            // Under kebab case, "defaultCharset" becomes "default-charset", which matches the
            // PROPERTIES key.
            nameBuilder.append(nameFunction.apply("defaultCharset"));

            // The value is read through the context and converted to Charset; the cast follows
            // from the requested type.
            defaultCharset = (Charset) ConfigMappingContext.ObjectCreator.value(mc, nameBuilder.toString(), Charset.class, null);
        } catch (RuntimeException e) {
            // The problem is recorded rather than thrown, so callers must handle a null
            // defaultCharset if the context lets construction finish.
            mc.reportProblem(e);
        }
        // The trim runs whether or not the read failed, so sibling properties start from the same
        // prefix.
        nameBuilder.setLength(len);
    }

    public Charset defaultCharset() {
        return defaultCharset;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        final ResteasyReactiveServerRuntimeConfig$InputPartConfigGroup$$CMImpl other = (ResteasyReactiveServerRuntimeConfig$InputPartConfigGroup$$CMImpl) o;

        // Equality compares only the charset value.
        return Objects.equals(defaultCharset(), other.defaultCharset());
    }

    @Override
    public int hashCode() {
        return Objects.hash(defaultCharset);
    }
}
