/*
 * Builds three property sources of Keycloak's options, each read once when the source list is
 * made: the launcher's arguments from a system property, KC_ variables from the environment, and
 * keycloak.conf under kc.home.dir. Each source turns names into kc.<option> keys. A higher ordinal
 * wins, so a command-line value overrides the same option from the environment or the file.
 */
package org.keycloak.quarkus.runtime.configuration;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.eclipse.microprofile.config.spi.ConfigSource;
import org.eclipse.microprofile.config.spi.ConfigSourceProvider;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

/**
 * Keycloak's options as {@code kc.<option>} properties: from the command line (ordinal 600), {@code KC_*} environment
 * variables (500) and {@code conf/keycloak.conf} under the home directory (475).
 */
public class KeycloakConfigSourceProvider implements ConfigSourceProvider, ConfigBuilder {

    /**
     * KeycloakMain stores the arguments after the command here, joined with ARG_SEPARATOR, before
     * Quarkus starts.
     */
    public static final String CLI_ARGS = "kc.config.args";
    public static final String ARG_SEPARATOR = ";;";

    @Override
    public Iterable<ConfigSource> getConfigSources(ClassLoader forClassLoader) {
        List<ConfigSource> sources = new ArrayList<>();
        sources.add(new PropertiesConfigSource(commandLine(), "CliConfigSource", 600));
        sources.add(new PropertiesConfigSource(environment(), "KcEnvVarConfigSource", 500));
        sources.add(new PropertiesConfigSource(keycloakConf(), "KeycloakConfSource", 475));
        return sources;
    }

    @Override
    public SmallRyeConfigBuilder configBuilder(SmallRyeConfigBuilder builder) {
        // The cast holds because getConfigSources always returns an ArrayList.
        return builder.withSources((List<ConfigSource>) getConfigSources(Thread.currentThread().getContextClassLoader()));
    }

    // The launcher joins the arguments after the command with ";;"; options are --name=value or --name value.
    static Map<String, String> commandLine() {
        Map<String, String> values = new HashMap<>();
        String args = System.getProperty(CLI_ARGS);
        // A command with no options leaves an empty string here, which gives an empty map.
        if (args == null || args.isEmpty()) {
            return values;
        }
        String[] parts = args.split(ARG_SEPARATOR);
        for (int i = 0; i < parts.length; i++) {
            String arg = parts[i];
            // A part that is neither an option nor consumed as a value is skipped.
            if (!arg.startsWith("--")) {
                continue;
            }
            int eq = arg.indexOf('=');
            // For example, --http-port=8080 gives kc.http-port=8080; --db postgres gives
            // kc.db=postgres and consumes the value part; a lone --optimized, or one followed by
            // another option, becomes true.
            if (eq > 0) {
                values.put("kc." + arg.substring(2, eq), arg.substring(eq + 1));
            } else if (i + 1 < parts.length && !parts[i + 1].startsWith("--")) {
                values.put("kc." + arg.substring(2), parts[++i]);
            } else {
                values.put("kc." + arg.substring(2), "true");
            }
        }
        return values;
    }

    static Map<String, String> environment() {
        Map<String, String> values = new HashMap<>();
        System.getenv().forEach((name, value) -> {
            if (name.startsWith("KC_")) {
                // For example, KC_HTTP_PORT becomes kc.http-port and KC_DB_URL becomes kc.db-url.
                values.put("kc." + name.substring(3).toLowerCase(Locale.ROOT).replace('_', '-'), value);
            }
        });
        return values;
    }

    static Map<String, String> keycloakConf() {
        Map<String, String> values = new HashMap<>();
        Path conf = Path.of(System.getProperty("kc.home.dir", "."), "conf", "keycloak.conf");
        if (!Files.isRegularFile(conf)) {
            return values;
        }
        Properties properties = new Properties();
        try (InputStream in = Files.newInputStream(conf)) {
            properties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read " + conf, e);
        }
        for (String name : properties.stringPropertyNames()) {
            // A profile prefix is kept in front of the mapped name: %dev.http-port becomes
            // %dev.kc.http-port, and a quarkus.* key keeps its name; a % name without a dot gets
            // no profile and is prefixed whole.
            int dot = name.startsWith("%") ? name.indexOf('.') + 1 : 0;
            String option = name.substring(dot);
            values.put(name.substring(0, dot) + (option.startsWith("quarkus.") ? option : "kc." + option),
                    properties.getProperty(name).trim());
        }
        return values;
    }
}
