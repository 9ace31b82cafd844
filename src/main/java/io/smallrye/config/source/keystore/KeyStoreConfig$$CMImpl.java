/*
 * Builds the root key-store configuration object from a ConfigMappingContext. The constructor
 * reads a map of named key stores whose values are created lazily as KeyStore groups, and equality
 * and hashing rest on that one map. The static PROPERTIES table pairs each property pattern under
 * the root with a default value, and only the type has one.
 */
package io.smallrye.config.source.keystore;

import io.smallrye.config.ConfigMapping.NamingStrategy;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class KeyStoreConfig$$CMImpl implements KeyStoreConfig {

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        KeyStoreConfig$$CMImpl other = (KeyStoreConfig$$CMImpl) obj;
        return Objects.equals(keystores(), other.keystores());
    }

    public int hashCode() {
        return Objects.hash(keystores);
    }

    private Map<String, KeyStoreConfig.KeyStore> keystores;

    public Map<String, KeyStoreConfig.KeyStore> keystores() {
        return this.keystores;
    }

    public KeyStoreConfig$$CMImpl() {}

    /**
     * Capacity 7 holds five entries; each * segment stands for a map key, first the key-store name
     * and then the alias name.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(7);

    static {
        PROPERTIES.put("*.aliases.*.handler", null);
        PROPERTIES.put("*.aliases.*.name", null);
        PROPERTIES.put("*.handler", null);
        PROPERTIES.put("*.path", null);
        PROPERTIES.put("*.type", "PKCS12");
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public KeyStoreConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        int len = (sb = mc.getNameBuilder()).length();
        mc.applyNamingStrategy(NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        mc.propertyName();
        try {
            // The map is rooted at the builder's current contents, and lazyGroup makes each value
            // a KeyStore group rather than a plain converted value.
            this.keystores = (Map<String, KeyStoreConfig.KeyStore>) mc.new ObjectCreator(sb.toString()).map(String.class, null, null, null, (Class<?>) null).lazyGroup(KeyStoreConfig.KeyStore.class).get();
        } catch (RuntimeException e) {
            // A failure is handed to the context instead of thrown, so construction goes on and
            // the builder is still restored below.
            mc.reportProblem(e);
        }
        // Cuts the shared name builder back to its length on entry, so the caller sees the same
        // path it passed in.
        sb.setLength(len);
    }
}
