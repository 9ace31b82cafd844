/*
 * Holds the generation settings under a database group: an optional string read from the group's
 * own key, plus optional create-schemas and halt-on-error flags beneath it. The constructor reads
 * the three in order against the context's name builder, restoring its length after each and
 * reporting failures through reportProblem.
 */
package io.quarkus.hibernate.orm.runtime;

import io.quarkus.runtime.configuration.TrimmedStringConverter;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitDatabaseGeneration$$CMImpl
        implements HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitDatabaseGeneration {
    private Optional createSchemas;
    private Optional generation;
    private Optional haltOnError;

    public HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitDatabaseGeneration$$CMImpl() {
    }

    public HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitDatabaseGeneration$$CMImpl(
            final ConfigMappingContext mc) {
        StringBuilder sb;
        int len = (sb = mc.getNameBuilder()).length();
        Function<String, String> nf = mc.propertyName();
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("createSchemas"));
            // Reads an Optional of Boolean; PROPERTIES gives create-schemas no default.
            createSchemas = ((Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(),
                    java.lang.Boolean.class, null));
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        // Nothing is appended here, so sb still holds the entry prefix, for example
        // "pu.database.generation", while the block above read
        // "pu.database.generation.create-schemas". This relies on the setLength call before this
        // block having removed that suffix.
        try {
            // the generation value itself sits directly at the group's own key
            generation = ((Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(),
                    java.lang.String.class, TrimmedStringConverter.class));
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("haltOnError"));
            // Reads halt-on-error the same way as create-schemas; it has no default in PROPERTIES
            // either.
            haltOnError = ((Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(),
                    java.lang.Boolean.class, null));
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
    }

    /**
     *{@inheritDoc}
     */
    public Optional createSchemas() {
        return createSchemas;
    }

    /**
     *{@inheritDoc}
     */
    public Optional generation() {
        return generation;
    }

    /**
     *{@inheritDoc}
     */
    public Optional haltOnError() {
        return haltOnError;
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
        PROPERTIES = new HashMap<>(5);
        // The empty name stands for the group's own key, which the constructor reads without a
        // suffix; in the database class's map the same entry appears as "generation".
        PROPERTIES.put("", null);
        PROPERTIES.put("create-schemas", null);
        PROPERTIES.put("halt-on-error", null);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitDatabaseGeneration$$CMImpl impl = (HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitDatabaseGeneration$$CMImpl) o;
        // All three members are Optionals compared with Objects.equals, so two no-arg instances
        // holding nulls are equal.
        return (Objects.equals(createSchemas(), impl.createSchemas())
                && Objects.equals(generation(), impl.generation()) && Objects.equals(haltOnError(), impl.haltOnError()));
    }

    public int hashCode() {
        // Hashes the same three fields equals compares, so equal instances hash alike.
        return Objects.hash(new Object[] { createSchemas, generation, haltOnError });
    }
}
