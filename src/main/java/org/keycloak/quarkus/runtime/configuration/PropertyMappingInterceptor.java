/*
 * Intercepts every config read. A name in the static MAPPERS table is computed from kc. options
 * read further down the chain, while any other name, or a mapper that yields null, falls through
 * to the sources unchanged. A computed value keeps the other fields of the property's own entry
 * when one exists. Name iteration adds each mapped property that currently has a value. Several
 * mappers share the db default, whose deprecation warning is logged once per JVM.
 */
package org.keycloak.quarkus.runtime.configuration;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.jboss.logging.Logger;

import io.smallrye.config.ConfigSourceInterceptor;
import io.smallrye.config.ConfigSourceInterceptorContext;
import io.smallrye.config.ConfigValue;

/**
 * Gives the Quarkus properties and provider options that Keycloak's options set: a read of {@code quarkus.http.port}
 * answers {@code kc.http-port}, {@code quarkus.datasource.jdbc.url} the URL of {@code kc.db}, the hostname provider's
 * options the {@code hostname*} options, and so on.
 */
public class PropertyMappingInterceptor implements ConfigSourceInterceptor {

    /**
     * Keys are target property names; each function gets a lookup of kc.<option> values and
     * returns the mapped value, or null to fall through.
     */
    private static final Map<String, Function<Function<String, String>, String>> MAPPERS = new HashMap<>();
    private static final AtomicBoolean DEFAULT_DB_WARNED = new AtomicBoolean();

    static {
        MAPPERS.put("quarkus.http.port", kc -> kc.apply("http-port"));
        MAPPERS.put("quarkus.http.host", kc -> kc.apply("http-host"));
        MAPPERS.put("quarkus.http.root-path", kc -> kc.apply("http-relative-path"));
        // parseBoolean turns an unset http-enabled into false, so this mapping always yields
        // enabled or disabled and never falls through.
        MAPPERS.put("quarkus.http.insecure-requests",
                kc -> Boolean.parseBoolean(kc.apply("http-enabled")) ? "enabled" : "disabled");
        MAPPERS.put("quarkus.datasource.jdbc.url", PropertyMappingInterceptor::databaseUrl);
        // Username and password fall back to fixed values only for dev- databases; otherwise null
        // leaves the property to its sources.
        MAPPERS.put("quarkus.datasource.username", kc -> devDefault(kc, "db-username", "sa"));
        MAPPERS.put("quarkus.datasource.password", kc -> devDefault(kc, "db-password", "password"));
        MAPPERS.put("quarkus.log.level", kc -> rootLevel(kc.apply("log-level")));
        // Each option maps to the hostname v2 provider's property of the same name; for example,
        // kc.spi-hostname--v2--hostname-strict reads kc.hostname-strict.
        for (String option : new String[] { "hostname", "hostname-admin", "hostname-strict", "hostname-backchannel-dynamic" }) {
            MAPPERS.put("kc.spi-hostname--v2--" + option, kc -> kc.apply(option));
        }
        // the options of the export and import commands
        for (String spi : new String[] { "export", "import" }) {
            // For example, export --file=realm.json gives kc.spi-export--exporter=singleFile, and
            // only --dir gives dir; file wins when both are set, and with neither the property's
            // own value is used.
            MAPPERS.put("kc.spi-" + spi + "--" + spi + "er", kc -> kc.apply("file") != null ? "singleFile" : kc.apply("dir") != null ? "dir" : null);
            MAPPERS.put("kc.spi-" + spi + "--dir--dir", kc -> kc.apply("dir"));
            MAPPERS.put("kc.spi-" + spi + "--single-file--file", kc -> kc.apply("file"));
            MAPPERS.put("kc.spi-" + spi + "--dir--realm", kc -> kc.apply("realm"));
            MAPPERS.put("kc.spi-" + spi + "--single-file--realm", kc -> kc.apply("realm"));
        }
        MAPPERS.put("kc.spi-export--dir--users-export-strategy", kc -> kc.apply("users"));
        MAPPERS.put("kc.spi-export--dir--users-per-file", kc -> kc.apply("users-per-file"));
        MAPPERS.put("kc.spi-import--dir--strategy", kc -> kc.apply("override"));
        MAPPERS.put("kc.spi-import--single-file--strategy", kc -> kc.apply("override"));
        for (String handler : new String[] { "console", "file", "syslog" }) {
            // Both the enable and enabled spellings are mapped, and each always yields a value;
            // for example, log=console,file enables console and file and disables syslog.
            MAPPERS.put("quarkus.log." + handler + ".enable", kc -> logHandlers(kc).contains(handler) ? "true" : "false");
            MAPPERS.put("quarkus.log." + handler + ".enabled", kc -> logHandlers(kc).contains(handler) ? "true" : "false");
            MAPPERS.put("quarkus.log." + handler + ".json.enabled",
                    kc -> "json".equals(kc.apply("log-" + handler + "-output")) ? "true" : "false");
        }
    }

