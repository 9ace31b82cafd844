/*
 * Holds the runtime settings of one persistence unit. The constructor reads them from a
 * ConfigMappingContext, and the accessors then return them unchanged. Each member is read in turn
 * under a key made of the context's shared name builder plus that member's name. Nested members
 * such as database and flush are handed to the context to build as groups. A read that throws is
 * passed to reportProblem, so later members are still read. The static PROPERTIES map lists dotted
 * keys with their defaults, and equals and hashCode cover all seven members.
 */
package io.quarkus.hibernate.orm.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class HibernateOrmRuntimeConfigPersistenceUnit$$CMImpl implements HibernateOrmRuntimeConfigPersistenceUnit {
    private Optional active;
    private HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitDatabase database;
    private HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitFlush flush;
    private HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitLog log;
    private HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitSchemaManagement schemaManagement;
    private HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitScripts scripts;
    private Map<String, String> unsupportedProperties;

    /**
     * The no-arg constructor leaves every field null, so each accessor returns null on such an
     * instance and equals treats two such instances as equal.
     */
    public HibernateOrmRuntimeConfigPersistenceUnit$$CMImpl() {
    }

    public HibernateOrmRuntimeConfigPersistenceUnit$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        // len is the builder's length on entry, the prefix for this group's keys. Each block
        // appends to it and setLength(len) cuts it back, so the builder holds the same text on
        // return as on entry. With prefix "pu" (length 2) the first key is "pu.active", then the
        // builder is cut back to "pu".
        int len = (sb = mc.getNameBuilder()).length();
        // Member names go through nf rather than being appended directly, so the context's naming
        // rule decides each key segment.
        Function<String, String> nf = mc.propertyName();
        try {
            // The dot is added only when a prefix exists, so with an empty builder the key is just
            // the segment and never starts with a dot.
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("active"));
            // Reads an Optional of Boolean with no custom converter; PROPERTIES gives active no
            // default.
            active = ((Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null));
        } catch (RuntimeException e) {
            // On failure the field stays null and construction goes on with the next member
            // instead of stopping at the first bad key.
            mc.reportProblem(e);
        }
        // setLength sits after the try/catch so it also runs when a read threw after the append,
        // which keeps the failed segment out of the next key.
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("database"));
            // The context builds the nested database group from this key; that class reads
            // start-offline, version-check.enabled and the rest beneath it.
            database = ((HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitDatabase) mc.new ObjectCreator(sb.toString()).group(HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitDatabase.class).get());
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("flush"));
            flush = ((HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitFlush) mc.new ObjectCreator(sb.toString()).group(HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitFlush.class).get());
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("log"));
            log = ((HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitLog) mc.new ObjectCreator(sb.toString()).group(HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitLog.class).get());
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("schemaManagement"));
            schemaManagement = ((HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitSchemaManagement) mc.new ObjectCreator(sb.toString()).group(HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitSchemaManagement.class).get());
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("scripts"));
            scripts = ((HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitScripts) mc.new ObjectCreator(sb.toString()).group(HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitScripts.class).get());
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("unsupportedProperties"));
            // Builds a map with String as both key and value type from keys under
            // unsupported-properties, matching the wildcard entry in PROPERTIES.
            unsupportedProperties = ((Map) ConfigMappingContext.ObjectCreator.values(mc, sb.toString(), String.class, null, String.class, null, null, null));
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
    }

    /**
     *{@inheritDoc}
     */
    public Optional active() {
        return active;
    }

    /**
     *{@inheritDoc}
     */
    public HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitDatabase database() {
        return database;
    }

    /**
     *{@inheritDoc}
     */
    public HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitFlush flush() {
        return flush;
    }

    /**
     *{@inheritDoc}
     */
    public HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitLog log() {
        return log;
    }

    /**
     *{@inheritDoc}
     */
    public HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitSchemaManagement schemaManagement() {
        return schemaManagement;
    }

    /**
     *{@inheritDoc}
     */
    public HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitScripts scripts() {
        return scripts;
    }

    /**
     *{@inheritDoc}
     */
    public Map<String, String> unsupportedProperties() {
        return unsupportedProperties;
    }

    /**
     * Keys are relative to the persistence unit prefix and written with dashes; each value is the
     * default text, or null where none is given. getProperties returns this same HashMap instance
     * on every call, not a copy.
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
        PROPERTIES = new HashMap<>(29);
        PROPERTIES.put("active", null);
        PROPERTIES.put("database.default-catalog", null);
        PROPERTIES.put("database.default-schema", null);
        PROPERTIES.put("database.generation", null);
        PROPERTIES.put("database.generation.create-schemas", null);
        PROPERTIES.put("database.generation.halt-on-error", null);
        // Defaults are plain strings and agree with the nested classes' own maps; for example
        // start-offline is "false" here and in the database class, and flush.mode "auto" matches
        // the flush class.
        PROPERTIES.put("database.start-offline", "false");
        PROPERTIES.put("database.version-check.enabled", null);
        PROPERTIES.put("flush.mode", "auto");
        PROPERTIES.put("log.format-sql", "true");
        PROPERTIES.put("log.highlight-sql", "true");
        PROPERTIES.put("log.jdbc-warnings", null);
        PROPERTIES.put("log.queries-slower-than-ms", null);
        PROPERTIES.put("log.sql", "false");
        PROPERTIES.put("schema-management.create-schemas", "false");
        PROPERTIES.put("schema-management.halt-on-error", "false");
        PROPERTIES.put("schema-management.strategy", "none");
        PROPERTIES.put("scripts.generation", "none");
        PROPERTIES.put("scripts.generation.create-target", null);
        PROPERTIES.put("scripts.generation.drop-target", null);
        // The asterisk entry stands for any key below unsupported-properties, the keys that fill
        // the unsupportedProperties map.
        PROPERTIES.put("unsupported-properties.*", null);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HibernateOrmRuntimeConfigPersistenceUnit$$CMImpl impl = (HibernateOrmRuntimeConfigPersistenceUnit$$CMImpl) o;
        // equals compares through the accessors while hashCode reads the fields directly. These
        // give the same values because the accessors return the fields unchanged, so equal objects
        // hash alike. Nested groups are compared by their own equals.
        return (Objects.equals(active(), impl.active()) && Objects.equals(database(), impl.database()) && Objects.equals(flush(), impl.flush()) && Objects.equals(log(), impl.log()) && Objects.equals(schemaManagement(), impl.schemaManagement()) && Objects.equals(scripts(), impl.scripts()) && Objects.equals(unsupportedProperties(), impl.unsupportedProperties()));
    }

    public int hashCode() {
        return Objects.hash(new Object[]{active, database, flush, log, schemaManagement, scripts, unsupportedProperties});
    }
}
