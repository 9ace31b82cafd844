/*
 * Builds a LocalesBuildTimeConfig from a ConfigMappingContext: an optional default locale and a
 * set of locales, both converted to Locale and keyed under the caller's name prefix. Each property
 * is read in its own try, so a failure on one is reported to the context while the other still
 * loads. The shared name builder is cut back to its starting length after each key.
 */
package io.quarkus.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

/** Mapping implementation of {@link LocalesBuildTimeConfig}, filled from a {@link ConfigMappingContext}. */
public class LocalesBuildTimeConfig$$CMImpl implements io.quarkus.runtime.LocalesBuildTimeConfig {
    /**
     * PROPERTIES lists no default for default-locale, and the field is read with optionalValue,
     * unlike locales.
     */
    private Optional defaultLocale;
    /**
     * Collected into a Set, so a locale listed twice appears once; stays null if conversion fails.
     */
    private Set locales;
    private static final Map<String, String> PROPERTIES;
    
    public LocalesBuildTimeConfig$$CMImpl() {
    }
    
    public LocalesBuildTimeConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        int len = (sb = mc.getNameBuilder()).length();
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        Function nf = mc.propertyName();
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String) nf.apply("defaultLocale"));
            defaultLocale = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Locale.class, null);
        } catch (RuntimeException e) { mc.reportProblem(e); }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String) nf.apply("locales"));
            // Unlike default-locale, this is read with values, and the result goes into a
            // java.util.Set rather than an Optional.
            locales = ConfigMappingContext.ObjectCreator.values(mc, sb.toString(), Locale.class, null, java.util.Set.class);
        } catch (RuntimeException e) { mc.reportProblem(e); }
        sb.setLength(len);
    }
    
    public Optional defaultLocale() {
        return defaultLocale;
    }
    
    public Set locales() {
        return locales;
    }
    
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }
    
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final LocalesBuildTimeConfig$$CMImpl impl = (LocalesBuildTimeConfig$$CMImpl) o;
        // Set equality ignores order, so the same locales given in a different order compare
        // equal.
        return Objects.equals(defaultLocale(), impl.defaultLocale())
            && Objects.equals(locales(), impl.locales())
        ;
    }
    
    public int hashCode() {
        return Objects.hash(
            defaultLocale,
            locales
        );
    }

    static {
        PROPERTIES = new HashMap<String, String>(5);
        PROPERTIES.put("default-locale", null);
        // The default is an expression: user.language falling back to en, then a hyphen, then
        // user.country falling back to empty.
        PROPERTIES.put("locales", "${user.language:en}-${user.country:}");
        PROPERTIES.put("locales[*]", null);
    }
}
