/*
 * Builds a view of five optional datasource settings from a configuration mapping context. The
 * context-taking constructor reads each value under the current property path, and the accessors
 * return what it stored. The constructor borrows the context's string builder as a path buffer. It
 * must cut the buffer back after each property so the parent path is intact for the next property
 * and for the caller.
 */
package io.quarkus.datasource.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.util.Optional;

public class DataSourceRuntimeConfig_1163772904Impl implements ConfigMappingObject, DataSourceRuntimeConfig {

    private Optional active;
    private Optional password;
    private Optional username;
    private Optional credentialsProvider;
    private Optional credentialsProviderName;

    /**
     * Leaves every field null; only the context constructor fills them.
     */
    public DataSourceRuntimeConfig_1163772904Impl() {
    }

    public DataSourceRuntimeConfig_1163772904Impl(final ConfigMappingContext mc) {
        // len records the parent path length so each property key can be trimmed back to it; the
        // context's naming strategy decides how each property name is spelled in the key.
        StringBuilder sb; int len = (sb = mc.getStringBuilder()).length(); io.smallrye.config.ConfigMapping.NamingStrategy ns = mc.applyNamingStrategy(null);
            // A dot is added only after a non-empty prefix. For example, prefix "ds" (len 2)
            // becomes "ds." plus the mapped name, and setLength(2) later restores "ds".
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("active"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorActive = mc.new ObjectCreator(sb.toString());
            try {
                active = (Optional) creatorActive.optionalValue(java.lang.Boolean.class, null).get();
            } catch (RuntimeException e) {
                // The problem is recorded on the context instead of thrown, so the remaining
                // properties are still read; this field then stays null.
                mc.reportProblem(e);
            }
            // Restores the parent path before the next key is built; skipping this would chain
            // keys onto each other.
            sb.setLength(len);
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("password"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorPassword = mc.new ObjectCreator(sb.toString());
            try {
                password = (Optional) creatorPassword.optionalValue(java.lang.String.class, null).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            sb.setLength(len);
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("username"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorUsername = mc.new ObjectCreator(sb.toString());
            try {
                username = (Optional) creatorUsername.optionalValue(java.lang.String.class, null).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            sb.setLength(len);
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("credentialsProvider"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorCredentialsProvider = mc.new ObjectCreator(sb.toString());
            try {
                // Raw values pass through TrimmedStringConverter, and the requested type is
                // Optional rather than String as for username and password.
                credentialsProvider = (Optional) creatorCredentialsProvider.optionalValue(java.util.Optional.class, io.quarkus.runtime.configuration.TrimmedStringConverter.class).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            sb.setLength(len);
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("credentialsProviderName"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorCredentialsProviderName = mc.new ObjectCreator(sb.toString());
            try {
                credentialsProviderName = (Optional) creatorCredentialsProviderName.optionalValue(java.util.Optional.class, io.quarkus.runtime.configuration.TrimmedStringConverter.class).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            sb.setLength(len);
    }

    /**
     * Returns null rather than an empty Optional if reading failed or the no-argument constructor
     * was used.
     */
    public Optional active() {
        return this.active;
    }

    public Optional password() {
        return this.password;
    }

    public Optional username() {
        return this.username;
    }

    public Optional credentialsProvider() {
        return this.credentialsProvider;
    }

    public Optional credentialsProviderName() {
        return this.credentialsProviderName;
    }
}
