/*
 * Binds five boolean instrumentation switches from a ConfigMappingContext. The constructor reads
 * each one under the context's current name prefix. It reports each lookup failure to the context
 * instead of throwing, so one bad value does not stop the others from being read. A static map
 * pairs property names with string values and is exposed through getProperties.
 */
package io.quarkus.opentelemetry.runtime.config.build;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class InstrumentBuildTimeConfig$$CMImpl implements InstrumentBuildTimeConfig {
    /**
     * Primitive fields stay false when their lookup fails or when the no-argument constructor is
     * used.
     */
    private boolean grpc;
    private boolean messaging;
    private boolean rest;
    private boolean resteasy;
    private boolean resteasyClient;

    /**
     * Keys use dashed names; "resteasy-client" corresponds to the resteasyClient field.
     */
    private static final Map<String, String> PROPERTIES= new HashMap<String, String>(7);

    static {
        PROPERTIES.put("grpc", "true");
        PROPERTIES.put("messaging", "true");
        PROPERTIES.put("rest", "true");
        PROPERTIES.put("resteasy", "true");
        PROPERTIES.put("resteasy-client", "true");
    }

    public InstrumentBuildTimeConfig$$CMImpl() {
    }

    /**
     * The builder is shared with the context, so each property trims it back to mappingBase.
     * Example: with prefix "x" (length 1) and a naming function that returns "grpc" unchanged, the
     * builder reads "x.grpc", then is cut back to "x" before "messaging" is appended.
     */
    public InstrumentBuildTimeConfig$$CMImpl(final ConfigMappingContext mappingContext) {
        StringBuilder mappingBuilder = mappingContext.getNameBuilder();
        int mappingBase = mappingBuilder.length();
        Function<String, String> property = mappingContext.propertyName();
        try {
            // With an empty prefix, no leading dot is added, giving just "grpc".
            if (mappingBuilder.length() != 0) {
                mappingBuilder.append('.');
            }
            mappingBuilder.append(property.apply("grpc"));
            this.grpc = ObjectCreator.value(mappingContext, mappingBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException error) {
            mappingContext.reportProblem(error);
        }
        mappingBuilder.setLength(mappingBase);
        try {
            if (mappingBuilder.length() != 0) {
                mappingBuilder.append('.');
            }
            mappingBuilder.append(property.apply("messaging"));
            this.messaging = ObjectCreator.value(mappingContext, mappingBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException error) {
            mappingContext.reportProblem(error);
        }
        mappingBuilder.setLength(mappingBase);
        try {
            if (mappingBuilder.length() != 0) {
                mappingBuilder.append('.');
            }
            mappingBuilder.append(property.apply("rest"));
            this.rest = ObjectCreator.value(mappingContext, mappingBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException error) {
            mappingContext.reportProblem(error);
        }
        mappingBuilder.setLength(mappingBase);
        try {
            if (mappingBuilder.length() != 0) {
                mappingBuilder.append('.');
            }
            mappingBuilder.append(property.apply("resteasy"));
            this.resteasy = ObjectCreator.value(mappingContext, mappingBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException error) {
            mappingContext.reportProblem(error);
        }
        mappingBuilder.setLength(mappingBase);
        try {
            if (mappingBuilder.length() != 0) {
                mappingBuilder.append('.');
            }
            // The key looked up is whatever the context's naming function produces from
            // "resteasyClient".
            mappingBuilder.append(property.apply("resteasyClient"));
            this.resteasyClient = ObjectCreator.value(mappingContext, mappingBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException error) {
            mappingContext.reportProblem(error);
        }
        mappingBuilder.setLength(mappingBase);
    }

    @Override
    public boolean grpc() {
        return grpc;
    }

    @Override
    public boolean messaging() {
        return messaging;
    }

    @Override
    public boolean rest() {
        return rest;
    }

    @Override
    public boolean resteasy() {
        return resteasy;
    }

    @Override
    public boolean resteasyClient() {
        return resteasyClient;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        InstrumentBuildTimeConfig$$CMImpl that = (InstrumentBuildTimeConfig$$CMImpl) other;
        // Requires the exact same class, so subclasses never compare equal. It compares the same
        // five fields that hashCode uses.
        return grpc() == that.grpc() &&
            messaging() == that.messaging() &&
            rest() == that.rest() &&
            resteasy() == that.resteasy() &&
            resteasyClient() == that.resteasyClient();
    }

    @Override
    public int hashCode() {
        return Objects.hash(grpc, messaging, rest, resteasy, resteasyClient);
    }
}
