/*
 * Realm settings bound from JSON. Four properties use hyphenated keys set by JsonProperty, while
 * realm keeps its Java name as its key.
 */
package org.keycloak.representations.adapters.config;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BaseRealmConfig {

    private String realm;
    /**
     * The Java name realmKey differs from the JSON key realm-public-key, so JSON that uses
     * realmKey does not bind to this field.
     */
    @JsonProperty("realm-public-key")
    private String realmKey;
    @JsonProperty("auth-server-url")
    private String authServerUrl;
    @JsonProperty("ssl-required")
    private String sslRequired;
    @JsonProperty("confidential-port")
    private int confidentialPort;

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public String getRealmKey() {
        return realmKey;
    }

    public void setRealmKey(String realmKey) {
        this.realmKey = realmKey;
    }

    public String getAuthServerUrl() {
        return authServerUrl;
    }

    public void setAuthServerUrl(String authServerUrl) {
        this.authServerUrl = authServerUrl;
    }

    public String getSslRequired() {
        return sslRequired;
    }

    public void setSslRequired(String sslRequired) {
        this.sslRequired = sslRequired;
    }

    public int getConfidentialPort() {
        return confidentialPort;
    }

    public void setConfidentialPort(int confidentialPort) {
        this.confidentialPort = confidentialPort;
    }
}
