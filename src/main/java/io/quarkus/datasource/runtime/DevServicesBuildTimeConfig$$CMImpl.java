/*
 * Holds database dev-services settings read from configuration through a ConfigMappingContext. The
 * context constructor reads each setting in turn. For each one it extends the context's shared
 * name builder with a dot and the member's key segment, asks ConfigMappingContext.ObjectCreator
 * for the typed value, then cuts the builder back to its starting length so the next member starts
 * from the same prefix. A failure on one member is handed to the context and the remaining reads
 * go on, so every member is attempted. The accessors return the stored values, equals and hashCode
 * cover all fifteen members, and the static PROPERTIES table lists the keys with their default
 * strings.
 */
package io.quarkus.datasource.runtime;

import io.quarkus.runtime.configuration.TrimmedStringConverter;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Function;

/**
 * Configuration for Database dev services.
 */
public class DevServicesBuildTimeConfig$$CMImpl implements DevServicesBuildTimeConfig {

    private Optional command;
    private Map containerEnv;
    private Map containerProperties;
    private Optional dbName;
    private Optional enabled;
    private Optional imageName;
    private Optional initPrivilegedScriptPath;
    private Optional initScriptPath;
    private Optional password;
    private OptionalInt port;
    private Map properties;
    private boolean reuse;
    private boolean showLogs;
    private Optional username;
    private Map volumes;

    /**
     * Leaves every Optional, OptionalInt and Map field null and both boolean fields false.
     */
    public DevServicesBuildTimeConfig$$CMImpl() {
    }

