package io.quarkus.micrometer.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/**
 * Config mapping implementation of {@link MicrometerConfig.CapabilityEnabled}.
 */
public class MicrometerConfig$CapabilityEnabled$$CMImpl implements MicrometerConfig.CapabilityEnabled {

    /**
     * Instantiates a new {@link MicrometerConfig$CapabilityEnabled$$CMImpl} instance.
     */
    public MicrometerConfig$CapabilityEnabled$$CMImpl() {
        // no-op
    }

    /**
     * Instantiates a new {@link MicrometerConfig$CapabilityEnabled$$CMImpl} instance.
     * 
     * @param config The configuration {@link ConfigMappingContext}.
     */
    public MicrometerConfig$CapabilityEnabled$$CMImpl(ConfigMappingContext config) {
        // The prefix length on entry is saved so the builder can be cut back once the key is read.
        StringBuilder nb = config.getNameBuilder();
        int l = nb.length();
        Function<String, String> pn = config.propertyName();

        // the property name is appended to the shared prefix, which is restored afterwards
        try {
            // A dot is added only after a non-empty prefix, as in "kafka.enabled"; alone the key
            // is "enabled".
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("enabled"));
            this.enabled = ConfigMappingContext.ObjectCreator.optionalValue(config, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            // The problem is recorded rather than thrown, and the field stays null.
            config.reportProblem(e);
        }
        // This is outside the try so the caller's prefix is restored even when reading failed.
        nb.setLength(l);
    }

    /**
     * The field is null, not empty, after a reported problem or the no-arg constructor.
     */
    private Optional<Boolean> enabled;

    /**
     * If this capability is enabled
     * 
     * @return the optional enabled flag
     */
    @Override
    public Optional<Boolean> enabled() {
        return this.enabled;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    private static final Map<String, String> PROPERTIES = new HashMap<String, String>(2);

    static {
        // This is the only key, and it has no default.
        PROPERTIES.put("enabled", null);
    }

    /**
     * Compares the mapped value with that of another instance of the same class.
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
        MicrometerConfig$CapabilityEnabled$$CMImpl that = (MicrometerConfig$CapabilityEnabled$$CMImpl) obj;
        return java.util.Objects.equals(enabled(), that.enabled());
    }

    /**
     * Returns a hash code built from the mapped value.
     * 
     * @return a hash code value for this object.
     * @see #equals(Object)
     */
    @Override
    public int hashCode() {
        // Hashes the one value that equals compares.
        return Objects.hash(this.enabled);
    }

}
