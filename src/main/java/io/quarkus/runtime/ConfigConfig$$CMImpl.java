/*
 * Builds a ConfigConfig from a ConfigMappingContext by resolving six properties, one after
 * another, under the context's current name prefix, each into its own field. The constructor
 * shares the context's name builder. It extends the builder for each key and cuts it back to the
 * prefix afterward, so the builder leaves as it arrived. A failure to convert one property is
 * reported to the context instead of thrown, so the rest still load and that field stays null.
 * Accessors, equals and hashCode read the same fields, and PROPERTIES lists the relative keys with
 * their defaults.
 */
package io.quarkus.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/** Mapping implementation of {@link ConfigConfig}, filled from a {@link ConfigMappingContext}. */
public class ConfigConfig$$CMImpl implements io.quarkus.runtime.ConfigConfig {
    /**
     * Read with value rather than optionalValue, unlike every other field here; PROPERTIES lists
     * warn as its default.
     */
    private ConfigConfig.BuildTimeMismatchAtRuntime buildTimeMismatchAtRuntime;
    /**
     * An Optional holding a List of URI, read from config.locations.
     */
    private Optional locations;
    private Optional logValues;
    private Optional mappingValidateUnknown;
    private Optional profile;
    private Optional profileParent;
    private static final Map<String, String> PROPERTIES;
    
    /**
     * Leaves every field null; only the context constructor fills them.
     */
    public ConfigConfig$$CMImpl() {
    }
    
    public ConfigConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        // len marks where the caller's prefix ends, and each block below trims back to it. With
        // prefix quarkus the first key becomes quarkus.config.build-time-mismatch-at-runtime; with
        // an empty prefix no dot is added and the key is config.build-time-mismatch-at-runtime.
        int len = (sb = mc.getNameBuilder()).length();
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        // nf maps a method name through the naming strategy just applied; only the profile key
        // uses it, while the others append fixed dotted names.
        Function nf = mc.propertyName();
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append("config.build-time-mismatch-at-runtime");
            // A RuntimeException here goes to mc.reportProblem instead of out of the constructor,
            // so the later properties still load and this field stays null.
            buildTimeMismatchAtRuntime = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), ConfigConfig.BuildTimeMismatchAtRuntime.class, null);
        } catch (RuntimeException e) { mc.reportProblem(e); }
        // Restores the prefix; without it the next key would nest under this one, giving
        // config.build-time-mismatch-at-runtime.config.locations.
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append("config.locations");
            locations = ConfigMappingContext.ObjectCreator.optionalValues(mc, sb.toString(), URI.class, null, List.class);
        } catch (RuntimeException e) { mc.reportProblem(e); }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append("config.log.values");
            logValues = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) { mc.reportProblem(e); }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append("config.mapping.validate-unknown");
            mappingValidateUnknown = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) { mc.reportProblem(e); }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            // The profile key sits outside config, so with prefix quarkus it is quarkus.profile,
            // matching the profile entry in PROPERTIES.
            sb.append((String) nf.apply("profile"));
            profile = ConfigMappingContext.ObjectCreator.optionalValues(mc, sb.toString(), String.class, null, List.class);
        } catch (RuntimeException e) { mc.reportProblem(e); }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append("config.profile.parent");
            profileParent = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) { mc.reportProblem(e); }
        sb.setLength(len);
    }
    
    public io.quarkus.runtime.ConfigConfig.BuildTimeMismatchAtRuntime buildTimeMismatchAtRuntime() {
        return buildTimeMismatchAtRuntime;
    }
    
    public Optional locations() {
        return locations;
    }
    
    public Optional logValues() {
        return logValues;
    }
    
    public Optional mappingValidateUnknown() {
        return mappingValidateUnknown;
    }
    
    public Optional profile() {
        return profile;
    }
    
    public Optional profileParent() {
        return profileParent;
    }
    
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }
    
    /**
     * Requires the exact same class, so a subclass instance is never equal; fields compare through
     * their accessors with Objects.equals, which treats two nulls as equal.
     */
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ConfigConfig$$CMImpl impl = (ConfigConfig$$CMImpl) o;
        return Objects.equals(buildTimeMismatchAtRuntime(), impl.buildTimeMismatchAtRuntime())
            && Objects.equals(locations(), impl.locations())
            && Objects.equals(logValues(), impl.logValues())
            && Objects.equals(mappingValidateUnknown(), impl.mappingValidateUnknown())
            && Objects.equals(profile(), impl.profile())
            && Objects.equals(profileParent(), impl.profileParent())
        ;
    }
    
    /**
     * Hashes the same six fields that equals compares, so equal instances get equal hashes.
     */
    public int hashCode() {
        return Objects.hash(
            buildTimeMismatchAtRuntime,
            locations,
            logValues,
            mappingValidateUnknown,
            profile,
            profileParent
        );
    }

    static {
        // Keys are relative to the mapping prefix, and a null value means no default. The [*]
        // entries stand for the indexed elements of the list-valued keys.
        PROPERTIES = new HashMap<String, String>(11);
        PROPERTIES.put("config.build-time-mismatch-at-runtime", "warn");
        PROPERTIES.put("config.locations", null);
        PROPERTIES.put("config.locations[*]", null);
        PROPERTIES.put("config.log.values", null);
        PROPERTIES.put("config.mapping.validate-unknown", null);
        PROPERTIES.put("config.profile.parent", null);
        PROPERTIES.put("profile", null);
        PROPERTIES.put("profile[*]", null);
    }
}
