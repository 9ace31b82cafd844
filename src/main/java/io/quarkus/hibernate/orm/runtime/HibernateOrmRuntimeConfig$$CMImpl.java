/*
 * Holds Hibernate ORM runtime settings read through a ConfigMappingContext: a map of
 * persistence-unit groups and one request-scoped session flag. The constructor first switches the
 * shared context to kebab-case names and non-bean getters. It then reads both members from the
 * context's name builder, resetting the builder to its starting length after each read and handing
 * any failure to the context. The static PROPERTIES table lists every unit key both bare and with
 * a "*." prefix, plus the flag's key, with default strings where they exist.
 */
package io.quarkus.hibernate.orm.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Hibernate ORM's runtime configuration
 */
public class HibernateOrmRuntimeConfig$$CMImpl implements HibernateOrmRuntimeConfig {

    private Map persistenceUnits;
    private boolean requestScopedSessionEnabled;

    /**
     * Leaves persistenceUnits null and the flag false.
     */
    public HibernateOrmRuntimeConfig$$CMImpl() {
    }

    public HibernateOrmRuntimeConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder nameBuilder;
        int originalLength = (nameBuilder = mc.getNameBuilder()).length();
        // Both settings are applied to the shared context before either member is read.
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        mc.propertyName();
        try {
            // The map is read at the current prefix itself, with no segment appended, so unit keys
            // sit directly under it. Keys are Strings, "<default>" is handed to the map creator,
            // and lazyGroup followed by get() builds the HibernateOrmRuntimeConfigPersistenceUnit
            // values.
            persistenceUnits = (Map) mc.new ObjectCreator(nameBuilder.toString()).map(String.class, null,
                    "<default>", null, HibernateOrmRuntimeConfigPersistenceUnit.class)
                    .lazyGroup(HibernateOrmRuntimeConfigPersistenceUnit.class).get();
        } catch (RuntimeException ex) {
            // On failure persistenceUnits stays null and the flag is still read.
            mc.reportProblem(ex);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            // A fixed two-part key is appended instead of a propertyName result, so the key does
            // not follow the member name requestScopedSessionEnabled.
            nameBuilder.append("request-scoped.enabled");
            // Unboxed into a primitive. A null Boolean would throw NullPointerException, which is
            // caught and reported, leaving the flag false; PROPERTIES lists its default as "true".
            requestScopedSessionEnabled = (Boolean) ConfigMappingContext.ObjectCreator.value(mc, nameBuilder.toString(),
                    Boolean.class, null);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        nameBuilder.setLength(originalLength);
    }

    public Map persistenceUnits() {
        return persistenceUnits;
    }

    ;

    public boolean requestScopedSessionEnabled() {
        return requestScopedSessionEnabled;
    }

    ;

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Each "*."-prefixed key repeats a bare key with the same default: "*.flush.mode" and
     * "flush.mode" both default to "auto". "request-scoped.enabled" is the only key with no
     * starred twin, so the table holds 21 starred and 22 bare entries.
     */
    private static final Map<String, String> PROPERTIES = new HashMap(58);

    static {
        PROPERTIES.put("*.active", null);
        PROPERTIES.put("*.database.default-catalog", null);
        PROPERTIES.put("*.database.default-schema", null);
        PROPERTIES.put("*.database.generation", null);
        PROPERTIES.put("*.database.generation.create-schemas", null);
        PROPERTIES.put("*.database.generation.halt-on-error", null);
        PROPERTIES.put("*.database.start-offline", "false");
        PROPERTIES.put("*.database.version-check.enabled", null);
        PROPERTIES.put("*.flush.mode", "auto");
        PROPERTIES.put("*.log.format-sql", "true");
        PROPERTIES.put("*.log.highlight-sql", "true");
        PROPERTIES.put("*.log.jdbc-warnings", null);
        PROPERTIES.put("*.log.queries-slower-than-ms", null);
        PROPERTIES.put("*.log.sql", "false");
        PROPERTIES.put("*.schema-management.create-schemas", "false");
        PROPERTIES.put("*.schema-management.halt-on-error", "false");
        PROPERTIES.put("*.schema-management.strategy", "none");
        PROPERTIES.put("*.scripts.generation", "none");
        PROPERTIES.put("*.scripts.generation.create-target", null);
        PROPERTIES.put("*.scripts.generation.drop-target", null);
        PROPERTIES.put("*.unsupported-properties.*", null);
        PROPERTIES.put("active", null);
        PROPERTIES.put("database.default-catalog", null);
        PROPERTIES.put("database.default-schema", null);
        PROPERTIES.put("database.generation", null);
        PROPERTIES.put("database.generation.create-schemas", null);
        PROPERTIES.put("database.generation.halt-on-error", null);
        PROPERTIES.put("database.start-offline", "false");
        PROPERTIES.put("database.version-check.enabled", null);
        PROPERTIES.put("flush.mode", "auto");
        PROPERTIES.put("log.format-sql", "true");
        PROPERTIES.put("log.highlight-sql", "true");
        PROPERTIES.put("log.jdbc-warnings", null);
        PROPERTIES.put("log.queries-slower-than-ms", null);
        PROPERTIES.put("log.sql", "false");
        PROPERTIES.put("request-scoped.enabled", "true");
        PROPERTIES.put("schema-management.create-schemas", "false");
        PROPERTIES.put("schema-management.halt-on-error", "false");
        PROPERTIES.put("schema-management.strategy", "none");
        PROPERTIES.put("scripts.generation", "none");
        PROPERTIES.put("scripts.generation.create-target", null);
        PROPERTIES.put("scripts.generation.drop-target", null);
        PROPERTIES.put("unsupported-properties.*", null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HibernateOrmRuntimeConfig$$CMImpl that = (HibernateOrmRuntimeConfig$$CMImpl) o;
        // Map equality compares entries, and two null maps compare equal.
        return Objects.equals(persistenceUnits(), that.persistenceUnits())
                && requestScopedSessionEnabled() == that.requestScopedSessionEnabled();
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals reads through accessors, so equal instances get equal
        // hashes.
        return Objects.hash(persistenceUnits, requestScopedSessionEnabled);
    }
}
