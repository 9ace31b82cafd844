package io.quarkus.micrometer.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * Config mapping implementation of {@link MicrometerConfig.ExportConfig}.
 */
public class MicrometerConfig$ExportConfig$$CMImpl implements MicrometerConfig.ExportConfig {

    /**
     * Instantiates a new {@link MicrometerConfig$ExportConfig$$CMImpl} instance.
     */
    public MicrometerConfig$ExportConfig$$CMImpl() {
        // no-op
    }

    /**
     * Instantiates a new {@link MicrometerConfig$ExportConfig$$CMImpl} instance.
     * 
     * @param config The configuration {@link ConfigMappingContext}.
     */
    public MicrometerConfig$ExportConfig$$CMImpl(ConfigMappingContext config) {
        // The prefix length on entry is saved so each group path can be built on it and cut back.
        StringBuilder nb = config.getNameBuilder();
        int l = nb.length();
        Function<String, String> pn = config.propertyName();

        // each property name is appended to the shared prefix, which is restored afterwards
        try {
            // A dot is added only after a non-empty prefix. Under "export" this gives
            // "export.json"; alone it gives "json".
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("json"));
            // The JSON group reads its keys below this path, for example "json.path" and
            // "json.expiry".
            this.json = config.new ObjectCreator<JsonConfigGroup>(nb.toString())
                    .group(JsonConfigGroup.class).get();
        } catch (RuntimeException e) {
            // The problem is recorded rather than thrown, so the prometheus group is still read.
            // This field stays null.
            config.reportProblem(e);
        }
        // This is outside the try so the prefix is restored even after a failure. Otherwise
        // "prometheus" would be appended after "json".
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("prometheus"));
            this.prometheus = config.new ObjectCreator<PrometheusConfigGroup>(nb.toString())
                    .group(PrometheusConfigGroup.class).get();
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        nb.setLength(l);
    }

    private JsonConfigGroup json;

    /**
     * JSON export configuration section
     * 
     * @return the {@link JsonConfigGroup}
     */
    @Override
    public JsonConfigGroup json() {
        return this.json;
    }

    private PrometheusConfigGroup prometheus;

    /**
     * Prometheus configuration section
     * 
     * @return the {@link PrometheusConfigGroup}
     */
    @Override
    public PrometheusConfigGroup prometheus() {
        return this.prometheus;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Maps paths relative to this group to their defaults. Defaults are kept as strings, and null
     * means none is given.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<String, String>(10);

    static {
        PROPERTIES.put("json.buffer-length", "3");
        PROPERTIES.put("json.enabled", "false");
        // ISO-8601 duration of three days.
        PROPERTIES.put("json.expiry", "P3D");
        PROPERTIES.put("json.path", "metrics");
        PROPERTIES.put("prometheus.default-registry", "true");
        // This is the only key in this group with no default.
        PROPERTIES.put("prometheus.enabled", null);
        PROPERTIES.put("prometheus.path", "metrics");
    }

    /**
     * Compares all mapped values with those of another instance of the same class.
     * 
     * @param obj the reference object with which to compare.
     * @return {@code true} if this object is the same as the obj
     *         argument; {@code false} otherwise.
     * @see #hashCode()
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass() rather than instanceof, so only instances of exactly this class can be
        // equal.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        MicrometerConfig$ExportConfig$$CMImpl that = (MicrometerConfig$ExportConfig$$CMImpl) obj;
        // Uses Objects.equals, so two groups both left null by a reported problem compare equal.
        return java.util.Objects.equals(json(), that.json())
                && java.util.Objects.equals(prometheus(), that.prometheus());
    }

    /**
     * Returns a hash code built from all mapped values.
     * 
     * @return a hash code value for this object.
     * @see #equals(Object)
     */
    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares.
        return Objects.hash(this.json, this.prometheus);
    }

}
