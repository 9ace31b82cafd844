/*
 * Builds one datasource's runtime settings (active flag, credentials provider and its name,
 * username and password) from a ConfigMappingContext. Each property is read under the context's
 * current prefix using the shared name builder. The builder is extended with a separator and the
 * converted property name, read, and then cut back to the saved length. A read that throws is
 * reported to the context and leaves its field null, so one bad value does not stop the others
 * from being read. No property here has a default in the static table, so each absent value
 * becomes an empty Optional.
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
 * Runtime configuration for a datasource.
 */
public class DataSourceRuntimeConfig$$CMImpl implements DataSourceRuntimeConfig {
    private Optional active;
    private Optional credentialsProvider;
    private Optional credentialsProviderName;
    private Optional password;
    private Optional username;
    /**
     * Known relative property names; every value is null, so none of these properties has a string
     * default.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(7);

    static {
        PROPERTIES.put("active", null);
        PROPERTIES.put("credentials-provider", null);
        PROPERTIES.put("credentials-provider-name", null);
        PROPERTIES.put("password", null);
        PROPERTIES.put("username", null);
    }

    /**
     * Leaves every field null.
     */
    public DataSourceRuntimeConfig$$CMImpl() {
    }

    public DataSourceRuntimeConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        // The prefix length is saved once and restored after each property, so all five keys are
        // siblings under the same prefix.
        int len = (sb = mc.getNameBuilder()).length();
        Function<String, String> nf = mc.propertyName();
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("active"));
            // The active flag is an optional Boolean with no custom converter, so an unset value
            // stays empty rather than defaulting to true or false.
            this.active = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException __rte) {
            mc.reportProblem(__rte);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("credentialsProvider"));
            // Both credentials-provider settings use TrimmedStringConverter, so surrounding
            // whitespace in the configured value is dropped.
            this.credentialsProvider = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, TrimmedStringConverter.class);
        } catch (RuntimeException __rte) {
            mc.reportProblem(__rte);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("credentialsProviderName"));
            this.credentialsProviderName = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, TrimmedStringConverter.class);
        } catch (RuntimeException __rte) {
            mc.reportProblem(__rte);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("password"));
            // Username and password are read with no converter, unlike the credentials-provider
            // values, so no trimming is applied to them.
            this.password = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException __rte) {
            mc.reportProblem(__rte);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("username"));
            this.username = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException __rte) {
            mc.reportProblem(__rte);
        }
        // Restores the caller's prefix so the builder is left as it was found.
        sb.setLength(len);
    }

    public Optional active() {
        return active;
    }

    public Optional credentialsProvider() {
        return credentialsProvider;
    }

    public Optional credentialsProviderName() {
        return credentialsProviderName;
    }

    public Optional password() {
        return password;
    }

    public Optional username() {
        return username;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Compares all five Optionals through their accessors after requiring the exact same class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DataSourceRuntimeConfig$$CMImpl _that = (DataSourceRuntimeConfig$$CMImpl) o;
        return Objects.equals(this.active(), _that.active()) && Objects.equals(this.credentialsProvider(), _that.credentialsProvider()) && Objects.equals(this.credentialsProviderName(), _that.credentialsProviderName()) && Objects.equals(this.password(), _that.password()) && Objects.equals(this.username(), _that.username());
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares.
        return Objects.hash(active, credentialsProvider, credentialsProviderName, password, username);
    }
}
