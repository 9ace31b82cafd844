/*
 * Describes a client type with a name, a provider string, a parent string and a config map whose
 * values are PropertyConfig entries.
 */
package org.keycloak.representations.idm;

import java.util.Map;

public class ClientTypeRepresentation {

    private String name;
    private String provider;
    private String parent;
    /**
     * This is keyed by string with no default, so it reads null until set.
     */
    private Map<String, PropertyConfig> config;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public Map<String, PropertyConfig> getConfig() {
        return config;
    }

    public void setConfig(Map<String, PropertyConfig> config) {
        this.config = config;
    }

    /**
     * One config entry that pairs a nullable applicable flag with a value.
     */
    public static class PropertyConfig {

        private Boolean applicable;
        /**
         * Declared as Object, so it holds whatever a caller or binder stores. Readers must check
         * its runtime type before casting.
         */
        private Object value;

        public Boolean getApplicable() {
            return applicable;
        }

        public void setApplicable(Boolean applicable) {
            this.applicable = applicable;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
