/*
 * Builds a settings object from a ConfigMappingContext. The constructor reads an enabled flag from
 * the current name prefix itself, and an optional password and an optional path from child names
 * under that prefix. It stores them in fields that the accessors return. A property that fails to
 * load is passed to the context instead of being thrown. PROPERTIES lists each name relative to
 * the prefix with its default value.
 */
package io.quarkus.vertx.core.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class JksConfiguration$$CMImpl implements JksConfiguration {

    private boolean enabled;

    private Optional password;

    private Optional path;

    /**
     * Leaves enabled false and both Optional fields null; only the context constructor fills them
     * from configuration.
     */
    public JksConfiguration$$CMImpl() {
    }

    public JksConfiguration$$CMImpl(final ConfigMappingContext context) {
        StringBuilder $$property;
        // The name builder comes from the context, so its starting length is saved and restored
        // after each property; e.g. prefix "a.b" (length 3) becomes "a.b.password", then is cut
        // back to "a.b".
        final int $$length$$property = (($$property = context.getNameBuilder()).length());
        final Function<String, String> $$names = context.propertyName();
        try {
            // Nothing is appended, so the flag is read at the prefix name itself, matching the ""
            // key in PROPERTIES.
            this.enabled = ((Boolean) ConfigMappingContext.ObjectCreator.value(context, $$property.toString(),
                    Boolean.class, null)).booleanValue();
        } catch (RuntimeException $$ex) {
            // Reporting instead of rethrowing lets the remaining properties still be read; the
            // field keeps its default.
            context.reportProblem($$ex);
        }
        $$property.setLength($$length$$property);
        try {
            // A dot is added only after a non-empty prefix, so an empty builder yields just the
            // mapped name "password".
            $$property = (($$property.length() == 0) ? $$property : $$property.append('.'))
                    .append($$names.apply("password"));
            this.password = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, $$property.toString(),
                    String.class, null);
        } catch (RuntimeException $$ex) {
            context.reportProblem($$ex);
        }
        $$property.setLength($$length$$property);
        try {
            $$property = (($$property.length() == 0) ? $$property : $$property.append('.')).append($$names.apply("path"));
            this.path = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, $$property.toString(),
                    String.class, null);
        } catch (RuntimeException $$ex) {
            context.reportProblem($$ex);
        }
        $$property.setLength($$length$$property);
    }

    public boolean enabled() {
        return this.enabled;
    }

    public Optional password() {
        return this.password;
    }

    public Optional path() {
        return this.path;
    }

    /**
     * Keys are names relative to the prefix and values are defaults, with null meaning no default;
     * getProperties returns this same instance.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(5);

    static {
        PROPERTIES.put("", "false");
        PROPERTIES.put("password", null);
        PROPERTIES.put("path", null);
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so an instance of a subclass never equals this one.
        if (((o == null) || (this.getClass() != o.getClass()))) {
            return false;
        }
        final JksConfiguration$$CMImpl $$castedValue = ((JksConfiguration$$CMImpl) o);
        return (((this.enabled() == $$castedValue.enabled()) && Objects.equals(this.password(),
                $$castedValue.password()))
                && Objects.equals(this.path(), $$castedValue.path()));
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.enabled, this.password, this.path);
    }
}
