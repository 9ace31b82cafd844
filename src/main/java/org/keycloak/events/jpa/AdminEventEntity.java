/*
 * JPA mapping of an admin event as one ADMIN_EVENT_ENTITY row. Enum values and the caller's
 * identity are flattened into plain string columns, and the details map is kept as JSON text.
 * JpaEventStoreProvider fills rows in onEvent, JpaAdminEventQuery filters them by these property
 * names, and convertAdminEvent turns them back into AdminEvent objects.
 */
package org.keycloak.events.jpa;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

@Entity
@Table(name = "ADMIN_EVENT_ENTITY")
public class AdminEventEntity {

    /**
     * Sized for 36 characters; the store either keeps the event's own id or generates one.
     */
    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    /**
     * Milliseconds since the epoch. The field name time is what the queries and the bulk deletes
     * refer to, so renaming it breaks them.
     */
    @Column(name = "ADMIN_EVENT_TIME")
    protected long time;

    @Column(name = "REALM_ID")
    protected String realmId;

    /**
     * Holds OperationType.name(). It is read back with valueOf, so a stored name outside the enum
     * makes the conversion throw.
     */
    @Column(name = "OPERATION_TYPE")
    protected String operationType;

    /**
     * Free text of up to 64 characters, so custom resource type names are stored next to enum
     * names.
     */
    @Column(name = "RESOURCE_TYPE", length = 64)
    protected String resourceType;

    /**
     * Copied from AuthDetails; this column and the other three auth columns stay null when the
     * event has no AuthDetails.
     */
    @Column(name = "AUTH_REALM_ID")
    protected String authRealmId;

    @Column(name = "AUTH_CLIENT_ID")
    protected String authClientId;

    @Column(name = "AUTH_USER_ID")
    protected String authUserId;

    @Column(name = "IP_ADDRESS")
    protected String authIpAddress;

    /**
     * Matched with LIKE by JpaAdminEventQuery.resourcePath, where * in the search path acts as a
     * wildcard.
     */
    @Column(name = "RESOURCE_PATH", length = 2550)
    protected String resourcePath;

    /**
     * Large object, because it holds a full representation; it is set only when the listener is
     * asked to include it.
     */
    @Lob
    @Column(name = "REPRESENTATION")
    protected String representation;

    @Column(name = "ERROR")
    protected String error;

    /**
     * Large object holding the JSON of the details map; it is null when that map was null or
     * empty.
     */
    @Lob
    @Column(name = "DETAILS_JSON")
    protected String detailsJson;

    public AdminEventEntity() {
    }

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

    public String getAuthRealmId() {
        return authRealmId;
    }

    public void setAuthRealmId(String authRealmId) {
        this.authRealmId = authRealmId;
    }

    public String getAuthClientId() {
        return authClientId;
    }

    public void setAuthClientId(String authClientId) {
        this.authClientId = authClientId;
    }

    public String getAuthUserId() {
        return authUserId;
    }

    public void setAuthUserId(String authUserId) {
        this.authUserId = authUserId;
    }

    public String getAuthIpAddress() {
        return authIpAddress;
    }

    public void setAuthIpAddress(String authIpAddress) {
        this.authIpAddress = authIpAddress;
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

    public String getDetailsJson() {
        return detailsJson;
    }

    public void setDetailsJson(String detailsJson) {
        this.detailsJson = detailsJson;
    }
}
