/*
 * Reads the access-log settings found under the context's current name prefix into twelve fields
 * and returns them through the AccessLogConfig getters. The context constructor handles one
 * property at a time on the shared name builder. For each, it appends a dot and the member name
 * from the context's name function, has ConfigMappingContext.ObjectCreator convert the value,
 * stores the result, and trims the builder back to its starting length. A conversion failure is
 * handed to the context rather than thrown, so one bad property does not stop the rest from
 * loading. The static PROPERTIES table lists the relative keys, and equals and hashCode cover all
 * twelve values.
 */
package io.quarkus.vertx.http.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

public class AccessLogConfig$$CMImpl implements AccessLogConfig {
    private String category;
    /**
     * Holds an Optional of String from optionalValue. An absent property gives an empty Optional
     * rather than null, except on the no-argument path.
     */
    private Optional excludePattern;
    private String baseFileName;
    /**
     * Holds an Optional wrapping a Set of strings, built by optionalValues with Set.class. The
     * masked-headers field below is built the same way.
     */
    private Optional maskedCookies;
    private Optional maskedHeaders;
    private String pattern;
    private boolean rotate;
    private boolean enabled;
    private Optional logDirectory;
    private boolean logToFile;
    private boolean consolidateReroutedRequests;
    private String logSuffix;
    /**
     * Maps each relative property name to its text value, or to null where none is given. The keys
     * are in dashed form, so the member logToFile appears as log-to-file.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(19);

    static {
        PROPERTIES.put("base-file-name", "quarkus");
        PROPERTIES.put("category", "io.quarkus.http.access-log");
        PROPERTIES.put("consolidate-rerouted-requests", "false");
        PROPERTIES.put("enabled", "false");
        PROPERTIES.put("exclude-pattern", null);
        PROPERTIES.put("log-directory", null);
        PROPERTIES.put("log-suffix", ".log");
        PROPERTIES.put("log-to-file", "false");
        PROPERTIES.put("masked-cookies", null);
        // The [*] entries cover the indexed element form of the list-valued masked-cookies
        // property, next to its plain key.
        PROPERTIES.put("masked-cookies[*]", null);
        PROPERTIES.put("masked-headers", null);
        PROPERTIES.put("masked-headers[*]", null);
        PROPERTIES.put("pattern", "common");
        PROPERTIES.put("rotate", "true");
    }

    /**
     * Leaves every field at its Java default: null for the strings and Optionals, false for the
     * booleans.
     */
    public AccessLogConfig$$CMImpl() {
    }

    /**
     * Fills each field from configuration. The context supplies the shared name builder and the
     * name function, and it collects any problems.
     */
    public AccessLogConfig$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nb = context.getNameBuilder();
        // Saves the prefix length so that each property's name can be cut back to the same prefix
        // after it is read.
        final int length = nb.length();
        final Function<String, String> pnf = context.propertyName();
        try {
            // Adds the separator only when there is a prefix. With prefix "a.b", the next name
            // becomes "a.b." plus the converted member name, and with an empty prefix the name
            // stands alone.
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("baseFileName"));
            this.baseFileName =
                (String) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), String.class, null);
        } catch (RuntimeException re) {
            // Records the failure and goes on to the next property, leaving this field at its Java
            // default.
            context.reportProblem(re);
        }
        // Runs after the try/catch, so the builder is trimmed even when a lookup failed. Without
        // this, the next name would be appended to this one.
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("category"));
            this.category =
                (String) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), String.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("consolidateReroutedRequests"));
            // The Boolean result is unboxed into a primitive. A null result would throw
            // NullPointerException, which the catch below reports like any other failure.
            this.consolidateReroutedRequests =
                (Boolean) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("enabled"));
            this.enabled =
                (Boolean) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("excludePattern"));
            this.excludePattern =
                (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), String.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("logDirectory"));
            this.logDirectory =
                (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), String.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("logSuffix"));
            this.logSuffix =
                (String) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), String.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("logToFile"));
            this.logToFile =
                (Boolean) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("maskedCookies"));
            // Builds the property as a Set rather than a List, so duplicate cookie names collapse
            // into one entry.
            this.maskedCookies =
                (Optional) ConfigMappingContext.ObjectCreator.optionalValues(context, nb.toString(), String.class, null,
                    Set.class);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("maskedHeaders"));
            this.maskedHeaders =
                (Optional) ConfigMappingContext.ObjectCreator.optionalValues(context, nb.toString(), String.class, null,
                    Set.class);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("pattern"));
            this.pattern =
                (String) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), String.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("rotate"));
            this.rotate =
                (Boolean) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        // Restores the builder to the caller's prefix, which leaves the shared builder as it was
        // found.
        nb.setLength(length);
    }

    public String baseFileName() {
        return this.baseFileName;
    }

    public String category() {
        return this.category;
    }

    public boolean consolidateReroutedRequests() {
        return this.consolidateReroutedRequests;
    }

    public boolean enabled() {
        return this.enabled;
    }

    public Optional excludePattern() {
        return this.excludePattern;
    }

    public Optional logDirectory() {
        return this.logDirectory;
    }

    public String logSuffix() {
        return this.logSuffix;
    }

    public boolean logToFile() {
        return this.logToFile;
    }

    public Optional maskedCookies() {
        return this.maskedCookies;
    }

    public Optional maskedHeaders() {
        return this.maskedHeaders;
    }

    public String pattern() {
        return this.pattern;
    }

    public boolean rotate() {
        return this.rotate;
    }

    /**
     * Returns the shared static map itself, not a copy.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Compares every configured value. Booleans are compared with ==, and the other fields with
     * Objects.equals, so two null fields count as equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            AccessLogConfig$$CMImpl other = (AccessLogConfig$$CMImpl) obj;
            return Objects.equals(this.baseFileName(), other.baseFileName()) && Objects.equals(this.category(),
                other.category()) && this.consolidateReroutedRequests() == other.consolidateReroutedRequests() && this.enabled() == other.enabled() && Objects.equals(this.excludePattern(), other.excludePattern()) && Objects.equals(this.logDirectory(), other.logDirectory()) && Objects.equals(this.logSuffix(), other.logSuffix()) && this.logToFile() == other.logToFile() && Objects.equals(this.maskedCookies(), other.maskedCookies()) && Objects.equals(this.maskedHeaders(), other.maskedHeaders()) && Objects.equals(this.pattern(), other.pattern()) && this.rotate() == other.rotate();
        }
    }

    /**
     * Hashes the same twelve fields that equals compares, which keeps the two consistent.
     */
    public int hashCode() {
        return Objects.hash(baseFileName, category, consolidateReroutedRequests, enabled, excludePattern, logDirectory, logSuffix, logToFile, maskedCookies, maskedHeaders, pattern, rotate);
    }
}
