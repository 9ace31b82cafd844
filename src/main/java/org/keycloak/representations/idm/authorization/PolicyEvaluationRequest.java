package org.keycloak.representations.idm.authorization;

import java.util.List;
import java.util.Map;

/**
 * Mutable request bean; collections are stored as given, not copied.
 */
public class PolicyEvaluationRequest {

    /**
     * Two levels of keys: the outer key selects an inner map of string entries.
     */
    private Map<String, Map<String, String>> context;
    private List<ResourceRepresentation> resources;
    private String resourceType;
    private String clientId;
    private String userId;
    private List<String> roleIds;
    /**
     * Primitive boolean, so an unset value reads as false.
     */
    private boolean entitlements;

    public Map<String, Map<String, String>> getContext() {
        return context;
    }

    public void setContext(Map<String, Map<String, String>> context) {
        this.context = context;
    }

    public List<ResourceRepresentation> getResources() {
        return resources;
    }

    public void setResources(List<ResourceRepresentation> resources) {
        this.resources = resources;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(List<String> roleIds) {
        this.roleIds = roleIds;
    }

    public boolean isEntitlements() {
        return entitlements;
    }

    public void setEntitlements(boolean entitlements) {
        this.entitlements = entitlements;
    }
}
