/*
 * Holds a named set of string settings, made of an id, an alias and a key-to-value config map.
 */
package org.keycloak.representations.idm;

import java.util.HashMap;
import java.util.Map;

public class AuthenticatorConfigRepresentation {

    private String id;
    private String alias;
    /**
     * The map starts empty, so getConfig is non-null until setConfig replaces it, possibly with
     * null. The getter hands out the map itself, so a caller's put changes this object.
     */
    private Map<String, String> config = new HashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }
}