    @Override
    public ConfigValue getValue(ConfigSourceInterceptorContext context, String name) {
        Function<Function<String, String>, String> mapper = MAPPERS.get(name);
        if (mapper == null) {
            return context.proceed(name);
        }
        // The lookup uses context.proceed, so kc. values come from later interceptors and the
        // sources, not back through this interceptor.
        String value = mapper.apply(option -> {
            ConfigValue kc = context.proceed("kc." + option);
            return kc == null ? null : kc.getValue();
        });
        if (value == null) {
            return context.proceed(name);
        }
        // The original ConfigValue is copied with only its value replaced; with no original, a
        // bare value carrying just the name is built.
        ConfigValue original = context.proceed(name);
        return original == null ? ConfigValue.builder().withName(name).withValue(value).build() : original.withValue(value);
    }

    /**
     * The mapped properties are listed too, so that config mappings find the groups they belong to (the default
     * datasource's username, for one).
     */
    @Override
    public Iterator<String> iterateNames(ConfigSourceInterceptorContext context) {
        Set<String> names = new HashSet<>();
        // getValue runs for every mapped name here, so side effects such as the db default warning
        // can happen during iteration; the set drops names that are already listed.
        context.iterateNames().forEachRemaining(names::add);
        for (String name : MAPPERS.keySet()) {
            ConfigValue value = getValue(context, name);
            if (value != null && value.getValue() != null) {
                names.add(name);
            }
        }
        return names.iterator();
    }

    private static String logHandlers(Function<String, String> kc) {
        // The raw option is matched by substring in the handler mappers; when unset, only console
        // is on.
        String log = kc.apply("log");
        return log == null ? "console" : log;
    }

    private static String devDefault(Function<String, String> kc, String option, String devValue) {
        String value = kc.apply(option);
        if (value != null) {
            return value;
        }
        // For example, with db unset the default dev-file gives username sa, while db=postgres
        // gives null.
        return db(kc).startsWith("dev-") ? devValue : null;
    }

    // The level of the root category: the first entry of log-level without a category.
    private static String rootLevel(String logLevel) {
        if (logLevel == null) {
            return null;
        }
        // For example, log-level=org.keycloak:debug,warn gives warn; a value that lists only
        // categories gives null, leaving quarkus.log.level to its sources.
        return Arrays.stream(logLevel.split(",")).map(String::trim).filter(l -> !l.contains(":"))
                .findFirst().orElse(null);
    }

    private static String databaseUrl(Function<String, String> kc) {
        String url = kc.apply("db-url");
        if (url != null) {
            return url;
        }
        String db = db(kc);
        // dev-mem is an in-memory H2 database kept until the JVM exits, and dev-file is stored
        // under kc.home.dir/data/h2; any other db without db-url gives null, so the sources' URL
        // is used.
        if ("dev-mem".equals(db)) {
            return "jdbc:h2:mem:keycloakdb;NON_KEYWORDS=VALUE,KEY;DB_CLOSE_DELAY=-1";
        }
        if ("dev-file".equals(db)) {
            Path file = Path.of(System.getProperty("kc.home.dir", "."), "data", "h2", "keycloakdb").toAbsolutePath();
            return "jdbc:h2:file:" + file + ";NON_KEYWORDS=VALUE,KEY;AUTO_SERVER=TRUE";
        }
        return null;
    }

    // the db option defaults to dev-file in every profile (start-dev sets it); in production that default is deprecated
    private static String db(Function<String, String> kc) {
        String db = kc.apply("db");
        // compareAndSet lets only the first read that meets the default outside the dev profile
        // log the warning, even when reads run concurrently.
        if (db == null && !"dev".equals(System.getProperty("quarkus.profile")) && DEFAULT_DB_WARNED.compareAndSet(false, true)) {
            Logger.getLogger(PropertyMappingInterceptor.class).warn("Usage of the default value for the db option in the "
                    + "production profile is deprecated. Please explicitly set the db instead.");
        }
        return db == null ? "dev-file" : db;
    }
}
