/*
 * Builds one alias entry of a key store from a ConfigMappingContext by reading two optional
 * strings, handler and name, under the prefix in the context's shared name builder. Each read
 * appends a dot-separated property name, reports failures to the context rather than throwing, and
 * trims the builder back to its starting length. equals and hashCode use both fields.
 */
package io.smallrye.config.source.keystore;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class KeyStoreConfig$KeyStore$Alias$$CMImpl implements KeyStoreConfig.KeyStore.Alias {

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        KeyStoreConfig$KeyStore$Alias$$CMImpl other = (KeyStoreConfig$KeyStore$Alias$$CMImpl) obj;
        return Objects.equals(handler(), other.handler()) && Objects.equals(name(), other.name());
    }

    public int hashCode() {
        return Objects.hash(handler, name);
    }

    private Optional<String> handler;
    private Optional<String> name;

    public Optional<String> handler() {
        return this.handler;
    }

    public Optional<String> name() {
        return this.name;
    }

    public KeyStoreConfig$KeyStore$Alias$$CMImpl() {}

    /**
     * Capacity 3 holds two entries; neither property has a default, so both map to null.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(3);

    static {
        PROPERTIES.put("handler", null);
        PROPERTIES.put("name", null);
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public KeyStoreConfig$KeyStore$Alias$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        int len = (sb = mc.getNameBuilder()).length();
        // nf applies the context's current naming to each property name before it is appended.
        Function<String, String> nf = mc.propertyName();
        try {
            if (sb.length() != 0) {sb.append('.');}
            sb.append(nf.apply("handler"));
            this.handler = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Trimming here makes name land directly under the alias prefix, for example "a.name"
        // rather than "a.handler.name".
        sb.setLength(len);
        try {
            if (sb.length() != 0) {sb.append('.');}
            sb.append(nf.apply("name"));
            this.name = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Restores the builder for the caller, which goes on to build the next alias or property.
        sb.setLength(len);
    }
}
