/*
 * Holds a single boolean "enabled" property read from a ConfigMappingContext under the context's
 * current name prefix. A read failure is reported to the context rather than thrown. equals and
 * hashCode use only that flag.
 */
package io.quarkus.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class BannerRuntimeConfig$$CMImpl implements BannerRuntimeConfig {

    private boolean enabled;

    private static final Map<String, String> PROPERTIES = new HashMap<>(2);

    static {
            // The only entry pairs "enabled" with the string "true".
            PROPERTIES.put("enabled", "true");
    }

    /**
     * Leaves enabled false.
     */
    public BannerRuntimeConfig$$CMImpl() { }

    public BannerRuntimeConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb = mc.getNameBuilder();
        int len = sb.length();
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        final Function nf = mc.propertyName();
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String) nf.apply("enabled"));
            // If the read yields null, unboxing into the primitive field throws
            // NullPointerException. The catch reports it, and enabled stays false.
            enabled = (Boolean) ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) { mc.reportProblem(e); }
        // Restores the prefix, so the caller gets the builder back exactly as it passed it in.
        sb.setLength(len);
    }

    public boolean enabled() { return enabled; }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BannerRuntimeConfig$$CMImpl impl = (BannerRuntimeConfig$$CMImpl) o;
        return this.enabled() == impl.enabled();
    }

    public int hashCode() {
        return Objects.hash(enabled);
    }

}
