/*
 * Implements InitRuntimeConfig with one boolean read from configuration. The context constructor
 * appends the property name to the context's shared name builder, then reads and converts the
 * value. It then cuts the builder back to its starting length so the caller's prefix is unchanged.
 * Conversion failures go to the context rather than being thrown.
 */
package io.quarkus.runtime.init;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

public class InitRuntimeConfig$$CMImpl implements InitRuntimeConfig {
    private boolean initAndExit;
    private static final java.util.Map<String, String> PROPERTIES = new java.util.HashMap<>(2);
    static {
        // Holds the default for the relative key, which getProperties exposes.
        PROPERTIES.put("init-and-exit", "false");
    }
    public InitRuntimeConfig$$CMImpl() {}
    public InitRuntimeConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        int len = (sb = mc.getNameBuilder()).length();
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
java.util.function.Function nf = mc.propertyName();
            try {
                // Char 46 is '.', added only after a non-empty prefix. With prefix "quarkus" and
                // kebab-case naming, the key becomes "quarkus.init-and-exit".
                if (sb.length() != 0) sb.append((char)46);
                sb.append((String)nf.apply("initAndExit"));
                initAndExit = (boolean)ConfigMappingContext.ObjectCreator.value(
                    mc,
                    sb.toString(),
                    Boolean.class,
                    io.quarkus.runtime.init.InitRuntimeConfig.BooleanConverter.class
                );
            } catch (RuntimeException e) {
                // After a reported problem, initAndExit keeps its default of false.
                mc.reportProblem(e);
            }
        sb.setLength(len);
    }
    public boolean initAndExit() {
        return initAndExit;
    }
    public static java.util.Map<String, String> getProperties() {
        return PROPERTIES;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InitRuntimeConfig$$CMImpl impl = (InitRuntimeConfig$$CMImpl)o;

        return initAndExit() == impl.initAndExit();
    }
    @Override
    public int hashCode() {
        return java.util.Objects.hash(initAndExit);
    }
}
