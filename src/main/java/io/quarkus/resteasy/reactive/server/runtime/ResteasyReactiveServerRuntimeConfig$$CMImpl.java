/*
 * Implements the ResteasyReactiveServerRuntimeConfig mapping, whose single member is the multipart
 * group, and builds it from a ConfigMappingContext. The constructor extends the context's shared
 * name builder with the property segment, has the context build the MultipartConfigGroup at that
 * path, and then restores the builder to its earlier length. Failures are reported to the context
 * instead of being thrown, so the object is still built. PROPERTIES holds default values keyed by
 * paths relative to this mapping.
 */
package io.quarkus.resteasy.reactive.server.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class ResteasyReactiveServerRuntimeConfig$$CMImpl implements ResteasyReactiveServerRuntimeConfig {

    private ResteasyReactiveServerRuntimeConfig.MultipartConfigGroup multipart;

    /**
     * PROPERTIES is sized for two entries but holds one; it is the static map that getProperties()
     * returns.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(2);

    static {
        // This key is the multipart group's own default key prefixed with "multipart.".
        PROPERTIES.put("multipart.input-part.default-charset", "UTF-8");
    }

    /**
     * The no-argument constructor leaves multipart null.
     */
    public ResteasyReactiveServerRuntimeConfig$$CMImpl() {
    }

    public ResteasyReactiveServerRuntimeConfig$$CMImpl(final ConfigMappingContext mc) {

        StringBuilder nameBuilder = mc.getNameBuilder();
        // The length is saved so the segments appended below can be removed and the caller's
        // prefix left intact.
        int len = nameBuilder.length();
        // Kebab case leaves "multipart" as it is, and bean-style getters are switched off before
        // the name function is taken, so the function reflects both settings.
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        Function<String, String> nameFunction = mc.propertyName();

        try {

            // A dot is added only after a non-empty prefix: "" becomes "multipart", while "a"
            // becomes "a.multipart".
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("multipart"));
            // The nested group is built against the same context while the builder holds this
            // path.
            multipart = mc.new ObjectCreator<ResteasyReactiveServerRuntimeConfig.MultipartConfigGroup>(nameBuilder.toString())
                    .group(ResteasyReactiveServerRuntimeConfig.MultipartConfigGroup.class).get();
        } catch (RuntimeException e) {
            // After a reported problem, multipart stays null and construction carries on.
            mc.reportProblem(e);
        }
        // The builder is trimmed back on both paths, because the catch does not rethrow.
        nameBuilder.setLength(len);
    }

    public ResteasyReactiveServerRuntimeConfig.MultipartConfigGroup multipart() {
        return multipart;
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

        final ResteasyReactiveServerRuntimeConfig$$CMImpl other = (ResteasyReactiveServerRuntimeConfig$$CMImpl) o;

        // Two instances are equal when their multipart groups are equal.
        return Objects.equals(multipart(), other.multipart());
    }

    @Override
    public int hashCode() {
        return Objects.hash(multipart);
    }
}
