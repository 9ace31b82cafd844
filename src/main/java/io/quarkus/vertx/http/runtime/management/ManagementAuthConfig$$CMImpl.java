/*
 * Holds management authentication settings read from a ConfigMappingContext. The constructor
 * resolves basic as an optional Boolean, and enabled and proactive as plain booleans, under the
 * context's current prefix; the accessors return the stored values. A failed lookup is reported to
 * the context and leaves that field at its Java default, null or false. Equality and hashing cover
 * all three fields, and a static map gives each relative property name with its default.
 */
package io.quarkus.vertx.http.runtime.management;

import io.smallrye.config.ConfigMappingContext;

import java.util.function.Function;

public class ManagementAuthConfig$$CMImpl implements ManagementAuthConfig {

    private java.util.Optional basic;
    /**
     * Both primitives stay false when their lookup fails or when the no-argument constructor is
     * used.
     */
    private boolean enabled;
    private boolean proactive;

    public ManagementAuthConfig$$CMImpl() {
    }

    public ManagementAuthConfig$$CMImpl(final ConfigMappingContext context) {
        // Each property is read under the current name prefix; failures are reported, not thrown
        StringBuilder nameBuilder = context.getNameBuilder();
        // Saved so each block can trim the shared builder back to the caller's prefix after
        // appending its own name.
        final int length = nameBuilder.length();
        Function propertyName = context.propertyName();

        try {
            String name = "basic";
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply(name));
            // Unlike the other two settings, basic is kept as an Optional; its PROPERTIES entry
            // has no default.
            this.basic = (java.util.Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);

        try {
            String name = "enabled";
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply(name));
            // The Boolean result is unboxed into the primitive field. A RuntimeException here,
            // including a NullPointerException from unboxing, is reported below and leaves the
            // field false.
            this.enabled = (Boolean) ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);

        try {
            String name = "proactive";
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply(name));
            this.proactive = (Boolean) ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);

    }

    public java.util.Optional basic() {
        return basic;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean proactive() {
        return proactive;
    }

    private boolean eqEquals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ManagementAuthConfig$$CMImpl that = (ManagementAuthConfig$$CMImpl) o;
        // The Optional is compared with Objects.equals and the booleans with ==.
        return java.util.Objects.equals(basic(), that.basic())
        && enabled() == that.enabled()
        && proactive() == that.proactive();
    }

    private int eqHashCode() {
        // Objects.hash boxes the two booleans; it reads the same values that equality compares.
        return java.util.Objects.hash(basic, enabled, proactive);
    }

    @Override
    public boolean equals(Object o) {
        return eqEquals(o);
    }

    @Override
    public int hashCode() {
        return eqHashCode();
    }

    private static final java.util.Map<String, String> PROPERTIES;
    static {
        // A capacity of 5 holds three entries under the 0.75 load-factor threshold (3.75) without
        // resizing.
        PROPERTIES = new java.util.HashMap<>(5);
        PROPERTIES.put("basic", null);
        // enabled defaults to the value of quarkus.management.auth.basic, or to false when that is
        // unset. So switching basic on also switches authentication on, unless enabled is set
        // explicitly.
        PROPERTIES.put("enabled", "${quarkus.management.auth.basic:false}");
        // proactive defaults to "true"; basic, with a null value, has no default.
        PROPERTIES.put("proactive", "true");
    }

    public static java.util.Map<String, String> getProperties() {
        // Returns the shared static map itself, not a copy.
        return PROPERTIES;
    }
}
