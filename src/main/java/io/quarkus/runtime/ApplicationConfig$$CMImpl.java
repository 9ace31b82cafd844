/*
 * Holds three optional string properties, name, ui-header and version, read from a
 * ConfigMappingContext. The constructor builds each full property name on the context's shared
 * StringBuilder and reads the value as an Optional. It then cuts the builder back to its starting
 * length, so the next property reuses the same prefix. A failure while reading one property is
 * reported to the context instead of thrown, so the remaining properties are still read. equals
 * and hashCode compare all three Optionals.
 */
package io.quarkus.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class ApplicationConfig$$CMImpl implements ApplicationConfig {

    private Optional name;

    private Optional uiHeader;

    private Optional version;

    /**
     * Pairs each property's kebab-case name with a string, with null for name and version.
     * getProperties hands out this same map, not a copy.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(5);

    static {
            PROPERTIES.put("name", null);
            PROPERTIES.put("ui-header", "{applicationName} (powered by Quarkus)");
            PROPERTIES.put("version", null);
    }

    /**
     * Leaves all three fields null.
     */
    public ApplicationConfig$$CMImpl() { }

    public ApplicationConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb = mc.getNameBuilder();
        // Saves the prefix length. For example, with the prefix "quarkus.application", the first
        // read uses "quarkus.application.name", and the builder goes back to "quarkus.application"
        // before "uiHeader" is appended.
        int len = sb.length();
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        final Function nf = mc.propertyName();
        try {
            // With an empty prefix no dot is added, so the lookup name is just "name".
            if (sb.length() != 0) sb.append('.');
            sb.append((String) nf.apply("name"));
            name = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) { mc.reportProblem(e); }
        // Runs even when the read above failed, because the catch does not rethrow. Without it,
        // the next name would be appended after the leftover suffix.
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            // Kebab-case naming turns "uiHeader" into "ui-header", which matches the key in
            // PROPERTIES.
            sb.append((String) nf.apply("uiHeader"));
            uiHeader = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) { mc.reportProblem(e); }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String) nf.apply("version"));
            version = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) { mc.reportProblem(e); }
        sb.setLength(len);
    }

    public Optional name() { return name; }

    public Optional uiHeader() { return uiHeader; }

    public Optional version() { return version; }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared with getClass, an instance of a subclass is never equal to
        // an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        ApplicationConfig$$CMImpl impl = (ApplicationConfig$$CMImpl) o;
        return Objects.equals(this.name(), impl.name()) &&
                       Objects.equals(this.uiHeader(), impl.uiHeader()) &&
                       Objects.equals(this.version(), impl.version());
    }

    public int hashCode() {
        return Objects.hash(name, uiHeader, version);
    }

}
