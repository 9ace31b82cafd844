/*
 * Binds one boolean switch from configuration. The context constructor builds the full key under
 * the current name prefix, reads the value and exposes it through enabled(). PROPERTIES gives the
 * default text for the key, and equals and hashCode compare instances by that single value.
 */
package io.quarkus.opentelemetry.runtime.config.build.exporter;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class OtlpExporterBuildConfig$$CMImpl implements OtlpExporterBuildConfig {

    private boolean enabled;

    /**
     * Maps each relative key to its default text. getProperties returns this same map, not a copy.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(2);
    static {
        PROPERTIES.put("enabled", "true");
    }

    public OtlpExporterBuildConfig$$CMImpl() {
    }

    public OtlpExporterBuildConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder;
        int nameLength;
        nameBuilder = context.getNameBuilder();
        nameLength = nameBuilder.length();
        // Kebab case and plain, non bean-style getter names are set on the context before the name
        // function is fetched below.
        context.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        context.applyBeanStyleGetters(false);
        Function<String, String> propertyName;
        propertyName = context.propertyName();
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("enabled"));
            // A null result throws when unboxed into the boolean field. That error, like a
            // conversion error, is reported to the context instead of escaping, and enabled stays
            // false.
            this.enabled = ((Boolean) ConfigMappingContext.ObjectCreator.<Boolean>value(
                    context, nameBuilder.toString(), Boolean.class, null));
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // Truncates back to the entry length so the shared builder is unchanged for the caller.
        nameBuilder.setLength(nameLength);
    }

    @Override()
    public boolean enabled() {
        return enabled;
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
        final OtlpExporterBuildConfig$$CMImpl other = (OtlpExporterBuildConfig$$CMImpl) o;
        return (enabled() == other.enabled());
    }

    @Override()
    public int hashCode() {
        return java.util.Objects.hash(enabled);
    }
}
