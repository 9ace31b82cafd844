/*
 * Reads one key and certificate entry (certificate path, key path and optional password) from a
 * ConfigMappingContext, implementing the KeyCertConfig type that PemKeyCertConfig's keyCerts map
 * uses for its values. Each property is appended to the entry prefix, looked up and then trimmed
 * back off the shared builder. Failures go to reportProblem, so the other fields are still
 * attempted. cert and key are required Path values, while password is an Optional String.
 */
package io.quarkus.tls.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class PemKeyCertConfig$KeyCertConfig$$CMImpl implements PemKeyCertConfig.KeyCertConfig {
    private Path cert;
    private Path key;
    private Optional password;

    /**
     * Leaves cert, key and password null.
     */
    public PemKeyCertConfig$KeyCertConfig$$CMImpl() {
    }

    public PemKeyCertConfig$KeyCertConfig$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder = context.getNameBuilder();
        // Prefix on entry, for example a.b.server when the entry belongs to map key server; it is
        // restored after each property.
        final int length = nameBuilder.length();
        final Function propertyNameFunction = context.propertyName();
        try {
            // A dot is added only when a prefix exists, so with a.b.server this step reads
            // a.b.server plus a dot and the cert segment.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String)propertyNameFunction.apply("cert"));
            this.cert = (Path)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Path.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        // Without this reset, the key segment would be appended after the cert name instead of
        // after the prefix.
        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyNameFunction.apply("key"));
            // Like cert, key is a required value with no Optional wrapper.
            this.key = (Path)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Path.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyNameFunction.apply("password"));
            // The only optional setting in this group, held as an Optional of String.
            this.password = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(length);
    }

    public Path cert() {
        return this.cert;
    }

    public Path key() {
        return this.key;
    }

    public Optional password() {
        return this.password;
    }

    /**
     * Lists cert, key and password as relative names; none has a default.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(5);

    static {
        PROPERTIES.put("cert", null);
        PROPERTIES.put("key", null);
        PROPERTIES.put("password", null);
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Same-class check, then cert, key and password compared in that order with null-tolerant
     * equality.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            PemKeyCertConfig$KeyCertConfig$$CMImpl impl = (PemKeyCertConfig$KeyCertConfig$$CMImpl)o;
            return Objects.equals(this.cert(), impl.cert()) && Objects.equals(this.key(), impl.key()) && Objects.equals(this.password(), impl.password());
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Combines the three fields equals compares, so equal entries hash alike.
        return Objects.hash(this.cert, this.key, this.password);
    }
}
