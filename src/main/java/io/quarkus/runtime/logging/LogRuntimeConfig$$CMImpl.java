/*
 * Builds the runtime logging settings from a ConfigMappingContext by reading twelve entries, each
 * under its own key below the current name prefix. The constructor handles the entries in a fixed
 * order on the context's shared name builder. For each one it extends the prefix, asks the context
 * to build a nested group, a String-keyed map of groups, an optional list or a single converted
 * value, and then cuts the builder back to its starting length. Failures are passed to the context
 * instead of thrown, so one bad entry does not stop the others from loading. The accessors return
 * the stored fields, equals and hashCode cover all twelve, and a static table pairs each relative
 * property name with its default text.
 */
package io.quarkus.runtime.logging;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.logging.Level;

public class LogRuntimeConfig$$CMImpl implements LogRuntimeConfig {
    /**
     * Raw Map type: the constructor casts whatever the context builds, so the value type is set
     * only by the group class given to lazyGroup, CategoryConfig here, with String keys.
     */
    private Map categories;
    private LogRuntimeConfig.ConsoleConfig console;
    private Map consoleHandlers;
    private LogRuntimeConfig.FileConfig file;
    private Map fileHandlers;
    private Map filters;
    /**
     * Holds an Optional wrapping a List of String handler names, as requested from optionalValues
     * in the constructor.
     */
    private Optional handlers;
    /**
     * Converted from text by LevelConverter rather than by the default conversion for Level.
     */
    private Level level;
    private LogRuntimeConfig.SocketConfig socket;
    private Map socketHandlers;
    private LogRuntimeConfig.SyslogConfig syslog;
    private Map syslogHandlers;

    /**
     * Leaves every field null; only the context constructor fills them.
     */
    public LogRuntimeConfig$$CMImpl() {
    }

