/*
 * Implements DataSourcesJdbcRuntimeConfig by reading, from a ConfigMappingContext, a map from
 * String keys to DataSourceJdbcOuterNamedRuntimeConfig groups. The constructor works on the
 * context's shared name builder and puts it back to its entry length when done, so sibling
 * mappings see an unchanged prefix. A static table holds the default value for each JDBC property,
 * or null where there is none, and getProperties exposes it. Equality and hashing depend only on
 * the map.
 */
package io.quarkus.agroal.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DataSourcesJdbcRuntimeConfig$$CMImpl implements DataSourcesJdbcRuntimeConfig {

    public DataSourcesJdbcRuntimeConfig$$CMImpl() {
    }

    /**
     * Sets the kebab-case naming strategy and turns off bean-style getters on the shared context
     * before any property name is built. Construction never throws a RuntimeException from map
     * creation, because such failures go to the context instead.
     */
    public DataSourcesJdbcRuntimeConfig$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder;
        int length;
        // The builder is shared with nested mappings, so its length is saved here and restored
        // after the map is built.
        nameBuilder = context.getNameBuilder();
        length = nameBuilder.length();
        context.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        context.applyBeanStyleGetters(false);
        context.propertyName();
        try {
            // The map is built at the current prefix. The call passes "<default>" as a key name,
            // and lazyGroup builds the nested groups lazily rather than all at once here.
            dataSources = (Map) context.new ObjectCreator(nameBuilder.toString())
                    .map(String.class, null, "<default>", null,
                            DataSourcesJdbcRuntimeConfig.DataSourceJdbcOuterNamedRuntimeConfig.class)
                    .lazyGroup(DataSourcesJdbcRuntimeConfig.DataSourceJdbcOuterNamedRuntimeConfig.class).get();
        } catch (RuntimeException e) {
            // The problem is recorded on the context and construction goes on, so dataSources
            // stays null when creation fails.
            context.reportProblem(e);
        }
        // restore the name builder to the length it had on entry
        nameBuilder.setLength(length);
    }

    /**
     * Also null when the no-argument constructor is used.
     */
    private Map dataSources;

    public Map dataSources() {
        return dataSources;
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
        // A capacity of 62 rounds up to a table of 64 slots with a resize threshold of 48, so the
        // 46 entries below fit without a resize. Keys with a leading "*" segment repeat the
        // unprefixed "jdbc." keys with the same values. For example, "*.jdbc.max-size" and
        // "jdbc.max-size" both default to "20".
        final Map<String, String> properties = new HashMap<String, String>(62);
        properties.put("*.jdbc.acquisition-timeout", "5S");
        properties.put("*.jdbc.additional-jdbc-properties.*", null);
        properties.put("*.jdbc.background-validation-interval", "2M");
        properties.put("*.jdbc.detect-statement-leaks", "true");
        properties.put("*.jdbc.enable-recovery", "true");
        properties.put("*.jdbc.extended-leak-report", "false");
        properties.put("*.jdbc.flush-on-close", "false");
        properties.put("*.jdbc.foreground-validation-interval", null);
        properties.put("*.jdbc.idle-removal-interval", "5M");
        properties.put("*.jdbc.initial-size", null);
        properties.put("*.jdbc.leak-detection-interval", null);
        properties.put("*.jdbc.max-lifetime", null);
        properties.put("*.jdbc.max-size", "20");
        properties.put("*.jdbc.min-size", "0");
        properties.put("*.jdbc.new-connection-sql", null);
        properties.put("*.jdbc.pooling-enabled", "true");
        properties.put("*.jdbc.telemetry.enabled", null);
        properties.put("*.jdbc.transaction-isolation-level", null);
        properties.put("*.jdbc.transaction-requirement", null);
        properties.put("*.jdbc.url", null);
        properties.put("*.jdbc.validate-on-borrow", "false");
        properties.put("*.jdbc.validation-query-sql", null);
        properties.put("*.jdbc.validation-query-timeout", null);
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
        // getProperties returns this same HashMap instance.
        PROPERTIES = properties;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        final DataSourcesJdbcRuntimeConfig$$CMImpl other = (DataSourcesJdbcRuntimeConfig$$CMImpl) o;
        // Two instances are equal when their maps are equal, including when both are null.
        return Objects.equals(dataSources(), other.dataSources());
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals reads through dataSources(), which keeps the two
        // consistent.
        return Objects.hash(dataSources);
    }
}
