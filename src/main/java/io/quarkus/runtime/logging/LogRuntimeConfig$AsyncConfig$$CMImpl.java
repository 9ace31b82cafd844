/*
 * Builds the async settings group from a ConfigMappingContext, reading five members under the
 * current name prefix into fields that the accessors return. Reads run in order on the shared name
 * builder, which is restored after each one, and a failed read is reported to the context while
 * the rest continue. A static table lists the relative names with their defaults.
 */
package io.quarkus.runtime.logging;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import org.jboss.logmanager.handlers.AsyncHandler;

public class LogRuntimeConfig$AsyncConfig$$CMImpl implements LogRuntimeConfig.AsyncConfig {
    private Optional enable;
    private boolean enabled;
    private Optional legacyEnable;
    private AsyncHandler.OverflowAction overflow;
    private int queueLength;

    public LogRuntimeConfig$AsyncConfig$$CMImpl() {
    }

    /**
     * No naming strategy is applied here, so every key depends on the naming function the context
     * holds when this runs.
     */
    public LogRuntimeConfig$AsyncConfig$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nb = context.getNameBuilder();
        final int rootLen = nb.length();
        final Function pn = context.propertyName();
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String)pn.apply("enable"));
            // A Boolean wrapped in an Optional, with no default in the table below.
            this.enable = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String)pn.apply("enabled"));
            // If the lookup yields null, unboxing throws NullPointerException; the catch reports
            // it, and enabled keeps its default of false.
            this.enabled = ((Boolean) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null)).booleanValue();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            // read from the group's own key
            this.legacyEnable = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String)pn.apply("overflow"));
            this.overflow = (AsyncHandler.OverflowAction) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), AsyncHandler.OverflowAction.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            // The camel-case member name is passed to pn, but the table lists "queue-length", so
            // the two line up only when pn produces kebab case.
            nb.append((String)pn.apply("queueLength"));
            // Like enabled, a failed lookup or unboxing leaves queueLength at 0 after the problem
            // is reported.
            this.queueLength =  ((Integer) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Integer.class, null)).intValue();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
    }

    public Optional enable() {
        return this.enable;
    }

    public boolean enabled() {
        return this.enabled;
    }

    public Optional legacyEnable() {
        return this.legacyEnable;
    }

    public AsyncHandler.OverflowAction overflow() {
        return this.overflow;
    }

    public int queueLength() {
        return this.queueLength;
    }

    /**
     * Five entries are stored in a map created with capacity 7.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(7);

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            LogRuntimeConfig$AsyncConfig$$CMImpl other = (LogRuntimeConfig$AsyncConfig$$CMImpl)obj;
            // The primitive fields are compared with ==, and the object fields with
            // Objects.equals.
            return Objects.equals(this.enable(), other.enable()) && this.enabled() == other.enabled() &&  Objects.equals(this.legacyEnable(), other.legacyEnable()) && Objects.equals(this.overflow(), other.overflow()) && this.queueLength() == other.queueLength();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes enabled and queueLength, so their values take part in the hash just
        // as the object fields do.
        return Objects.hash(this.enable, this.enabled, this.legacyEnable, this.overflow, this.queueLength);
    }

    static {
        PROPERTIES.put("", null);
        PROPERTIES.put("enable", null);
        PROPERTIES.put("enabled", "false");
        PROPERTIES.put("overflow", "block");
        PROPERTIES.put("queue-length", "512");
    }
}
