/*
 * Implements DataSourceJdbcOuterNamedRuntimeConfig, the per-entry group that holds one
 * DataSourceJdbcRuntimeConfig under a "jdbc" path segment. The constructor appends that segment to
 * the context's shared name builder and builds the group at the resulting path. It then cuts the
 * builder back to its entry length. A static table lists the default for each "jdbc." property,
 * with null meaning no default.
 */
package io.quarkus.agroal.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class DataSourcesJdbcRuntimeConfig$DataSourceJdbcOuterNamedRuntimeConfig$$CMImpl
        implements DataSourcesJdbcRuntimeConfig.DataSourceJdbcOuterNamedRuntimeConfig {

    public DataSourcesJdbcRuntimeConfig$DataSourceJdbcOuterNamedRuntimeConfig$$CMImpl() {
    }

    /**
     * Errors from building the group are reported to the context rather than thrown, which leaves
     * jdbc null.
     */
    public DataSourcesJdbcRuntimeConfig$DataSourceJdbcOuterNamedRuntimeConfig$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder;
        int length;
        nameBuilder = context.getNameBuilder();
        length = nameBuilder.length();
        final Function jdbcFunction;
        final StringBuilder nameBuilder0;
        int length0;
        // The returned function turns a member name into its property segment under the context's
        // current naming strategy; here it is applied to "jdbc".
        jdbcFunction = context.propertyName();
        // This is an alias, not a copy: both variables refer to the one shared builder, and
        // length0 equals length.
        nameBuilder0 = nameBuilder;
        length0 = nameBuilder0.length();
        try {
            // The dot is skipped when the builder is empty, so an empty prefix becomes "jdbc" and
            // not ".jdbc". A prefix "x" becomes "x.jdbc".
            if (nameBuilder0.length() != 0) {
                nameBuilder0.append('.');
            }
            nameBuilder0.append((String) jdbcFunction.apply("jdbc"));
            // Unlike the parent's lazyGroup, group builds the nested DataSourceJdbcRuntimeConfig
            // here, during this constructor.
            jdbc = (DataSourceJdbcRuntimeConfig) context.new ObjectCreator(nameBuilder0.toString())
                    .group(DataSourceJdbcRuntimeConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // Removes the ".jdbc" suffix so that the caller's later names start from its own prefix.
        // It runs after the try block whether creation succeeded or failed.
        nameBuilder0.setLength(length0);
        nameBuilder.setLength(length);
    }

    private DataSourceJdbcRuntimeConfig jdbc;

    public DataSourceJdbcRuntimeConfig jdbc() {
        return jdbc;
    }

    /**
     * This map allows programmatic retrieval of the default properties of the
     * current config mapping.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    private static final Map<String, String> PROPERTIES;

    static {
        // A capacity of 31 rounds up to 32 slots with a threshold of 24, so the 23 entries fit
        // without a resize.
        final Map<String, String> properties = new HashMap<String, String>(31);
        properties.put("jdbc.acquisition-timeout", "5S");
        properties.put("jdbc.additional-jdbc-properties.*", null);
        properties.put("jdbc.background-validation-interval", "2M");
        properties.put("jdbc.detect-statement-leaks", "true");
        properties.put("jdbc.enable-recovery", "true");
        properties.put("jdbc.extended-leak-report", "false");
        properties.put("jdbc.flush-on-close", "false");
        properties.put("jdbc.foreground-validation-interval", null);
        properties.put("jdbc.idle-removal-interval", "5M");
        properties.put("jdbc.initial-size", null);
        properties.put("jdbc.leak-detection-interval", null);
        properties.put("jdbc.max-lifetime", null);
        properties.put("jdbc.max-size", "20");
        properties.put("jdbc.min-size", "0");
        properties.put("jdbc.new-connection-sql", null);
        properties.put("jdbc.pooling-enabled", "true");
        properties.put("jdbc.telemetry.enabled", null);
        properties.put("jdbc.transaction-isolation-level", null);
        properties.put("jdbc.transaction-requirement", null);
        properties.put("jdbc.url", null);
        properties.put("jdbc.validate-on-borrow", "false");
        properties.put("jdbc.validation-query-sql", null);
        properties.put("jdbc.validation-query-timeout", null);
        PROPERTIES = properties;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        final DataSourcesJdbcRuntimeConfig$DataSourceJdbcOuterNamedRuntimeConfig$$CMImpl other = (DataSourcesJdbcRuntimeConfig$DataSourceJdbcOuterNamedRuntimeConfig$$CMImpl) o;
        // Compares only the jdbc group, so two instances are equal when both groups are null.
        return Objects.equals(jdbc(), other.jdbc());
    }

    @Override
    public int hashCode() {
        return Objects.hash(jdbc);
    }

}
