/*
 * Bean for one permission request. Its JSON uses the snake_case keys resource_id, resource_scopes
 * and resource_server_id, while claims keeps its Java name.
 */
package org.keycloak.representations.idm.authorization;

import java.util.List;
import java.util.Map;
import java.util.Set;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A permission asked at the permission endpoint of the protection API: a resource (id or name) and scopes.
 */
public class PermissionRequest {

    @JsonProperty("resource_id")
    private String resourceId;
    /**
     * The Java name is scopes but the JSON key is resource_scopes; only the JSON key binds on
     * input.
     */
    @JsonProperty("resource_scopes")
    private Set<String> scopes;
    @JsonProperty("resource_server_id")
    private String resourceServerId;
    /**
     * Values are lists, unlike the sets in Permission, so repeated claim values and their order
     * are kept.
     */
    private Map<String, List<String>> claims;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public Set<String> getScopes() {
        return scopes;
    }

    public void setScopes(Set<String> scopes) {
        this.scopes = scopes;
    }

    public String getResourceServerId() {
        return resourceServerId;
    }

    public void setResourceServerId(String resourceServerId) {
        this.resourceServerId = resourceServerId;
    }

    public Map<String, List<String>> getClaims() {
        return claims;
    }

    public void setClaims(Map<String, List<String>> claims) {
        this.claims = claims;
    }
}
