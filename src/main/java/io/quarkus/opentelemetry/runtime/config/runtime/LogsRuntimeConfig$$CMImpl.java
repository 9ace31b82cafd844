/*
 * Binds log handling settings: whether the handler is enabled, and a java.util.logging Level. The
 * context constructor reads both under the current name prefix and converts the level through
 * LevelConverter. Each failure is reported to the context rather than thrown, and equals and
 * hashCode use both fields.
 */
package io.quarkus.opentelemetry.runtime.config.runtime;

import io.quarkus.runtime.logging.LevelConverter;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.logging.Level;

public class LogsRuntimeConfig$$CMImpl implements LogsRuntimeConfig {

    private boolean handlerEnabled;

    private Level level;

    /**
     * Gives the default text for each relative key, for example ALL for level.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(3);
    static {
        PROPERTIES.put("handler.enabled", "true");
        PROPERTIES.put("level", "ALL");
    }

    public LogsRuntimeConfig$$CMImpl() {
    }

    public LogsRuntimeConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder;
        int nameLength;
        nameBuilder = context.getNameBuilder();
        nameLength = nameBuilder.length();
        Function<String, String> propertyName;
        propertyName = context.propertyName();
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            // This key is appended as written, while level below goes through the context's
            // property name function.
            nameBuilder.append("handler.enabled");
            // A null result throws when unboxed into the boolean field. Like a conversion error,
            // it is reported and handlerEnabled stays false.
            this.handlerEnabled = ((Boolean) ConfigMappingContext.ObjectCreator.<Boolean>value(
                    context, nameBuilder.toString(), Boolean.class, null));
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("level"));
            // LevelConverter is passed as the converter class, so it turns the text into a Level.
            this.level = ((Level) ConfigMappingContext.ObjectCreator.<Level>value(
                    context, nameBuilder.toString(), Level.class, LevelConverter.class));
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
    }

    @Override()
    public boolean handlerEnabled() {
        return handlerEnabled;
    }

    @Override()
    public Level level() {
        return level;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override()
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        final LogsRuntimeConfig$$CMImpl other = (LogsRuntimeConfig$$CMImpl) o;
        // The boolean is compared with == and the Level with Objects.equals, so two null levels
        // still count as equal.
        return (handlerEnabled() == other.handlerEnabled()) &&
                (java.util.Objects.equals(level(), other.level()));
    }

    @Override()
    public int hashCode() {
        return java.util.Objects.hash(handlerEnabled, level);
    }
}
