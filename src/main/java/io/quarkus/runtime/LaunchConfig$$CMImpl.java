/*
 * Builds a LaunchConfig whose single boolean, rebuild, is read from a ConfigMappingContext under
 * the caller's name prefix, with false listed as its default in PROPERTIES.
 */
package io.quarkus.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/** Mapping implementation of {@link LaunchConfig}, filled from a {@link ConfigMappingContext}. */
public class LaunchConfig$$CMImpl implements io.quarkus.runtime.LaunchConfig {
    private boolean rebuild;
    private static final Map<String, String> PROPERTIES;
    
    public LaunchConfig$$CMImpl() {
    }
    
    public LaunchConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        // The prefix length is saved so the builder can be cut back after appending, which leaves
        // the shared builder as the caller passed it. With prefix quarkus the key becomes
        // quarkus.rebuild.
        int len = (sb = mc.getNameBuilder()).length();
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        Function nf = mc.propertyName();
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String) nf.apply("rebuild"));
            // A conversion failure is reported to mc rather than thrown, and rebuild then stays
            // false.
            rebuild = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) { mc.reportProblem(e); }
        sb.setLength(len);
    }
    
    public boolean rebuild() {
        return rebuild;
    }
    
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }
    
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final LaunchConfig$$CMImpl impl = (LaunchConfig$$CMImpl) o;
        // With only one field, equality rests on rebuild alone plus an exact class match.
        return rebuild() == impl.rebuild()
        ;
    }
    
    public int hashCode() {
        return Objects.hash(
            rebuild
        );
    }

    static {
        PROPERTIES = new HashMap<String, String>(2);
        PROPERTIES.put("rebuild", "false");
    }
}
