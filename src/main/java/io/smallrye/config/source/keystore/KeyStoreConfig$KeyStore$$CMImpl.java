/*
 * Builds one key store's settings from a ConfigMappingContext, reading aliases, handler, path and
 * type in that order under the prefix held in the context's shared name builder. For each property
 * the constructor appends a dot and the name, reads the value, reports any RuntimeException to the
 * context, and then trims the builder back. Because of that, one bad property does not stop the
 * rest from being read. equals and hashCode compare all four fields.
 */
package io.smallrye.config.source.keystore;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class KeyStoreConfig$KeyStore$$CMImpl implements KeyStoreConfig.KeyStore {

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        KeyStoreConfig$KeyStore$$CMImpl other = (KeyStoreConfig$KeyStore$$CMImpl) obj;
        return Objects.equals(aliases(), other.aliases()) && Objects.equals(handler(), other.handler()) && Objects.equals(path(), other.path()) && Objects.equals(type(), other.type());
    }

    public int hashCode() {
        return Objects.hash(aliases, handler, path, type);
    }

    /**
     * Aliases are keyed by alias name, handler may be absent, and path and type are read as plain
     * values; PROPERTIES lists PKCS12 as the default for type.
     */
    private Map<String, KeyStoreConfig.KeyStore.Alias> aliases;
    private Optional<String> handler;
    private String path;
    private String type;

    public Map<String, KeyStoreConfig.KeyStore.Alias> aliases() {
        return this.aliases;
    }

    public Optional<String> handler() {
        return this.handler;
    }

    public String path() {
        return this.path;
    }

    public String type() {
        return this.type;
    }

    public KeyStoreConfig$KeyStore$$CMImpl() {}

    private static final Map<String, String> PROPERTIES = new HashMap<>(7);

    static {
        PROPERTIES.put("aliases.*.handler", null);
        PROPERTIES.put("aliases.*.name", null);
        PROPERTIES.put("handler", null);
        PROPERTIES.put("path", null);
        PROPERTIES.put("type", "PKCS12");
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public KeyStoreConfig$KeyStore$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        // len marks where this group's prefix ends; every property below is appended after it and
        // cut back to it.
        int len = (sb = mc.getNameBuilder()).length();
        Function<String, String> nf = mc.propertyName();
        try {
            // The dot is skipped for an empty prefix. If nf returns the name unchanged, a prefix
            // of "ks" gives "ks.aliases", while an empty builder gives just "aliases".
            if (sb.length() != 0) {sb.append('.');}
            sb.append(nf.apply("aliases"));
            this.aliases = (Map<String, KeyStoreConfig.KeyStore.Alias>) mc.new ObjectCreator(sb.toString()).map(String.class, null, null, null, (Class<?>) null).lazyGroup(KeyStoreConfig.KeyStore.Alias.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {sb.append('.');}
            sb.append(nf.apply("handler"));
            // optionalValue yields an Optional, so handler may be missing, unlike path and type
            // below, which are read with value.
            this.handler = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // The trim must come before the next append, or path would be appended onto the handler
        // key.
        sb.setLength(len);
        try {
            if (sb.length() != 0) {sb.append('.');}
            sb.append(nf.apply("path"));
            this.path = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {sb.append('.');}
            sb.append(nf.apply("type"));
            this.type = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Leaves the builder exactly as it was received, so the enclosing mapping can go on with
        // its own next key.
        sb.setLength(len);
    }
}
