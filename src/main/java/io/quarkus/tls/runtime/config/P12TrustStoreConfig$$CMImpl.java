/*
 * Populates trust store settings (alias, password, path and provider) from a ConfigMappingContext.
 * The constructor reads them one property at a time, and plain accessors return the stored values.
 * Each name is formed on the context's shared StringBuilder by appending a dotted segment to the
 * prefix held on entry, then trimming back. Lookup errors go to the context rather than being
 * thrown. Unlike the key store settings above, there is no alias password, so PROPERTIES carries
 * four names, all without defaults.
 */
package io.quarkus.tls.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class P12TrustStoreConfig$$CMImpl implements P12TrustStoreConfig {
    private Optional alias;
    private Optional password;
    /**
     * The one setting read as a required Path; the other three are Optional values.
     */
    private Path path;
    private Optional provider;

    /**
     * Creates an instance with all four fields null.
     */
    public P12TrustStoreConfig$$CMImpl() {
    }

    public P12TrustStoreConfig$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder = context.getNameBuilder();
        // Saved so that each property name starts from this same prefix; every step ends with
        // setLength(length).
        final int length = nameBuilder.length();
        final Function propertyNameFunction = context.propertyName();
        try {
            // No separator is added at the root, so an empty prefix yields a name like alias
            // rather than .alias.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyNameFunction.apply("alias"));
            this.alias = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyNameFunction.apply("password"));
            this.password = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyNameFunction.apply("path"));
            // A required value with no Optional wrapper; if the lookup throws, path stays null.
            this.path = (Path) ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Path.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyNameFunction.apply("provider"));
            this.provider = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
    }

    public Optional alias() {
        return this.alias;
    }

    public Optional password() {
        return this.password;
    }

    public Path path() {
        return this.path;
    }

    public Optional provider() {
        return this.provider;
    }

    /**
     * Keys are relative names and values are defaults; all four values are null, so none of these
     * settings has a default.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(6);

    static {
        PROPERTIES.put("alias", null);
        PROPERTIES.put("password", null);
        PROPERTIES.put("path", null);
        PROPERTIES.put("provider", null);
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Checks for the exact same class first, then compares field by field through the accessors.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            P12TrustStoreConfig$$CMImpl impl = (P12TrustStoreConfig$$CMImpl)o;
            return Objects.equals(this.alias(), impl.alias()) && Objects.equals(this.password(), impl.password()) && Objects.equals(this.path(), impl.path()) && Objects.equals(this.provider(), impl.provider());
        } else {
            return false;
        }
    }

    /**
     * Built from the same four fields equals compares, which keeps hashCode consistent with
     * equals.
     */
    public int hashCode() {
        return Objects.hash(this.alias, this.password, this.path, this.provider);
    }
}
