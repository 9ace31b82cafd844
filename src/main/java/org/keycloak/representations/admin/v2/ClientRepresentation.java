/*
 * Plain bean for a client in the admin API v2, holding identifying text, a protocol, an enabled
 * flag, an application URL and redirect URIs.
 */
package org.keycloak.representations.admin.v2;

import java.util.Set;

/**
 * A client in the admin API v2; its {@code clientId} identifies it in the API's paths.
 */
public class ClientRepresentation {

    /**
     * Nothing in this class checks that the value is non-null or unique.
     */
    private String clientId;
    private String displayName;
    private String description;
    private String protocol;
    /**
     * A Boolean rather than a boolean, so it has three states: true, false, and null when it was
     * never set.
     */
    private Boolean enabled;
    private String appUrl;
    /**
     * A Set, so a URI added twice is kept once; it is stored by reference and is null until set.
     */
    private Set<String> redirectUris;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public Set<String> getRedirectUris() {
        return redirectUris;
    }

    public void setRedirectUris(Set<String> redirectUris) {
        this.redirectUris = redirectUris;
    }
}
