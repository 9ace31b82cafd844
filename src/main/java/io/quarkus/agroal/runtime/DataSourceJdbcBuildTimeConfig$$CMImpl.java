/*
 * Holds the build-time JDBC settings of one datasource, filled from configuration when built with
 * a ConfigMappingContext. The constructor reads each property by extending the context's shared
 * name builder from the root prefix, then cuts it back to rootLen so the next property starts from
 * the same prefix. A failed read is reported to the context instead of being thrown, leaving that
 * field at its default (null or false), so every property is still tried. PROPERTIES maps property
 * names to strings for callers of getProperties.
 */
package io.quarkus.agroal.runtime;

import io.quarkus.runtime.configuration.TrimmedStringConverter;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class DataSourceJdbcBuildTimeConfig$$CMImpl implements DataSourceJdbcBuildTimeConfig {

    private Optional driver;
    private Optional enableMetrics;
    private boolean enabled;
    private boolean telemetry;
    private TransactionIntegration transactions;

    /**
     * Leaves every field unset: the Optionals and transactions are null and both booleans are
     * false.
     */
    public DataSourceJdbcBuildTimeConfig$$CMImpl() {
    }

    public DataSourceJdbcBuildTimeConfig$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nb = context.getNameBuilder();
        // rootLen marks where the shared prefix ends; each property appends to it and is then cut
        // back to this length.
        final int rootLen = nb.length();
        final Function<String, String> nsFunc = context.propertyName();
        try {
            // The dot is added only when there is a prefix: root "a.b" gives "a.b.driver", an
            // empty root gives just "driver".
            if (nb.length() > 0) {
                nb.append('.');
            }
            // nsFunc turns the member name into the configured property name, so the key follows
            // the context's naming rule.
            nb.append(nsFunc.apply("driver"));
            // Read as an optional String through TrimmedStringConverter, so surrounding whitespace
            // is removed from the value.
            this.driver = ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), String.class,
                    TrimmedStringConverter.class);
        } catch (RuntimeException e) {
            // The problem is collected and the field stays null; construction continues with the
            // next property.
            context.reportProblem(e);
        }
        // Restores the prefix even after a failure, since the name may already have been appended
        // before the exception.
        nb.setLength(rootLen);
        try {
            if (nb.length() > 0) {
                nb.append('.');
            }
            nb.append(nsFunc.apply("enableMetrics"));
            this.enableMetrics = ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), Boolean.class,
                    null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            // "enabled" is read from the root name itself
            this.enabled = ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class,
                    null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() > 0) {
                nb.append('.');
            }
            nb.append(nsFunc.apply("telemetry"));
            // Read with value() rather than optionalValue(); a failed read is reported and leaves
            // the field false.
            this.telemetry = ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class,
                    null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() > 0) {
                nb.append('.');
            }
            nb.append(nsFunc.apply("transactions"));
            this.transactions = ConfigMappingContext.ObjectCreator.value(context, nb.toString(), TransactionIntegration.class,
                    null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
    }

    public Optional driver() {
        return this.driver;
    }

    public Optional enableMetrics() {
        return this.enableMetrics;
    }

    public boolean enabled() {
        return this.enabled;
    }

    public boolean telemetry() {
        return this.telemetry;
    }

    public TransactionIntegration transactions() {
        return this.transactions;
    }

    /**
     * Keys use dashed names, with the empty key for the value read at the root itself; driver and
     * enable-metrics map to null.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<String, String>(7);
    static {
        PROPERTIES.put("", "true");
        PROPERTIES.put("driver", null);
        PROPERTIES.put("enable-metrics", null);
        PROPERTIES.put("telemetry", "false");
        PROPERTIES.put("transactions", "enabled");
    }

    /**
     * Callers get the shared map itself, so any change they make is seen by every later caller.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only objects of exactly this class can be equal; all five values are then compared
        // through the accessors.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DataSourceJdbcBuildTimeConfig$$CMImpl other = (DataSourceJdbcBuildTimeConfig$$CMImpl) obj;
        if (!Objects.equals(this.driver(), other.driver())) {
            return false;
        }
        if (!Objects.equals(this.enableMetrics(), other.enableMetrics())) {
            return false;
        }
        if (this.enabled() != other.enabled()) {
            return false;
        }
        if (this.telemetry() != other.telemetry()) {
            return false;
        }
        if (!Objects.equals(this.transactions(), other.transactions())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Covers the same five fields that equals compares, keeping the two consistent.
        return Objects.hash(this.driver, this.enableMetrics, this.enabled, this.telemetry, this.transactions);
    }
}