    /**
     * Reads fifteen members in a fixed order, each in its own try block. The builder belongs to
     * the context, so a member's segment left on it would leak into whatever name is built next.
     */
    public DevServicesBuildTimeConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder nameBuilder;
        // Remembers the prefix length once, and every setLength(originalLength) below returns to
        // it: with prefix "a.b" (length 3), appending a dot and segment "x" gives "a.b.x", and
        // setLength(3) gives back "a.b".
        int originalLength = (nameBuilder = mc.getNameBuilder()).length();
        // The literals passed to this function below are member names; the segment that actually
        // goes into the key is whatever the function returns.
        Function propertyName = mc.propertyName();
        try {
            // With an empty prefix no leading dot is added, so the key is just the segment.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("command"));
            // Read as an optional String converted with TrimmedStringConverter.
            command = (Optional) ConfigMappingContext.ObjectCreator
                    .optionalValue(mc, nameBuilder.toString(), String.class, TrimmedStringConverter.class);
        } catch (RuntimeException ex) {
            // The exception goes to the context instead of propagating, so command stays null and
            // the remaining members are still read.
            mc.reportProblem(ex);
        }
        // Runs outside the try, so the prefix is restored even after a failure.
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("containerEnv"));
            // Read as a map with String keys and String values; PROPERTIES lists it under the
            // pattern "container-env.*".
            containerEnv = (Map) ConfigMappingContext.ObjectCreator
                    .values(mc, nameBuilder.toString(), String.class, null, String.class, null, null, null);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("containerProperties"));
            containerProperties = (Map) ConfigMappingContext.ObjectCreator
                    .values(mc, nameBuilder.toString(), String.class, null, String.class, null, null, null);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("dbName"));
            dbName = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, nameBuilder.toString(), String.class,
                    TrimmedStringConverter.class);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("enabled"));
            // Boolean with no converter, held in an Optional, so an unset value stays distinct
            // from false.
            enabled = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, nameBuilder.toString(), Boolean.class,
                    null);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("imageName"));
            imageName = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, nameBuilder.toString(),
                    String.class, TrimmedStringConverter.class);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("initPrivilegedScriptPath"));
            // optionalValues with List.class gives an optional list of strings, each run through
            // TrimmedStringConverter; PROPERTIES lists both the plain key and its "[*]" form.
            initPrivilegedScriptPath = (Optional) ConfigMappingContext.ObjectCreator.optionalValues(mc, nameBuilder.toString(),
                    String.class, TrimmedStringConverter.class, List.class);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("initScriptPath"));
            initScriptPath = (Optional) ConfigMappingContext.ObjectCreator.optionalValues(mc, nameBuilder.toString(),
                    String.class, TrimmedStringConverter.class, List.class);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("password"));
            // Unlike command, dbName and imageName, password and username are read without
            // TrimmedStringConverter.
            password = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, nameBuilder.toString(), String.class,
                    null);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("port"));
            // OptionalInt is requested directly as the value type rather than through
            // optionalValue.
            port = (OptionalInt) ConfigMappingContext.ObjectCreator.value(mc, nameBuilder.toString(), OptionalInt.class, null);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("properties"));
            properties = (Map) ConfigMappingContext.ObjectCreator
                    .values(mc, nameBuilder.toString(), String.class, null, String.class, null, null, null);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("reuse"));
            // The returned Boolean is unboxed into a primitive. A null result would throw
            // NullPointerException, which the catch reports, leaving reuse false; PROPERTIES lists
            // its default as "true".
            reuse = (Boolean) ConfigMappingContext.ObjectCreator.value(mc, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("showLogs"));
            // Same unboxing as reuse; its listed default is "false".
            showLogs = (Boolean) ConfigMappingContext.ObjectCreator.value(mc, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("username"));
            username = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, nameBuilder.toString(), String.class,
                    null);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("volumes"));
            // Read as a String-to-String map, listed in PROPERTIES as "volumes.*".
            volumes = (Map) ConfigMappingContext.ObjectCreator
                    .values(mc, nameBuilder.toString(), String.class, null, String.class, null, null, null);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        // The final reset hands the builder back exactly as long as it was on entry.
        nameBuilder.setLength(originalLength);
    }

    public Optional command() {
        return command;
    }

    public Map containerEnv() {
        return containerEnv;
    }

    /**
     * A lone semicolon is an empty member declaration and has no effect.
     */
    ;

    public Map containerProperties() {
        return containerProperties;
    }

    ;

    public Optional dbName() {
        return dbName;
    }

    ;

    public Optional enabled() {
        return enabled;
    }

    ;

    public Optional imageName() {
        return imageName;
    }

    ;

    public Optional initPrivilegedScriptPath() {
        return initPrivilegedScriptPath;
    }

    ;

    public Optional initScriptPath() {
        return initScriptPath;
    }

    ;

    public Optional password() {
        return password;
    }

    ;

    public OptionalInt port() {
        return port;
    }

    ;

    public Map properties() {
        return properties;
    }

    ;

    public boolean reuse() {
        return reuse;
    }

    ;

    public boolean showLogs() {
        return showLogs;
    }

    ;

    public Optional username() {
        return username;
    }

    ;

    public Map volumes() {
        return volumes;
    }

    ;

    /**
     * Returns the static table itself, not a copy.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Maps each key pattern, relative to the prefix, to its default text, or to null when there is
     * none. Keys ending in ".*" belong to the map members and "[*]" keys to the list members.
     */
    private static final Map<String, String> PROPERTIES = new HashMap(23);

    static {
        // Seventeen entries for fifteen members, because each of the two list members has a plain
        // key and an indexed key.
        PROPERTIES.put("command", null);
        PROPERTIES.put("container-env.*", null);
        PROPERTIES.put("container-properties.*", null);
        PROPERTIES.put("db-name", null);
        PROPERTIES.put("enabled", null);
        PROPERTIES.put("image-name", null);
        PROPERTIES.put("init-privileged-script-path", null);
        PROPERTIES.put("init-privileged-script-path[*]", null);
        PROPERTIES.put("init-script-path", null);
        PROPERTIES.put("init-script-path[*]", null);
        PROPERTIES.put("password", null);
        PROPERTIES.put("port", null);
        PROPERTIES.put("properties.*", null);
        // Only reuse and show-logs carry defaults, matching the two primitive boolean members.
        PROPERTIES.put("reuse", "true");
        PROPERTIES.put("show-logs", "false");
        PROPERTIES.put("username", null);
        PROPERTIES.put("volumes.*", null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DevServicesBuildTimeConfig$$CMImpl that = (DevServicesBuildTimeConfig$$CMImpl) o;
        // Compares through the accessors. Objects.equals treats two null fields as equal, so two
        // objects whose reads of the same member failed still match on it.
        return Objects.equals(command(), that.command())
                && Objects.equals(containerEnv(), that.containerEnv())
                && Objects.equals(containerProperties(), that.containerProperties())
                && Objects.equals(dbName(), that.dbName()) && Objects.equals(enabled(), that.enabled())
                && Objects.equals(imageName(), that.imageName())
                && Objects.equals(initPrivilegedScriptPath(), that.initPrivilegedScriptPath())
                && Objects.equals(initScriptPath(), that.initScriptPath())
                && Objects.equals(password(), that.password()) && Objects.equals(port(), that.port())
                && Objects.equals(properties(), that.properties()) && reuse() == that.reuse()
                && showLogs() == that.showLogs() && Objects.equals(username(), that.username())
                && Objects.equals(volumes(), that.volumes());
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals reads through accessors, so equal objects hash alike;
        // Objects.hash boxes the two booleans.
        return Objects.hash(command, containerEnv, containerProperties, dbName, enabled, imageName, initPrivilegedScriptPath,
                initScriptPath, password, port, properties, reuse, showLogs, username, volumes);
    }
}
