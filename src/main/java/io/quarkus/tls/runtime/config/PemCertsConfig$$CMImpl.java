/*
 * Reads an optional list of certificate file paths from a ConfigMappingContext under the context's
 * current prefix and returns it from certs(). A lookup failure is reported to the context instead
 * of being thrown, and the builder is trimmed back to its entry length afterward.
 */
package io.quarkus.tls.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class PemCertsConfig$$CMImpl implements PemCertsConfig {
    /**
     * An Optional holding a List of Path, filled by optionalValues with List as the collection
     * type.
     */
    private Optional certs;

    public PemCertsConfig$$CMImpl() {
    }

    public PemCertsConfig$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder = context.getNameBuilder();
        final int length = nameBuilder.length();
        final Function propertyNameFunction = context.propertyName();
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyNameFunction.apply("certs"));
            this.certs = (Optional) ConfigMappingContext.ObjectCreator.optionalValues(context, nameBuilder.toString(), Path.class, null, List.class);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // Restores the caller's prefix, because the builder belongs to the context and is shared
        // with whoever reads next.
        nameBuilder.setLength(length);
    }

    public Optional certs() {
        return this.certs;
    }

    private static final Map<String, String> PROPERTIES = new HashMap<>(3);

    static {
        // certs is the whole-list form, and certs[*] covers indexed entries such as certs[0];
        // neither has a default.
        PROPERTIES.put("certs", null);
        PROPERTIES.put("certs[*]", null);
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Equal only to another instance of this exact class whose certs Optional is equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            PemCertsConfig$$CMImpl impl = (PemCertsConfig$$CMImpl)o;
            return Objects.equals(this.certs(), impl.certs());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(this.certs);
    }
}
