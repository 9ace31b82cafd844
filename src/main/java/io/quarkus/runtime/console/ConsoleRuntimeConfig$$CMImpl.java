/*
 * Binds one optional Boolean setting, the console color flag, through a SmallRye
 * ConfigMappingContext. The context-taking constructor appends the kebab-case key to the context's
 * shared name builder and reads the value. Failures go to the context instead of being thrown, and
 * the builder is then cut back so later mappings see the prefix unchanged.
 */
package io.quarkus.runtime.console;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class ConsoleRuntimeConfig$$CMImpl implements io.quarkus.runtime.console.ConsoleRuntimeConfig {
    private Optional color;
    private static final Map<String, String> PROPERTIES = new HashMap<>(2);

    static {
        PROPERTIES.put("color", null);
    }

    public ConsoleRuntimeConfig$$CMImpl() {
    }

    public ConsoleRuntimeConfig$$CMImpl(final ConfigMappingContext mc) {
        final StringBuilder sb;
        // The length is saved before anything is appended, so the final setLength removes exactly
        // what this constructor added.
        final int len = (sb = mc.getNameBuilder()).length();
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        final Function nf = mc.propertyName();
        try {
            // A dot is added only after an existing prefix; with an empty builder the key is just
            // the converted name.
            if (sb.length() != 0) { sb.append('.'); }
            sb.append((String) nf.apply("color"));
            color = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            // If lookup or conversion fails, color stays null and the problem is collected on the
            // context.
            mc.reportProblem(e);
        }
        sb.setLength(len);
    }

    public Optional color() {
        return color;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final io.quarkus.runtime.console.ConsoleRuntimeConfig$$CMImpl impl = (io.quarkus.runtime.console.ConsoleRuntimeConfig$$CMImpl) o;
        // Equality and hashing depend only on the color value, so two instances holding equal
        // Optionals compare equal.
        return Objects.equals(color(), impl.color(  ));
    }

    @Override
    public int hashCode() {
        return Objects.hash(color);
    }
}
