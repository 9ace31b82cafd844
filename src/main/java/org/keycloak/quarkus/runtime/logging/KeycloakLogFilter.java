/*
 * Decides per handler which JUL log records pass, reading the handler's level and trace options
 * once, when the filter is built. The three nested subclasses tie this to the console, file and
 * syslog handlers, each under its own Quarkus logging filter name.
 */
package org.keycloak.quarkus.runtime.logging;

import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.eclipse.microprofile.config.ConfigProvider;

import io.quarkus.logging.LoggingFilter;

/**
 * What one log handler writes: records at or above the {@code log-<handler>-level} option (all by default), and their
 * stack traces only while {@code log-<handler>-include-trace} is true (the default).
 */
public abstract class KeycloakLogFilter implements Filter {

    private final Level level;
    private final boolean includeTrace;

    protected KeycloakLogFilter(String handler) {
        org.eclipse.microprofile.config.Config config = ConfigProvider.getConfig();
        // For handler "file" the key is kc.log-file-level. An absent value gives "all", which
        // parses to Level.ALL and lets every record through.
        String configured = config.getOptionalValue("kc.log-" + handler + "-level", String.class).orElse("all");
        // Maps the upper-cased names onto JUL names: "debug" becomes "DEBUG" and then "FINE", and
        // "fatal" becomes "SEVERE". A name Level.parse does not know throws
        // IllegalArgumentException, and the filter is not built.
        this.level = Level.parse(configured.toUpperCase().replace("TRACE", "FINEST").replace("DEBUG", "FINE")
                .replace("WARN", "WARNING").replace("ERROR", "SEVERE").replace("FATAL", "SEVERE"));
        this.includeTrace = config.getOptionalValue("kc.log-" + handler + "-include-trace", Boolean.class).orElse(true);
    }

    @Override
    public boolean isLoggable(LogRecord record) {
        // Compares numeric values. With level FINE (500), an INFO record (800) passes and a FINEST
        // record (300) is dropped.
        if (record.getLevel().intValue() < level.intValue()) {
            return false;
        }
        if (!includeTrace) {
            // Only the throwable is cleared. The record is still logged, so its message appears
            // without the stack trace.
            record.setThrown(null);
        }
        return true;
    }

    @LoggingFilter(name = "keycloak-filter-console")
    public static class KeycloakConsoleLogFilter extends KeycloakLogFilter {
        public KeycloakConsoleLogFilter() {
            super("console");
        }
    }

    @LoggingFilter(name = "keycloak-filter-file")
    public static class KeycloakFileLogFilter extends KeycloakLogFilter {
        public KeycloakFileLogFilter() {
            super("file");
        }
    }

    @LoggingFilter(name = "keycloak-filter-syslog")
    public static class KeycloakSyslogLogFilter extends KeycloakLogFilter {
        public KeycloakSyslogLogFilter() {
            super("syslog");
        }
    }
}
