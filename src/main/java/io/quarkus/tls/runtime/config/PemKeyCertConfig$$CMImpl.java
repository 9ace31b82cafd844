/*
 * Reads a map of named key and certificate groups, plus an optional ordering list, from a
 * ConfigMappingContext. The map is read at the prefix itself, with no segment appended, so each
 * map key is the segment directly under that prefix and each value is a KeyCertConfig group. The
 * order list is then read under its own segment. Both steps report failures to the context instead
 * of throwing.
 */
package io.quarkus.tls.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class PemKeyCertConfig$$CMImpl implements PemKeyCertConfig {
    /**
     * Keyed by String; each value is a PemKeyCertConfig.KeyCertConfig group.
     */
    private Map keyCerts;
    private Optional order;

    public PemKeyCertConfig$$CMImpl() {
    }

    public PemKeyCertConfig$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder = context.getNameBuilder();
        final int length = nameBuilder.length();
        final Function propertyNameFunction = context.propertyName();
        try {
            // No segment is appended first, because the map keys themselves form the next segment:
            // under prefix a.b, the name a.b.server.cert belongs to key server.
            this.keyCerts = (Map)(context.new ObjectCreator(nameBuilder.toString())).map(String.class, null, null, null, (Class<?>) null).lazyGroup(PemKeyCertConfig.KeyCertConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // Brings the builder back to the entry prefix before the order segment is appended.
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyNameFunction.apply("order"));
            // An Optional List of String, read by optionalValues with List as the collection type.
            this.order = (Optional) ConfigMappingContext.ObjectCreator.optionalValues(context, nameBuilder.toString(), String.class, null, List.class);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
    }

    public Map keyCerts() {
        return this.keyCerts;
    }

    public Optional order() {
        return this.order;
    }

    private static final Map<String, String> PROPERTIES = new HashMap<>(7);

    static {
        // The * stands for any map key, so these three names describe the cert, key and password
        // of every entry; none has a default.
        PROPERTIES.put("*.cert", null);
        PROPERTIES.put("*.key", null);
        PROPERTIES.put("*.password", null);
        PROPERTIES.put("order", null);
        // Covers indexed forms of order, such as order[0].
        PROPERTIES.put("order[*]", null);
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            PemKeyCertConfig$$CMImpl impl = (PemKeyCertConfig$$CMImpl)o;
            // Two instances are equal when both the map and the order Optional match, with the map
            // compared by its entries.
            return Objects.equals(this.keyCerts(), impl.keyCerts()) && Objects.equals(this.order(), impl.order());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(this.keyCerts, this.order);
    }
}
