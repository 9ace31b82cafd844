/*
 * Bean for one granted permission whose JSON uses the short keys rsid and rsname. Scopes and
 * claims are left out of the JSON whenever they are null or empty.
 */
package org.keycloak.representations.idm.authorization;

import java.util.Map;
import java.util.Set;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A permission granted in an RPT or a decision: the resource (id and name) and the scopes granted on it.
 */
public class Permission {

    /**
     * Renamed in JSON, so input must use "rsid"; a "resourceId" key does not bind to this field.
     */
    @JsonProperty("rsid")
    private String resourceId;
    @JsonProperty("rsname")
    private String resourceName;
    /**
     * NON_EMPTY drops both null and empty sets. For example, Permission("r1", "Doc", Set.of())
     * writes no scopes key, and reading that JSON back leaves scopes null rather than empty.
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private Set<String> scopes;
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private Map<String, Set<String>> claims;

    public Permission() {
    }

    /**
     * Stores the given set reference without copying; claims stay null until set.
     */
    public Permission(String resourceId, String resourceName, Set<String> scopes) {
        this.resourceId = resourceId;
        this.resourceName = resourceName;
        this.scopes = scopes;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public Set<String> getScopes() {
        return scopes;
    }

    public void setScopes(Set<String> scopes) {
        this.scopes = scopes;
    }

    public Map<String, Set<String>> getClaims() {
        return claims;
    }

    public void setClaims(Map<String, Set<String>> claims) {
        this.claims = claims;
    }
}
