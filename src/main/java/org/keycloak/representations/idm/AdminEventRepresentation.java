/*
 * Plain bean recording one administrative event. It holds the event's id and time, the realm, who
 * acted, the operation and resource affected, an optional representation and error text, and a map
 * of extra details. Every property is read and written only through its paired getter and setter,
 * with no validation.
 */
package org.keycloak.representations.idm;

import java.util.Map;

public class AdminEventRepresentation {

    private String id;
    /**
     * A primitive long, so an event without a time reads 0; this class does not fix the unit.
     */
    private long time;
    private String realmId;
    private AuthDetailsRepresentation authDetails;
    /**
     * operationType and resourceType are plain strings here, so any value is accepted, including
     * null.
     */
    private String operationType;
    private String resourceType;
    private String resourcePath;
    /**
     * Held as a single String rather than an object, so whatever structure it has is carried as
     * text.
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

    public AuthDetailsRepresentation getAuthDetails() {
        return authDetails;
    }

    public void setAuthDetails(AuthDetailsRepresentation authDetails) {
        this.authDetails = authDetails;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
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
