/*
 * Holds the server URL; the JsonProperty on the getter renames the whole property, so the setter
 * also binds auth-server-url.
 */
package org.keycloak.representations.adapters.config;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PolicyEnforcerConfig {

    private String authServerUrl;

    @JsonProperty("auth-server-url")
    public String getAuthServerUrl() {
        return authServerUrl;
    }

    public void setAuthServerUrl(String authServerUrl) {
        this.authServerUrl = authServerUrl;
    }
}
