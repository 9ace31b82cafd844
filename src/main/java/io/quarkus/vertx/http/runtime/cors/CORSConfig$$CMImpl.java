/*
 * Holds the CORS settings read from a ConfigMappingContext. The context constructor resolves six
 * optional properties under the context's current name prefix and stores each one as an Optional,
 * and the accessors return those stored values unchanged. The credentials flag is read as a
 * Boolean and the max age as a Duration, each as a single value. The exposed headers, headers,
 * methods and origins are read as lists of Strings through TrimmedStringConverter. Equality and
 * hashing cover all six fields, and a static map lists the relative property names the mapping
 * knows with their defaults.
 */
package io.quarkus.vertx.http.runtime.cors;

import io.quarkus.runtime.configuration.TrimmedStringConverter;
import io.smallrye.config.ConfigMappingContext;

import java.util.function.Function;

public class CORSConfig$$CMImpl implements CORSConfig {

    /**
     * These are raw Optionals. A field stays null, not empty, when its lookup threw or when the
     * object was built with the no-argument constructor.
     */
    private java.util.Optional accessControlAllowCredentials;
    private java.util.Optional accessControlMaxAge;
    private java.util.Optional exposedHeaders;
    private java.util.Optional headers;
    private java.util.Optional methods;
    private java.util.Optional origins;

    /**
     * Leaves every field null, so each accessor returns null rather than an empty Optional.
     */
    public CORSConfig$$CMImpl() {
    }

    public CORSConfig$$CMImpl(final ConfigMappingContext context) {
        // Each property is read under the current name prefix; failures are reported, not thrown
        StringBuilder nameBuilder = context.getNameBuilder();
        // The prefix length on entry is saved so every block can cut the builder back to it, and
        // the constructor leaves the builder as it found it.
        final int length = nameBuilder.length();
        Function propertyName = context.propertyName();

        try {
            String name = "accessControlAllowCredentials";
            // The dot is added only for a non-empty prefix, so a root-level name has no leading
            // dot. For example, the prefix "quarkus.http.cors" (17 chars) becomes
            // "quarkus.http.cors." plus the mapped name, and setLength(17) trims it back.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply(name));
            // Any RuntimeException from the name mapping, the lookup or the conversion is caught
            // below. This leaves the field null while the remaining properties are still read.
            this.accessControlAllowCredentials = (java.util.Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException ex) {
            // The problem is handed to the context instead of being rethrown, so one bad property
            // does not stop the others from loading.
            context.reportProblem(ex);
        }
        // This sits after the catch, so the prefix is restored whether the block succeeded or
        // failed. Without it, the next name would be appended onto this one.
        nameBuilder.setLength(length);

        try {
            String name = "accessControlMaxAge";
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply(name));
            this.accessControlMaxAge = (java.util.Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), java.time.Duration.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);

        try {
            String name = "exposedHeaders";
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply(name));
            // This is a multi-value lookup: each element goes through TrimmedStringConverter, and
            // the results are collected into a List wrapped in an Optional.
            this.exposedHeaders = (java.util.Optional) ConfigMappingContext.ObjectCreator.optionalValues(context, nameBuilder.toString(), String.class, TrimmedStringConverter.class, java.util.List.class);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);

        try {
            String name = "headers";
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply(name));
            // Same list lookup as for exposed headers, under the "headers" name.
            this.headers = (java.util.Optional) ConfigMappingContext.ObjectCreator.optionalValues(context, nameBuilder.toString(), String.class, TrimmedStringConverter.class, java.util.List.class);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);

        try {
            String name = "methods";
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply(name));
            this.methods = (java.util.Optional) ConfigMappingContext.ObjectCreator.optionalValues(context, nameBuilder.toString(), String.class, TrimmedStringConverter.class, java.util.List.class);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);

        try {
            String name = "origins";
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply(name));
            // Same list lookup for the last property; the setLength after it restores the entry
            // prefix for the caller.
            this.origins = (java.util.Optional) ConfigMappingContext.ObjectCreator.optionalValues(context, nameBuilder.toString(), String.class, TrimmedStringConverter.class, java.util.List.class);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);

    }

    public java.util.Optional accessControlAllowCredentials() {
        return accessControlAllowCredentials;
    }

    public java.util.Optional accessControlMaxAge() {
        return accessControlMaxAge;
    }

    public java.util.Optional exposedHeaders() {
        return exposedHeaders;
    }

    public java.util.Optional headers() {
        return headers;
    }

    public java.util.Optional methods() {
        return methods;
    }

    public java.util.Optional origins() {
        return origins;
    }

    private boolean eqEquals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CORSConfig$$CMImpl that = (CORSConfig$$CMImpl) o;
        // Compares through the accessors, while the hash reads the fields directly; both see the
        // same six values, so equal objects hash equally.
        return java.util.Objects.equals(accessControlAllowCredentials(), that.accessControlAllowCredentials())
        && java.util.Objects.equals(accessControlMaxAge(), that.accessControlMaxAge())
        && java.util.Objects.equals(exposedHeaders(), that.exposedHeaders())
        && java.util.Objects.equals(headers(), that.headers())
        && java.util.Objects.equals(methods(), that.methods())
        && java.util.Objects.equals(origins(), that.origins());
    }

    private int eqHashCode() {
        return java.util.Objects.hash(accessControlAllowCredentials, accessControlMaxAge, exposedHeaders, headers, methods, origins);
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
        // A capacity of 14 for ten entries keeps the count under the 0.75 load-factor threshold
        // (10.5), so the map never resizes.
        PROPERTIES = new java.util.HashMap<>(14);
        // A null value means the property has no default.
        PROPERTIES.put("access-control-allow-credentials", null);
        PROPERTIES.put("access-control-max-age", null);
        PROPERTIES.put("exposed-headers", null);
        // Each "[*]" entry stands for the indexed elements of the list property named before it.
        PROPERTIES.put("exposed-headers[*]", null);
        PROPERTIES.put("headers", null);
        PROPERTIES.put("headers[*]", null);
        PROPERTIES.put("methods", null);
        PROPERTIES.put("methods[*]", null);
        PROPERTIES.put("origins", null);
        PROPERTIES.put("origins[*]", null);
    }

    public static java.util.Map<String, String> getProperties() {
        // Returns the shared static map itself, not a copy.
        return PROPERTIES;
    }
}
