package io.quarkus.micrometer.runtime.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * Config mapping implementation of {@link MicrometerConfig}.
 */
public class MicrometerConfig$$CMImpl implements MicrometerConfig {

    /**
     * Instantiates a new {@link MicrometerConfig$$CMImpl} instance.
     */
    public MicrometerConfig$$CMImpl() {
        // no-op
    }

    /**
     * Instantiates a new {@link MicrometerConfig$$CMImpl} instance.
     * 
     * @param config The configuration {@link ConfigMappingContext}.
     */
    public MicrometerConfig$$CMImpl(ConfigMappingContext config) {
        // The name builder is shared through the context. Its length on entry, l, marks the prefix
        // this mapping was given. Each property below is appended to that prefix and then cut back
        // to l.
        StringBuilder nb = config.getNameBuilder();
        int l = nb.length();
        // This is set before propertyName() is read, so pn converts accessor names to kebab case.
        // For example, "binderEnabledDefault" becomes "binder-enabled-default", which matches the
        // PROPERTIES keys.
        config.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        // Accessor names are used as they stand, with no bean-style get/is handling.
        config.applyBeanStyleGetters(false);
        Function<String, String> pn = config.propertyName();

        // each property name is appended to the shared prefix, which is restored afterwards
        try {
            // A dot is added only after a non-empty prefix. With prefix "a" the key is "a.binder";
            // with no prefix it is just "binder".
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("binder"));
            this.binder = config.new ObjectCreator<MicrometerConfig.BinderConfig>(nb.toString())
                    .group(MicrometerConfig.BinderConfig.class).get();
        } catch (RuntimeException e) {
            // The problem is recorded instead of thrown, so the remaining properties are still
            // read and all problems surface together. The field keeps its Java default, null here.
            config.reportProblem(e);
        }
        // This sits outside the try so the prefix is restored even after a failure. Without it,
        // the next name would be appended after "binder".
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("binderEnabledDefault"));
            // The result goes into a primitive field. If the lookup yields null, unboxing throws
            // NullPointerException, the catch reports it, and the field stays false.
            this.binderEnabledDefault = ConfigMappingContext.ObjectCreator.value(config, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("enabled"));
            this.enabled = ConfigMappingContext.ObjectCreator.value(config, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("export"));
            this.export = config.new ObjectCreator<MicrometerConfig.ExportConfig>(nb.toString())
                    .group(MicrometerConfig.ExportConfig.class).get();
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("registryEnabledDefault"));
            this.registryEnabledDefault = ConfigMappingContext.ObjectCreator.value(config, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        nb.setLength(l);
    }

    private MicrometerConfig.BinderConfig binder;

    /**
     * Binder configuration section.
     * 
     * @return the {@link MicrometerConfig.BinderConfig}
     */
    @Override
    public MicrometerConfig.BinderConfig binder() {
        return this.binder;
    }

    private boolean binderEnabledDefault;

    /**
     * Default for enabling binders.
     * 
     * @return the binder default
     */
    @Override
    public boolean binderEnabledDefault() {
        return this.binderEnabledDefault;
    }

    private boolean enabled;

    /**
     * Whether Micrometer metrics recording is enabled.
     *
     * @return the enabled flag
     */
    @Override
    public boolean enabled() {
        return this.enabled;
    }

    private MicrometerConfig.ExportConfig export;

    /**
     * Metrics export configuration section
     * 
     * @return the {@link MicrometerConfig.ExportConfig}
     */
    @Override
    public MicrometerConfig.ExportConfig export() {
        return this.export;
    }

    private boolean registryEnabledDefault;

    /**
     * Default for enabling registries.
     * 
     * @return the registry default
     */
    @Override
    public boolean registryEnabledDefault() {
        return this.registryEnabledDefault;
    }

    /**
     * Returns the same static map instance on every call.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Maps each property path, relative to this mapping, to its default; null means no default.
     * Keys of nested groups keep their "binder." or "export." path.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<String, String>(35);

    static {
        PROPERTIES.put("binder-enabled-default", "true");
        PROPERTIES.put("binder.grpc-client.enabled", null);
        PROPERTIES.put("binder.grpc-server.enabled", null);
        PROPERTIES.put("binder.http-client.enabled", null);
        PROPERTIES.put("binder.http-server.enabled", null);
        PROPERTIES.put("binder.jvm", null);
        PROPERTIES.put("binder.kafka.enabled", null);
        PROPERTIES.put("binder.messaging.enabled", null);
        PROPERTIES.put("binder.mp-metrics.enabled", null);
        PROPERTIES.put("binder.netty.enabled", null);
        PROPERTIES.put("binder.redis.enabled", null);
        PROPERTIES.put("binder.stork.enabled", null);
        PROPERTIES.put("binder.system", null);
        PROPERTIES.put("binder.vertx.enabled", null);
        PROPERTIES.put("binder.virtual-threads.enabled", null);
        PROPERTIES.put("binder.virtual-threads.tags", null);
        PROPERTIES.put("binder.virtual-threads.tags[*]", null);
        PROPERTIES.put("enabled", "true");
        PROPERTIES.put("export.json.buffer-length", "3");
        PROPERTIES.put("export.json.enabled", "false");
        // ISO-8601 duration of three days.
        PROPERTIES.put("export.json.expiry", "P3D");
        PROPERTIES.put("export.json.path", "metrics");
        PROPERTIES.put("export.prometheus.default-registry", "true");
        PROPERTIES.put("export.prometheus.enabled", null);
        PROPERTIES.put("export.prometheus.path", "metrics");
        PROPERTIES.put("registry-enabled-default", "true");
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
        // equal, never another MicrometerConfig implementation.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        MicrometerConfig$$CMImpl that = (MicrometerConfig$$CMImpl) obj;
        // Flags are compared by value and groups with Objects.equals, so two group fields both
        // left null by a reported problem still count as equal.
        return java.util.Objects.equals(binder(), that.binder())
                && binderEnabledDefault() == that.binderEnabledDefault()
                && enabled() == that.enabled()
                && java.util.Objects.equals(export(), that.export())
                && registryEnabledDefault() == that.registryEnabledDefault();
    }

    /**
     * Returns a hash code built from all mapped values.
     *
     * @return a hash code value for this object.
     * @see #equals(Object)
     */
    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal instances get equal hash
        // codes.
        return Objects.hash(this.binder, this.binderEnabledDefault, this.enabled, this.export,
                this.registryEnabledDefault);
    }

}
