/*
 * Sets up the application's configuration in two phases. Loading the class runs the static block,
 * which builds a static-init SmallRyeConfig through the named customizer, installs it in
 * QuarkusConfigFactory and reports the keys in unknown. createRunTimeConfig later builds and
 * installs a runtime config the same way, reports unknownRuntime, and throws if diagnostics
 * recorded errors. ensureInitialized has an empty body, but calling it forces class loading and so
 * runs the static block, once per class loader.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.ConfigDiagnostic;
import io.quarkus.runtime.configuration.ConfigurationException;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashSet;
import java.util.Set;

public final class Config {

    /**
     * These sets are handed to ConfigDiagnostic. No code in this class adds entries to them.
     */
    static Set<String> unknown = new HashSet<>();

    static Set<String> unknownRuntime = new HashSet<>();

    static {
        SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder();
        AbstractConfigBuilder.withCustomizer(builder, "io.quarkus.runtime.generated.StaticInitConfig");
        SmallRyeConfig config = builder.build();
        // The runtime phase later replaces the config installed here.
        QuarkusConfigFactory.setConfig(config);
        ConfigDiagnostic.reportUnknown(unknown);
    }

    private Config() {
    }

    public void readConfig() {
        SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder();
        AbstractConfigBuilder.withCustomizer(builder, "io.quarkus.runtime.generated.RunTimeConfig");
        SmallRyeConfig config = builder.build();
        QuarkusConfigFactory.setConfig(config);
        ConfigDiagnostic.reportUnknownRuntime(unknownRuntime);
        // This error check is only done in the runtime phase. The static block reports unknown
        // keys but never throws.
        if (ConfigDiagnostic.isError()) {
            String niceErrorMessage = ConfigDiagnostic.getNiceErrorMessage();
            Set<String> errorKeys = ConfigDiagnostic.getErrorKeys();
            // The error state is reset before throwing, so a later readConfig starts with no
            // recorded errors.
            ConfigDiagnostic.resetError();
            ConfigurationException exception = new ConfigurationException(
                    "One or more configuration errors have prevented the application from starting. The errors are:\n"
                            + niceErrorMessage,
                    errorKeys);
            // The empty stack trace limits the reported failure to the message, which lists each
            // configuration error.
            exception.setStackTrace(new StackTraceElement[0]);
            throw exception;
        }
    }

    public static void ensureInitialized() {
    }

    public static void createRunTimeConfig() {
        new Config().readConfig();
    }
}
