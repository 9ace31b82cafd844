/*
 * Maps one optional string property, args, from a ConfigMappingContext. Its name is appended to
 * the context's current prefix, the value is read as an Optional of String, and the builder is
 * restored to its saved length afterwards. A read failure is reported to the context and leaves
 * the field null. equals and hashCode compare only this Optional.
 */
package io.quarkus.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class CommandLineRuntimeConfig$$CMImpl implements CommandLineRuntimeConfig {

    private Optional args;

    /**
     * The single entry pairs "args" with null; getProperties returns this shared map itself.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(2);

    static {
            PROPERTIES.put("args", null);
    }

    /**
     * Leaves args null.
     */
    public CommandLineRuntimeConfig$$CMImpl() { }

    public CommandLineRuntimeConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb = mc.getNameBuilder();
        int len = sb.length();
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        final Function nf = mc.propertyName();
        try {
            // With an empty prefix no dot is added, so the lookup name is just "args".
            if (sb.length() != 0) sb.append('.');
            sb.append((String) nf.apply("args"));
            args = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) { mc.reportProblem(e); }
        // Runs whether or not the read succeeded, because the catch does not rethrow.
        sb.setLength(len);
    }

    public Optional args() { return args; }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared with getClass, an instance of a subclass never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        CommandLineRuntimeConfig$$CMImpl impl = (CommandLineRuntimeConfig$$CMImpl) o;
        return Objects.equals(this.args(), impl.args());
    }

    public int hashCode() {
        return Objects.hash(args);
    }

}