    /**
     * Expects the context's name builder to hold this mapping's prefix, which may be empty, and
     * returns it to that same length when done.
     */
    public LogRuntimeConfig$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nb = context.getNameBuilder();
        // The starting length is kept so each block can cut the builder back, for example from
        // "a.b.console" to "a.b" with rootLen 3.
        final int rootLen = nb.length();
        ConfigMappingContext.ObjectCreator creator;
        // These settings are applied before pn is fetched from the context a few lines below, so
        // keep that order if this code is rearranged.
        context.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        context.applyBeanStyleGetters(false);
        final Function pn = context.propertyName();
        try {
            // The dot is added only after a non-empty prefix, so an empty root yields "category"
            // and not ".category".
            if (nb.length() != 0) {
                nb.append('.');
            }
            // Literal key passed straight to the builder, not through pn as the console key is.
            nb.append("category");
            creator = context.new ObjectCreator(nb.toString());
            // Builds a map keyed by String whose values are CategoryConfig groups; if this throws,
            // the field stays null.
            this.categories = (Map)creator
                .map(String.class, null, null, null, (Class<?>) null)
                .lazyGroup(LogRuntimeConfig.CategoryConfig.class)
                .get();
        } catch (RuntimeException e) {
            // The problem is recorded on the context and construction carries on with the next
            // entry.
            context.reportProblem(e);
        }
        // The reset sits after the try/catch so it also runs when the block failed partway;
        // without it, a failure leaving "a.category" would make the next key "a.category.console".
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            // Single-segment member names go through the naming function, while the handler map
            // keys on 71, 98 and 186 are written out as dotted literals.
            nb.append((String)pn.apply("console"));
            creator = context.new ObjectCreator(nb.toString());
            this.console = (LogRuntimeConfig.ConsoleConfig)creator
                .group(LogRuntimeConfig.ConsoleConfig.class)
                .get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            // Named console handlers live under "handler.console" and use the same ConsoleConfig
            // group as the single console entry, so both read the same member set.
            nb.append("handler.console");
            creator = context.new ObjectCreator(nb.toString());
            this.consoleHandlers = (Map)creator
                .map(String.class, null, null, null, (Class<?>) null)
                .lazyGroup(LogRuntimeConfig.ConsoleConfig.class)
                .get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String)pn.apply("file"));
            creator = context.new ObjectCreator(nb.toString());
            this.file = (LogRuntimeConfig.FileConfig)creator
                .group(LogRuntimeConfig.FileConfig.class)
                .get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append("handler.file");
            creator = context.new ObjectCreator(nb.toString());
            this.fileHandlers = (Map)creator
                .map(String.class, null, null, null, (Class<?>) null)
                .lazyGroup(LogRuntimeConfig.FileConfig.class)
                .get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append("filter");
            creator = context.new ObjectCreator(nb.toString());
            // Filter entries use the CleanupFilterConfig group, keyed by filter name.
            this.filters = (Map)creator
                .map(String.class, null, null, null, (Class<?>) null)
                .lazyGroup(LogRuntimeConfig.CleanupFilterConfig.class)
                .get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String)pn.apply("handlers"));
            // The static helper is called with element type String and collection type List,
            // without going through an ObjectCreator instance.
            this.handlers = (Optional)ConfigMappingContext.ObjectCreator.optionalValues(context, nb.toString(), String.class, null, List.class);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String)pn.apply("level"));
            // The default text for this key in the table below is "INFO"; LevelConverter turns the
            // configured text into the Level stored here.
            this.level = (Level)ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Level.class, LevelConverter.class);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String)pn.apply("socket"));
            // Socket and syslog each have one plain group plus a String-keyed map of the same
            // group type under "handler.socket" and "handler.syslog".
            creator = context.new ObjectCreator(nb.toString());
            this.socket = (LogRuntimeConfig.SocketConfig)creator
                .group(LogRuntimeConfig.SocketConfig.class)
                .get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append("handler.socket");
            creator = context.new ObjectCreator(nb.toString());
            this.socketHandlers = (Map)creator
                .map(String.class, null, null, null, (Class<?>) null)
                .lazyGroup(LogRuntimeConfig.SocketConfig.class)
                .get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String)pn.apply("syslog"));
            creator = context.new ObjectCreator(nb.toString());
            this.syslog = (LogRuntimeConfig.SyslogConfig)creator
                .group(LogRuntimeConfig.SyslogConfig.class)
                .get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append("handler.syslog");
            creator = context.new ObjectCreator(nb.toString());
            this.syslogHandlers = (Map)creator
                .map(String.class, null, null, null, (Class<?>) null)
                .lazyGroup(LogRuntimeConfig.SyslogConfig.class)
                .get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // After the last block the builder again holds only the caller's prefix, so later reads by
        // the caller start from the same name.
        nb.setLength(rootLen);
    }

    /**
     * Each accessor returns the stored reference, which is null for any entry whose block reported
     * a problem.
     */
    public Map categories() {
        return this.categories;
    }

    public LogRuntimeConfig.ConsoleConfig console() {
        return this.console;
    }

    public Map consoleHandlers() {
        return this.consoleHandlers;
    }

    public LogRuntimeConfig.FileConfig file() {
        return this.file;
    }

    public Map fileHandlers() {
        return this.fileHandlers;
    }

    public Map filters() {
        return this.filters;
    }

    public Optional handlers() {
        return this.handlers;
    }

    public Level level() {
        return this.level;
    }

    public LogRuntimeConfig.SocketConfig socket() {
        return this.socket;
    }

    public Map socketHandlers() {
        return this.socketHandlers;
    }

    public LogRuntimeConfig.SyslogConfig syslog() {
        return this.syslog;
    }

    public Map syslogHandlers() {
        return this.syslogHandlers;
    }

    /**
     * Maps property names relative to this mapping's prefix to their default text. A null value
     * lists a known property that has no default.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(182);

    /**
     * Returns the single static map itself, so every caller and instance sees the same table.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check returns early before any field comparison.
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            // The getClass comparison requires the exact same class, so an instance of a subclass
            // is never equal to one of this class.
            LogRuntimeConfig$$CMImpl other = (LogRuntimeConfig$$CMImpl)obj;
            // Compares all twelve accessors with Objects.equals, which treats two nulls as equal,
            // so two instances that failed on the same entries can still compare equal.
            return Objects.equals(this.categories(), other.categories()) && Objects.equals(this.console(), other.console()) && Objects.equals(this.consoleHandlers(), other.consoleHandlers()) && Objects.equals(this.file(), other.file()) && Objects.equals(this.fileHandlers(), other.fileHandlers()) && Objects.equals(this.filters(), other.filters()) && Objects.equals(this.handlers(), other.handlers()) && Objects.equals(this.level(), other.level()) && Objects.equals(this.socket(), other.socket()) && Objects.equals(this.socketHandlers(), other.socketHandlers()) && Objects.equals(this.syslog(), other.syslog()) && Objects.equals(this.syslogHandlers(), other.syslogHandlers());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the fields directly; because the accessors return exactly these fields, equal
        // instances produce equal hashes.
        return Objects.hash(this.categories, this.console, this.consoleHandlers, this.file, this.fileHandlers, this.filters, this.handlers, this.level, this.socket, this.socketHandlers, this.syslog, this.syslogHandlers);
    }

    static {
        // Filled once when the class loads. A "*" segment stands for any key of the matching map,
        // and "[*]" marks elements of a list value, as with "handlers[*]" beside "handlers".
        PROPERTIES.put("category.*.handlers", null);
        PROPERTIES.put("category.*.handlers[*]", null);
        PROPERTIES.put("category.*.level", "inherit");
        PROPERTIES.put("category.*.use-parent-handlers", "true");
        PROPERTIES.put("console.async", null);
        // Both the "enable" and "enabled" spellings are listed, but only "enabled" carries a
        // default.
        PROPERTIES.put("console.async.enable", null);
        PROPERTIES.put("console.async.enabled", "false");
        PROPERTIES.put("console.async.overflow", "block");
        PROPERTIES.put("console.async.queue-length", "512");
        PROPERTIES.put("console.color", null);
        PROPERTIES.put("console.darken", "0");
        PROPERTIES.put("console.enable", null);
        PROPERTIES.put("console.enabled", "true");
        PROPERTIES.put("console.filter", null);
        PROPERTIES.put("console.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        // Console, file, socket and syslog levels default to "ALL", while the root "level" entry
        // on 372 defaults to "INFO".
        PROPERTIES.put("console.level", "ALL");
        PROPERTIES.put("console.stderr", "false");
        PROPERTIES.put("file.async", null);
        PROPERTIES.put("file.async.enable", null);
        PROPERTIES.put("file.async.enabled", "false");
        PROPERTIES.put("file.async.overflow", "block");
        PROPERTIES.put("file.async.queue-length", "512");
        PROPERTIES.put("file.enable", null);
        PROPERTIES.put("file.enabled", "false");
        PROPERTIES.put("file.encoding", null);
        PROPERTIES.put("file.filter", null);
        // The file format adds fields after the date that the console, socket and syslog formats
        // leave out.
        PROPERTIES.put("file.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %h %N[%i] %-5p [%c{3.}] (%t) %s%e%n");
        PROPERTIES.put("file.level", "ALL");
        PROPERTIES.put("file.path", "quarkus.log");
        PROPERTIES.put("file.rotation.enabled", "true");
        PROPERTIES.put("file.rotation.file-suffix", null);
        PROPERTIES.put("file.rotation.max-backup-index", "5");
        PROPERTIES.put("file.rotation.max-file-size", "10M");
        PROPERTIES.put("file.rotation.rotate-on-boot", "true");
        PROPERTIES.put("filter.*.if-starts-with", "inherit");
        PROPERTIES.put("filter.*.if-starts-with[*]", null);
        PROPERTIES.put("filter.*.target-level", "DEBUG");
        // Every "handler.console.*" entry mirrors a "console." entry with the same default,
        // because both read the same group type.
        PROPERTIES.put("handler.console.*.async", null);
        PROPERTIES.put("handler.console.*.async.enable", null);
        PROPERTIES.put("handler.console.*.async.enabled", "false");
        PROPERTIES.put("handler.console.*.async.overflow", "block");
        PROPERTIES.put("handler.console.*.async.queue-length", "512");
        PROPERTIES.put("handler.console.*.color", null);
        PROPERTIES.put("handler.console.*.darken", "0");
        PROPERTIES.put("handler.console.*.enable", null);
        PROPERTIES.put("handler.console.*.enabled", "true");
        PROPERTIES.put("handler.console.*.filter", null);
        PROPERTIES.put("handler.console.*.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        PROPERTIES.put("handler.console.*.level", "ALL");
        PROPERTIES.put("handler.console.*.stderr", "false");
        PROPERTIES.put("handler.file.*.async", null);
        PROPERTIES.put("handler.file.*.async.enable", null);
        PROPERTIES.put("handler.file.*.async.enabled", "false");
        PROPERTIES.put("handler.file.*.async.overflow", "block");
        PROPERTIES.put("handler.file.*.async.queue-length", "512");
        PROPERTIES.put("handler.file.*.enable", null);
        PROPERTIES.put("handler.file.*.enabled", "false");
        PROPERTIES.put("handler.file.*.encoding", null);
        PROPERTIES.put("handler.file.*.filter", null);
        PROPERTIES.put("handler.file.*.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %h %N[%i] %-5p [%c{3.}] (%t) %s%e%n");
        PROPERTIES.put("handler.file.*.level", "ALL");
        PROPERTIES.put("handler.file.*.path", "quarkus.log");
        PROPERTIES.put("handler.file.*.rotation.enabled", "true");
        PROPERTIES.put("handler.file.*.rotation.file-suffix", null);
        PROPERTIES.put("handler.file.*.rotation.max-backup-index", "5");
        PROPERTIES.put("handler.file.*.rotation.max-file-size", "10M");
        PROPERTIES.put("handler.file.*.rotation.rotate-on-boot", "true");
        PROPERTIES.put("handler.socket.*.async", null);
        PROPERTIES.put("handler.socket.*.async.enable", null);
        PROPERTIES.put("handler.socket.*.async.enabled", "false");
        PROPERTIES.put("handler.socket.*.async.overflow", "block");
        PROPERTIES.put("handler.socket.*.async.queue-length", "512");
        PROPERTIES.put("handler.socket.*.block-on-reconnect", "false");
        PROPERTIES.put("handler.socket.*.enable", null);
        PROPERTIES.put("handler.socket.*.enabled", "false");
        // Socket endpoints default to "localhost:4560", and syslog endpoints on 359 and 395
        // default to "localhost:514".
        PROPERTIES.put("handler.socket.*.endpoint", "localhost:4560");
        PROPERTIES.put("handler.socket.*.filter", null);
        PROPERTIES.put("handler.socket.*.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        PROPERTIES.put("handler.socket.*.level", "ALL");
        PROPERTIES.put("handler.socket.*.protocol", "tcp");
        PROPERTIES.put("handler.syslog.*.app-name", null);
        PROPERTIES.put("handler.syslog.*.async", null);
        PROPERTIES.put("handler.syslog.*.async.enable", null);
        PROPERTIES.put("handler.syslog.*.async.enabled", "false");
        PROPERTIES.put("handler.syslog.*.async.overflow", "block");
        PROPERTIES.put("handler.syslog.*.async.queue-length", "512");
        PROPERTIES.put("handler.syslog.*.block-on-reconnect", "false");
        PROPERTIES.put("handler.syslog.*.enable", null);
        PROPERTIES.put("handler.syslog.*.enabled", "false");
        PROPERTIES.put("handler.syslog.*.endpoint", "localhost:514");
        PROPERTIES.put("handler.syslog.*.facility", "user-level");
        PROPERTIES.put("handler.syslog.*.filter", null);
        PROPERTIES.put("handler.syslog.*.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        PROPERTIES.put("handler.syslog.*.hostname", null);
        PROPERTIES.put("handler.syslog.*.level", "ALL");
        PROPERTIES.put("handler.syslog.*.max-length", null);
        PROPERTIES.put("handler.syslog.*.protocol", "tcp");
        PROPERTIES.put("handler.syslog.*.syslog-type", "rfc5424");
        PROPERTIES.put("handler.syslog.*.truncate", "true");
        PROPERTIES.put("handler.syslog.*.use-counting-framing", "protocol-dependent");
        // The root handler list has no default, matching the Optional field it feeds.
        PROPERTIES.put("handlers", null);
        PROPERTIES.put("handlers[*]", null);
        PROPERTIES.put("level", "INFO");
        PROPERTIES.put("socket.async", null);
        PROPERTIES.put("socket.async.enable", null);
        PROPERTIES.put("socket.async.enabled", "false");
        PROPERTIES.put("socket.async.overflow", "block");
        PROPERTIES.put("socket.async.queue-length", "512");
        PROPERTIES.put("socket.block-on-reconnect", "false");
        PROPERTIES.put("socket.enable", null);
        PROPERTIES.put("socket.enabled", "false");
        PROPERTIES.put("socket.endpoint", "localhost:4560");
        PROPERTIES.put("socket.filter", null);
        PROPERTIES.put("socket.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        PROPERTIES.put("socket.level", "ALL");
        PROPERTIES.put("socket.protocol", "tcp");
        PROPERTIES.put("syslog.app-name", null);
        PROPERTIES.put("syslog.async", null);
        PROPERTIES.put("syslog.async.enable", null);
        PROPERTIES.put("syslog.async.enabled", "false");
        PROPERTIES.put("syslog.async.overflow", "block");
        PROPERTIES.put("syslog.async.queue-length", "512");
        PROPERTIES.put("syslog.block-on-reconnect", "false");
        PROPERTIES.put("syslog.enable", null);
        PROPERTIES.put("syslog.enabled", "false");
        PROPERTIES.put("syslog.endpoint", "localhost:514");
        PROPERTIES.put("syslog.facility", "user-level");
        PROPERTIES.put("syslog.filter", null);
        PROPERTIES.put("syslog.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        PROPERTIES.put("syslog.hostname", null);
        PROPERTIES.put("syslog.level", "ALL");
        PROPERTIES.put("syslog.max-length", null);
        PROPERTIES.put("syslog.protocol", "tcp");
        PROPERTIES.put("syslog.syslog-type", "rfc5424");
        PROPERTIES.put("syslog.truncate", "true");
        PROPERTIES.put("syslog.use-counting-framing", "protocol-dependent");
    }
}
