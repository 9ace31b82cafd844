/*
 * Builds one datasource's build-time settings from a ConfigMappingContext. The constructor reads
 * each property under the context's current name prefix and stores it in a field that the
 * accessors return unchanged. Every read shares the context's name builder: it appends a separator
 * and the property name, reads the value, then truncates the builder back to the saved length so
 * the next property starts from the same prefix. A failed read is reported to the context instead
 * of thrown, which leaves that field null or false and lets later properties still be read.
 */
package io.quarkus.datasource.runtime;

import io.quarkus.runtime.configuration.TrimmedStringConverter;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/**
 * Build time configuration for a datasource.
 */
public class DataSourceBuildTimeConfig$$CMImpl implements DataSourceBuildTimeConfig {
    private Optional dbKind;
    private Optional dbVersion;
    private DevServicesBuildTimeConfig devservices;
    private boolean healthExclude;
    /**
     * Relative property names mapped to their default value as a string, or null when there is
     * none; names ending in .* or [*] are patterns rather than literal keys.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(27);

    static {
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
        PROPERTIES.put("health-exclude", "false");
    }

    /**
     * Leaves every field null or false; only the ConfigMappingContext constructor fills them.
     */
    public DataSourceBuildTimeConfig$$CMImpl() {
    }

    public DataSourceBuildTimeConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        // len is the prefix length on entry; for a prefix "quarkus.datasource.users" and
        // kebab-case naming, the first key becomes "quarkus.datasource.users.db-kind" before being
        // cut back to len characters.
        int len = (sb = mc.getNameBuilder()).length();
        Function<String, String> nf = mc.propertyName();
        try {
            // The dot goes in only when a prefix exists, so a root-level read gets "db-kind" with
            // no leading separator.
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("dbKind"));
            // The raw value goes through DatabaseKindConverter; an absent property gives an empty
            // Optional, not null.
            this.dbKind = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, DatabaseKindConverter.class);
        } catch (RuntimeException __rte) {
            // The problem is collected on the context so the remaining properties are still
            // attempted.
            mc.reportProblem(__rte);
        }
        // Cuts the builder back to the saved prefix; without this the next key would be appended
        // after "db-kind".
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("dbVersion"));
            this.dbVersion = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, TrimmedStringConverter.class);
        } catch (RuntimeException __rte) {
            mc.reportProblem(__rte);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("devservices"));
            // Builds the nested DevServicesBuildTimeConfig group rooted at the prefix plus the
            // devservices segment.
            this.devservices = mc.new ObjectCreator<DevServicesBuildTimeConfig>(sb.toString()).group(DevServicesBuildTimeConfig.class).get();
        } catch (RuntimeException __rte) {
            mc.reportProblem(__rte);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("healthExclude"));
            // Read as a required Boolean and unboxed into a primitive; a null result would throw
            // NullPointerException here, which the catch reports like any other failure.
            this.healthExclude = ConfigMappingContext.ObjectCreator.<Boolean>value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException __rte) {
            mc.reportProblem(__rte);
        }
        sb.setLength(len);
    }

    public Optional dbKind() {
        return dbKind;
    }

    public Optional dbVersion() {
        return dbVersion;
    }

    public DevServicesBuildTimeConfig devservices() {
        return devservices;
    }

    public boolean healthExclude() {
        return healthExclude;
    }

    /**
     * Returns the static map itself, so a change made through it is visible to every caller.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Requires the exact same class, then compares all four settings through their accessors.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DataSourceBuildTimeConfig$$CMImpl _that = (DataSourceBuildTimeConfig$$CMImpl) o;
        return Objects.equals(this.dbKind(), _that.dbKind()) && Objects.equals(this.dbVersion(), _that.dbVersion()) && Objects.equals(this.devservices(), _that.devservices()) && this.healthExclude() == _that.healthExclude();
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances get equal hashes.
        return Objects.hash(dbKind, dbVersion, devservices, healthExclude);
    }
}
