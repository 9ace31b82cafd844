/*
 * Reads the top-level datasource build-time settings: a map of per-datasource
 * DataSourceBuildTimeConfig groups, plus a driver, a URL and the health and metrics switches.
 * Before any property is read, the constructor sets kebab-case naming and turns off bean-style
 * getters on the context, and only then fetches the naming function. As in the per-datasource
 * mappings, all reads share the context's name builder and cut it back to the saved prefix after
 * each property. A failure is reported to the context and leaves that field null or false, so
 * later properties are still read. The static table lists every per-datasource name twice, once
 * with a "*." prefix and once without.
 */
package io.quarkus.datasource.runtime;

import io.smallrye.config.ConfigMapping.NamingStrategy;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class DataSourcesBuildTimeConfig$$CMImpl implements DataSourcesBuildTimeConfig {
    private Map dataSources;
    private Optional driver;
    private boolean healthEnabled;
    private boolean metricsEnabled;
    private Optional url;
    /**
     * The same per-datasource properties appear with a "*." prefix and without one, matching the
     * named entries and the unnamed entry of dataSources; health.enabled defaults to "true" and
     * metrics.enabled to "false".
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(59);

    static {
        PROPERTIES.put("*.db-kind", null);
        PROPERTIES.put("*.db-version", null);
        PROPERTIES.put("*.devservices.command", null);
        PROPERTIES.put("*.devservices.container-env.*", null);
        PROPERTIES.put("*.devservices.container-properties.*", null);
        PROPERTIES.put("*.devservices.db-name", null);
        PROPERTIES.put("*.devservices.enabled", null);
        PROPERTIES.put("*.devservices.image-name", null);
        PROPERTIES.put("*.devservices.init-privileged-script-path", null);
        PROPERTIES.put("*.devservices.init-privileged-script-path[*]", null);
        PROPERTIES.put("*.devservices.init-script-path", null);
        PROPERTIES.put("*.devservices.init-script-path[*]", null);
        PROPERTIES.put("*.devservices.password", null);
        PROPERTIES.put("*.devservices.port", null);
        PROPERTIES.put("*.devservices.properties.*", null);
        PROPERTIES.put("*.devservices.reuse", "true");
        PROPERTIES.put("*.devservices.show-logs", "false");
        PROPERTIES.put("*.devservices.username", null);
        PROPERTIES.put("*.devservices.volumes.*", null);
        PROPERTIES.put("*.health-exclude", "false");
        PROPERTIES.put("db-kind", null);
        PROPERTIES.put("db-version", null);
        PROPERTIES.put("devservices.command", null);
        PROPERTIES.put("devservices.container-env.*", null);
        PROPERTIES.put("devservices.container-properties.*", null);
        PROPERTIES.put("devservices.db-name", null);
        PROPERTIES.put("devservices.enabled", null);
        PROPERTIES.put("devservices.image-name", null);
        PROPERTIES.put("devservices.init-privileged-script-path", null);
        PROPERTIES.put("devservices.init-privileged-script-path[*]", null);
        PROPERTIES.put("devservices.init-script-path", null);
        PROPERTIES.put("devservices.init-script-path[*]", null);
        PROPERTIES.put("devservices.password", null);
        PROPERTIES.put("devservices.port", null);
        PROPERTIES.put("devservices.properties.*", null);
        PROPERTIES.put("devservices.reuse", "true");
        PROPERTIES.put("devservices.show-logs", "false");
        PROPERTIES.put("devservices.username", null);
        PROPERTIES.put("devservices.volumes.*", null);
        PROPERTIES.put("driver", null);
        PROPERTIES.put("health-exclude", "false");
        PROPERTIES.put("health.enabled", "true");
        PROPERTIES.put("metrics.enabled", "false");
        PROPERTIES.put("url", null);
    }

    /**
     * Leaves every field null or false.
     */
    public DataSourcesBuildTimeConfig$$CMImpl() {
    }

    public DataSourcesBuildTimeConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        int len = (sb = mc.getNameBuilder()).length();
        // These settings come before mc.propertyName() is fetched, so nf turns method names into
        // kebab-case keys, for example dbKind into db-kind as listed in PROPERTIES.
        mc.applyNamingStrategy(NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        Function<String, String> nf = mc.propertyName();
        try {
            // The map is read at the prefix itself with no segment appended; keys are String
            // names, "<default>" is given as the key used for the unnamed datasource, and each
            // value is requested as a lazily built DataSourceBuildTimeConfig group.
            this.dataSources = mc.new ObjectCreator<Map>(sb.toString()).map(String.class, null, "<default>", null, DataSourceBuildTimeConfig.class).lazyGroup(DataSourceBuildTimeConfig.class).get();
        } catch (RuntimeException __rte) {
            mc.reportProblem(__rte);
        }
        // Resets the builder before the next property, in case the map read left extra segments on
        // it.
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("driver"));
            this.driver = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException __rte) {
            mc.reportProblem(__rte);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            // The dotted name is appended literally, without passing it through nf, so the key
            // stays "health.enabled" and is not derived from a method name.
            sb.append("health.enabled");
            // Unboxed into a primitive, so a null result would throw NullPointerException inside
            // the try and be reported rather than propagated.
            this.healthEnabled = ConfigMappingContext.ObjectCreator.<Boolean>value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException __rte) {
            mc.reportProblem(__rte);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append("metrics.enabled");
            // Also appended literally; it is read and unboxed the same way as health.enabled.
            this.metricsEnabled = ConfigMappingContext.ObjectCreator.<Boolean>value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException __rte) {
            mc.reportProblem(__rte);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("url"));
            // Driver and URL are plain optional strings with no converter, so whitespace is kept
            // and an unset value gives an empty Optional.
            this.url = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException __rte) {
            mc.reportProblem(__rte);
        }
        sb.setLength(len);
    }

    public Map dataSources() {
        return dataSources;
    }

    public Optional driver() {
        return driver;
    }

    public boolean healthEnabled() {
        return healthEnabled;
    }

    public boolean metricsEnabled() {
        return metricsEnabled;
    }

    public Optional url() {
        return url;
    }

    /**
     * Returns the static map itself, so a change made through it is visible to every caller.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * The dataSources maps are compared with Map equality, so both must hold equal groups under
     * the same names.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DataSourcesBuildTimeConfig$$CMImpl _that = (DataSourcesBuildTimeConfig$$CMImpl) o;
        return Objects.equals(this.dataSources(), _that.dataSources()) && Objects.equals(this.driver(), _that.driver()) && this.healthEnabled() == _that.healthEnabled() && this.metricsEnabled() == _that.metricsEnabled() && Objects.equals(this.url(), _that.url());
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal instances get equal hashes.
        return Objects.hash(dataSources, driver, healthEnabled, metricsEnabled, url);
    }
}
