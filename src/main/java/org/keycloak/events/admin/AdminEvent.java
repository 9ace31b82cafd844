/*
 * Mutable holder for one admin event, filled field by field through setters.
 * JpaEventStoreProvider.onEvent writes it to an AdminEventEntity, and convertAdminEvent rebuilds
 * it from one. The resource type is kept as a plain string so that both enum names and custom
 * names fit in one field, reached through a typed accessor pair and an AsString accessor pair.
 */
package org.keycloak.events.admin;

import java.util.Map;

/**
 * An operation done through the admin API: what was changed, how, by whom.
 */
public class AdminEvent {

    private String id;
    /**
     * Milliseconds since the epoch, the unit that the AdminEventQuery time bounds compare against.
     */
    private long time;
    private String realmId;
    private String realmName;
    private AuthDetails authDetails;
    /**
     * Held as a name rather than as a ResourceType, so that a custom type set through
     * setResourceTypeAsString is kept and stored unchanged.
     */
    private String resourceType;
    private OperationType operationType;
    private String resourcePath;
    /**
     * Copied to storage by the JPA store only when its listener call has includeRepresentation set
     * to true.
     */
    private String representation;
    private String error;
    private Map<String, String> details;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public String getRealmName() {
        return realmName;
    }

    public void setRealmName(String realmName) {
        this.realmName = realmName;
    }

    public AuthDetails getAuthDetails() {
        return authDetails;
    }

    public void setAuthDetails(AuthDetails authDetails) {
        this.authDetails = authDetails;
    }

    /**
     * The resource type, or null when the event names a custom type that is not one of {@link ResourceType}.
     */
    public ResourceType getResourceType() {
        if (resourceType == null) {
            return null;
        }
        try {
            // valueOf throws IllegalArgumentException for any name outside the enum; that
            // exception is caught and mapped to null below.
            return ResourceType.valueOf(resourceType);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void setResourceType(ResourceType resourceType) {
        // Stores the constant's name, which getResourceType maps back through valueOf; passing
        // null clears the field.
        this.resourceType = resourceType == null ? null : resourceType.name();
    }

    public String getResourceTypeAsString() {
        return resourceType;
    }

    public void setResourceTypeAsString(String resourceType) {
        this.resourceType = resourceType;
    }

    public OperationType getOperationType() {
        return operationType;
    }

    public void setOperationType(OperationType operationType) {
        this.operationType = operationType;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public String getRepresentation() {
        return representation;
    }

    public void setRepresentation(String representation) {
        this.representation = representation;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Map<String, String> getDetails() {
        return details;
    }

    public void setDetails(Map<String, String> details) {
        this.details = details;
    }
}
