/*
 * Maps a permission ticket to a database row: an owner and a requester tied to a resource, a
 * scope, a resource server and a policy, with creation and grant times. The relations are lazy
 * many-to-ones stored as foreign-key columns. The grant state is derived from whether the grant
 * time is set. Equality and hashing use only the id.
 */
package org.keycloak.authorization.jpa.entities;

import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.UniqueConstraint;

/**
 * The database allows at most one ticket for each combination of owner, requester, server,
 * resource and scope; a second insert with the same five values fails there.
 */
@Entity
@Table(name = "RESOURCE_SERVER_PERM_TICKET", uniqueConstraints = {
        @UniqueConstraint(name = "UK_PERM_TICKET", columnNames = {"OWNER", "REQUESTER", "RESOURCE_SERVER_ID", "RESOURCE_ID", "SCOPE_ID"})
})
public class PermissionTicketEntity {

    // A string key of up to 36 characters, the length of a canonical UUID string.
    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "OWNER")
    protected String owner;

    @Column(name = "REQUESTER")
    protected String requester;

    // Kept as a nullable Long, so an unset time is stored as NULL rather than 0.
    @Column(name = "CREATED_TIMESTAMP")
    protected Long createdTimestamp;

    // Null means the ticket is not yet granted; isGranted reads only this field.
    @Column(name = "GRANTED_TIMESTAMP")
    protected Long grantedTimestamp;

    // Lazy, so the resource row is loaded only when the field is first accessed inside an open
    // persistence context.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESOURCE_ID")
    protected ResourceEntity resource;

    // Referenced by the scope delete handler, which removes every ticket pointing at a scope
    // before it removes the scope.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SCOPE_ID")
    protected ScopeEntity scope;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESOURCE_SERVER_ID")
    protected ResourceServerEntity resourceServer;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "POLICY_ID")
    protected PolicyEntity policy;

    public PermissionTicketEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setRequester(String requester) {
        this.requester = requester;
    }

    public String getRequester() {
        return requester;
    }

    public Long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(Long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public Long getGrantedTimestamp() {
        return grantedTimestamp;
    }

    // Takes a primitive long, so this setter can never set the field back to null; once it is
    // called, isGranted returns true.
    public void setGrantedTimestamp(long grantedTimestamp) {
        this.grantedTimestamp = grantedTimestamp;
    }

    public ResourceEntity getResource() {
        return resource;
    }

    public void setResource(ResourceEntity resource) {
        this.resource = resource;
    }

    public ScopeEntity getScope() {
        return scope;
    }

    public void setScope(ScopeEntity scope) {
        this.scope = scope;
    }

    public ResourceServerEntity getResourceServer() {
        return resourceServer;
    }

    public void setResourceServer(ResourceServerEntity resourceServer) {
        this.resourceServer = resourceServer;
    }

    public PolicyEntity getPolicy() {
        return policy;
    }

    public void setPolicy(PolicyEntity policy) {
        this.policy = policy;
    }

    // The value 0 still counts as granted; only null counts as not granted.
    public boolean isGranted() {
        return grantedTimestamp != null;
    }

    // Uses instanceof and getId() rather than getClass() and field access, so a lazy subclass
    // proxy compares equal to the loaded entity with the same id. Two entities without an id are
    // equal only if they are the same instance.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PermissionTicketEntity)) return false;
        PermissionTicketEntity that = (PermissionTicketEntity) o;
        return id != null && id.equals(that.getId());
    }

    // A null id hashes to 0, and the hash changes when the id is set, so set the id before putting
    // the entity into a hash-based set.
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
