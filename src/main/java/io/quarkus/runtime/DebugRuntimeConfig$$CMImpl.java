/*
 * Builds a DebugRuntimeConfig holding one boolean, print-startup-times, read from a
 * ConfigMappingContext under its current name prefix, with false listed as the default.
 */
package io.quarkus.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/** Mapping implementation of {@link DebugRuntimeConfig}, filled from a {@link ConfigMappingContext}. */
public class DebugRuntimeConfig$$CMImpl implements io.quarkus.runtime.DebugRuntimeConfig {
    private boolean printStartupTimes;
    private static final Map<String, String> PROPERTIES;
    
    public DebugRuntimeConfig$$CMImpl() {
    }
    
    public DebugRuntimeConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        int len = (sb = mc.getNameBuilder()).length();
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        Function nf = mc.propertyName();
        try {
            if (sb.length() != 0) sb.append('.');
            // nf turns the method name into a key under the kebab-case strategy set above,
            // matching print-startup-times in PROPERTIES. Afterward the builder is cut back to
            // len, so the caller's prefix is left unchanged.
            sb.append((String) nf.apply("printStartupTimes"));
            // The Boolean result unboxes into the primitive field; if resolving throws, the error
            // goes to mc.reportProblem and the field keeps false.
            printStartupTimes = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) { mc.reportProblem(e); }
        sb.setLength(len);
    }
    
    public boolean printStartupTimes() {
        return printStartupTimes;
    }
    
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }
    
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final DebugRuntimeConfig$$CMImpl impl = (DebugRuntimeConfig$$CMImpl) o;
        // Compares the primitive directly; hashCode boxes the same field, so the two agree.
        return printStartupTimes() == impl.printStartupTimes()
        ;
    }
    
    public int hashCode() {
        return Objects.hash(
            printStartupTimes
        );
    }

    static {
        PROPERTIES = new HashMap<String, String>(2);
        PROPERTIES.put("print-startup-times", "false");
    }
}
