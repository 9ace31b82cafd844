/*
 * Maps two optional properties from a ConfigMappingContext: graph-output as a String and
 * log-conflict-cause as a Boolean. Each name is appended after the current prefix on the context's
 * shared StringBuilder and read as an Optional. The builder is cut back to its saved length before
 * the next property. A read failure goes to the context's problem report and leaves that field
 * null. equals and hashCode compare both Optionals.
 */
package io.quarkus.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class BuilderConfig$$CMImpl implements BuilderConfig {

    private Optional graphOutput;

    private Optional logConflictCause;

    /**
     * Both entries pair a kebab-case name with null; getProperties returns this shared map itself.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(3);

    static {
            PROPERTIES.put("graph-output", null);
            PROPERTIES.put("log-conflict-cause", null);
    }

    /**
     * Leaves both fields null.
     */
    public BuilderConfig$$CMImpl() { }

    public BuilderConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb = mc.getNameBuilder();
        // For example, with a prefix such as "quarkus.builder", the reads use
        // "quarkus.builder.graph-output" and then "quarkus.builder.log-conflict-cause".
        int len = sb.length();
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        final Function nf = mc.propertyName();
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String) nf.apply("graphOutput"));
            graphOutput = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) { mc.reportProblem(e); }
        // Restoring the length here keeps the suffix "graph-output" from sitting in front of the
        // next name, even when the read above failed.
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String) nf.apply("logConflictCause"));
            // Unlike graphOutput, this value is converted as Boolean, so the Optional holds a
            // Boolean, not a String.
            logConflictCause = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) { mc.reportProblem(e); }
        sb.setLength(len);
    }

    public Optional graphOutput() { return graphOutput; }

    public Optional logConflictCause() { return logConflictCause; }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BuilderConfig$$CMImpl impl = (BuilderConfig$$CMImpl) o;
        return Objects.equals(this.graphOutput(), impl.graphOutput()) &&
                       Objects.equals(this.logConflictCause(), impl.logConflictCause());
    }

    /**
     * Hashes the fields directly. These are what the accessors used in equals return, so equal
     * objects get equal hashes.
     */
    public int hashCode() {
        return Objects.hash(graphOutput, logConflictCause);
    }

}
