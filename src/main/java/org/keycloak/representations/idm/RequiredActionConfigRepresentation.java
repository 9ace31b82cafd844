/*
 * Wraps a string-to-string config map that is held by reference and is null until setConfig is
 * called.
 */
package org.keycloak.representations.idm;

import java.util.Map;

public class RequiredActionConfigRepresentation {

    private Map<String, String> config;

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }
}
