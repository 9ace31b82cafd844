/*
 * Fills a settings object from a ConfigMappingContext. It reads optional string lists for certs
 * and keys from child names, and an enabled flag from the prefix name itself. Each read appends to
 * the context's shared name builder and then trims it back to the saved length, so every property
 * starts from the same prefix. A failed read is reported to the context and leaves that field at
 * its default. equals and hashCode cover all three fields.
 */
package io.quarkus.vertx.core.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class PemKeyCertConfiguration$$CMImpl implements PemKeyCertConfiguration {

    private Optional certs;

    private boolean enabled;

    private Optional keys;

    /**
     * Leaves enabled false and the certs and keys fields null.
     */
    public PemKeyCertConfiguration$$CMImpl() {
    }

    public PemKeyCertConfiguration$$CMImpl(final ConfigMappingContext context) {
        StringBuilder $$property;
        // Saved so each setLength below removes only the suffix just added; e.g. "x" becomes
        // "x.certs" and is cut back to "x".
        final int $$length$$property = (($$property = context.getNameBuilder()).length());
        final Function<String, String> $$names = context.propertyName();
        try {
            $$property = (($$property.length() == 0) ? $$property : $$property.append('.')).append($$names.apply("certs"));
            // optionalValues with List.class gathers the values into a List of String, wrapped in
            // an Optional.
            this.certs = (Optional) ConfigMappingContext.ObjectCreator
                    .optionalValues(context, $$property.toString(), String.class, null, List.class);
        } catch (RuntimeException $$ex) {
            context.reportProblem($$ex);
        }
        $$property.setLength($$length$$property);
        try {
            // The ".certs" suffix was already removed, so the flag is read from the bare prefix
            // name, which has the "" default "false" in PROPERTIES.
            this.enabled = ((Boolean) ConfigMappingContext.ObjectCreator.value(context, $$property.toString(),
                    Boolean.class, null)).booleanValue();
        } catch (RuntimeException $$ex) {
            // Reporting keeps construction going, so keys is still read even if this value fails.
            context.reportProblem($$ex);
        }
        $$property.setLength($$length$$property);
        try {
            $$property = (($$property.length() == 0) ? $$property : $$property.append('.')).append($$names.apply("keys"));
            this.keys = (Optional) ConfigMappingContext.ObjectCreator
                    .optionalValues(context, $$property.toString(), String.class, null, List.class);
        } catch (RuntimeException $$ex) {
            context.reportProblem($$ex);
        }
        $$property.setLength($$length$$property);
    }

    public Optional certs() {
        return this.certs;
    }

    public boolean enabled() {
        return this.enabled;
    }

    public Optional keys() {
        return this.keys;
    }

    /**
     * The "[*]" keys stand for any indexed element of the certs and keys lists; a null value means
     * no default.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(7);

    static {
        PROPERTIES.put("", "false");
        PROPERTIES.put("certs", null);
        PROPERTIES.put("certs[*]", null);
        PROPERTIES.put("keys", null);
        PROPERTIES.put("keys[*]", null);
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (((o == null) || (this.getClass() != o.getClass()))) {
            return false;
        }
        final PemKeyCertConfiguration$$CMImpl $$castedValue = ((PemKeyCertConfiguration$$CMImpl) o);
        // Compares through the accessors, with Objects.equals so that two null Optionals count as
        // equal.
        return ((Objects.equals(this.certs(), $$castedValue.certs())
                && (this.enabled() == $$castedValue.enabled()))
                && Objects.equals(this.keys(), $$castedValue.keys()));
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal instances hash alike.
        return Objects.hash(this.certs, this.enabled, this.keys);
    }
}
