/*
 * Holds a persistence unit's database settings: default catalog and schema, a nested generation
 * group, a start-offline flag and an optional version-check flag. The constructor reads each under
 * the prefix found in the context's name builder, restores the builder after every member, and
 * passes read failures to reportProblem. PROPERTIES lists the relative keys with defaults,
 * including those of the generation group.
 */
package io.quarkus.hibernate.orm.runtime;

import io.quarkus.runtime.configuration.TrimmedStringConverter;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitDatabase$$CMImpl
        implements HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitDatabase {
    private Optional defaultCatalog;
    private Optional defaultSchema;
    private HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitDatabaseGeneration generation;
    private boolean startOffline;
    private Optional versionCheckEnabled;

    public HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitDatabase$$CMImpl() {
    }

    public HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitDatabase$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        int len = (sb = mc.getNameBuilder()).length();
        Function<String, String> nf = mc.propertyName();
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("defaultCatalog"));
            // The text is read through TrimmedStringConverter rather than the default String
            // conversion; the Optional is the only sign of whether a catalog was set, since
            // PROPERTIES gives no default.
            defaultCatalog = ((Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(),
                    java.lang.String.class, TrimmedStringConverter.class));
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("defaultSchema"));
            defaultSchema = ((Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(),
                    java.lang.String.class, TrimmedStringConverter.class));
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("generation"));
            // The context builds the generation group at prefix.generation. That group reads a
            // value at that exact key and its flags beneath it.
            generation = ((HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitDatabaseGeneration) mc.new ObjectCreator(sb.toString())
                    .group(HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitDatabaseGeneration.class)
                    .get());
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("startOffline"));
            // This is a required value, cast to Boolean and unboxed into a primitive. If null came
            // back, unboxing would throw a NullPointerException, which the catch reports, leaving
            // startOffline false. PROPERTIES lists "false" as its default.
            startOffline = ((Boolean) ConfigMappingContext.ObjectCreator.value(mc, sb.toString(),
                    java.lang.Boolean.class, null));
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            // The literal dotted segment bypasses nf, so the key does not depend on the naming
            // rule. For example, "pu.database" becomes "pu.database.version-check.enabled",
            // matching the PROPERTIES entry.
            sb.append("version-check.enabled");
            versionCheckEnabled = ((Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(),
                    java.lang.Boolean.class, null));
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
    }

    /**
     *{@inheritDoc}
     */
    public Optional defaultCatalog() {
        return defaultCatalog;
    }

    /**
     *{@inheritDoc}
     */
    public Optional defaultSchema() {
        return defaultSchema;
    }

    /**
     *{@inheritDoc}
     */
    public HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitDatabaseGeneration generation() {
        return generation;
    }

    /**
     *{@inheritDoc}
     */
    public boolean startOffline() {
        return startOffline;
    }

    /**
     *{@inheritDoc}
     */
    public Optional versionCheckEnabled() {
        return versionCheckEnabled;
    }

    /**
     * These 7 keys repeat the generation class's own entries with a "generation." prefix. The
     * persistence unit map lists the same keys again with "database." in front.
     */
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
        PROPERTIES = new HashMap<>(10);
        PROPERTIES.put("default-catalog", null);
        PROPERTIES.put("default-schema", null);
        PROPERTIES.put("generation", null);
        PROPERTIES.put("generation.create-schemas", null);
        PROPERTIES.put("generation.halt-on-error", null);
        PROPERTIES.put("start-offline", "false");
        PROPERTIES.put("version-check.enabled", null);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitDatabase$$CMImpl impl = (HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitDatabase$$CMImpl) o;
        // startOffline is a primitive and is compared with ==; the other members go through
        // Objects.equals, which also accepts the nulls a no-arg instance holds.
        return (Objects.equals(defaultCatalog(), impl.defaultCatalog())
                && Objects.equals(defaultSchema(), impl.defaultSchema())
                && Objects.equals(generation(), impl.generation()) && startOffline() == impl.startOffline()
                && Objects.equals(versionCheckEnabled(), impl.versionCheckEnabled()));
    }

    public int hashCode() {
        // startOffline is autoboxed to Boolean so it can sit in the Object array that Objects.hash
        // combines.
        return Objects.hash(new Object[] { defaultCatalog, defaultSchema, generation, startOffline, versionCheckEnabled });
    }
}
