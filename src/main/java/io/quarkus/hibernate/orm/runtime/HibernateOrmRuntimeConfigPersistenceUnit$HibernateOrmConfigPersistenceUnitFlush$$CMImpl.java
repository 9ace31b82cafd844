/*
 * Holds a persistence unit's flush setting: one FlushMode read from the mode key under the
 * context's current prefix, with PROPERTIES giving "auto" as its default.
 */
package io.quarkus.hibernate.orm.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import org.hibernate.FlushMode;

public class HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitFlush$$CMImpl
        implements HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitFlush {
    private FlushMode mode;

    public HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitFlush$$CMImpl() {
    }

    public HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitFlush$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        int len = (sb = mc.getNameBuilder()).length();
        Function<String, String> nf = mc.propertyName();
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("mode"));
            // Reads a required value converted to FlushMode. The null argument names no custom
            // converter, so the context picks the conversion. On failure mode stays null and the
            // problem goes to reportProblem.
            mode = ((FlushMode) ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), org.hibernate.FlushMode.class, null));
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Restores the builder to its entry length so the caller's prefix is unchanged after this
        // group is built.
        sb.setLength(len);
    }

    /**
     *{@inheritDoc}
     */
    public FlushMode mode() {
        return mode;
    }

    private static final Map<String, String> PROPERTIES;

    /**
     * Get the property names and defaults as a map.
     *
     * @return the property names and defaults (not {@code null})
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    static {
        PROPERTIES = new HashMap<>(2);
        // "auto" is the same default the persistence unit map lists as flush.mode.
        PROPERTIES.put("mode", "auto");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitFlush$$CMImpl impl = (HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitFlush$$CMImpl) o;
        // Only mode is compared, through Objects.equals, so two no-arg instances with a null mode
        // are equal.
        return Objects.equals(mode(), impl.mode());
    }

    public int hashCode() {
        // Hashes the single mode field, agreeing with equals.
        return Objects.hash(new Object[] { mode });
    }
}
