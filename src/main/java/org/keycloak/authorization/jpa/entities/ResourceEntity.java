/*
 * Maps a protected resource: its names, URIs, type, icon, owner, owner-managed flag and the id of
 * its resource server. It owns the RESOURCE_SCOPE link to its scopes and cascades removal to its
 * attribute rows. Unlike the policy and ticket entities, it keeps the server as a plain id column
 * rather than a relation. Equality and hashing use only the id.
 */
package org.keycloak.authorization.jpa.entities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import jakarta.persistence.CascadeType;
import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.persistence.UniqueConstraint;

/**
 * Names are unique only per owner within a server: two owners may each have a resource named
 * "Album" on the same server, but one owner may not have two.
 */
@Entity
@Table(name = "RESOURCE_SERVER_RESOURCE", uniqueConstraints = {
        @UniqueConstraint(name = "UK_RESOURCE_NAME", columnNames = {"NAME", "OWNER", "RESOURCE_SERVER_ID"})
})
public class ResourceEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "NAME")
    protected String name;

    @Column(name = "DISPLAY_NAME")
    protected String displayName;

    // Each URI becomes a RESOURCE_URIS row; as a Set, a repeated URI is kept once.
    @ElementCollection
    @Column(name = "VALUE")
    @CollectionTable(name = "RESOURCE_URIS", joinColumns = @JoinColumn(name = "RESOURCE_ID"))
    protected Set<String> uris = new HashSet<>();

    @Column(name = "TYPE")
    protected String type;

    @Column(name = "ICON_URI")
    protected String iconUri;

    @Column(name = "OWNER")
    protected String owner;

    // A primitive boolean, so a new entity starts as false and the column is never read as null.
    @Column(name = "OWNER_MANAGED_ACCESS")
    protected boolean ownerManagedAccess;

    // Holds the server's id as a string of up to 36 characters, so queries must compare ids rather
    // than join to the server entity.
    @Column(name = "RESOURCE_SERVER_ID", length = 36)
    protected String resourceServer;

    // The owning side of RESOURCE_SCOPE. With no setter, callers change scopes by mutating the
    // list that getScopes returns; the scope delete handler removes a scope this way. As a List,
    // the same scope could be added twice.
    @ManyToMany
    @JoinTable(name = "RESOURCE_SCOPE", joinColumns = @JoinColumn(name = "RESOURCE_ID"), inverseJoinColumns = @JoinColumn(name = "SCOPE_ID"))
    protected List<ScopeEntity> scopes = new ArrayList<>();

    // Removing the resource deletes its attribute rows, and orphanRemoval also deletes an
    // attribute that is taken out of this collection. The link itself is written from each
    // attribute's resource field.
    @OneToMany(cascade = CascadeType.REMOVE, orphanRemoval = true, mappedBy = "resource")
    protected Collection<ResourceAttributeEntity> attributes = new ArrayList<>();

    public ResourceEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Set<String> getUris() {
        return uris;
    }

    public void setUris(Set<String> uris) {
        this.uris = uris;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerManagedAccess(boolean ownerManagedAccess) {
        this.ownerManagedAccess = ownerManagedAccess;
    }

    public boolean isOwnerManagedAccess() {
        return ownerManagedAccess;
    }

    public String getResourceServer() {
        return resourceServer;
    }

    public void setResourceServer(String resourceServer) {
        this.resourceServer = resourceServer;
    }

    // Returns the live mapped list, so changes to it are changes to the resource's scope links.
    public List<ScopeEntity> getScopes() {
        return scopes;
    }

    // Returns the live collection; removing an element from it deletes that attribute row through
    // orphanRemoval.
    public Collection<ResourceAttributeEntity> getAttributes() {
        return attributes;
    }

    // Replaces the collection reference; each new attribute still needs its resource field set for
    // its RESOURCE_ID to be written.
    public void setAttributes(Collection<ResourceAttributeEntity> attributes) {
        this.attributes = attributes;
    }

    // Compares by id through instanceof and getId(), so a lazy proxy equals its loaded entity; two
    // entities with no id are equal only if they are the same instance.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResourceEntity)) return false;
        ResourceEntity that = (ResourceEntity) o;
        return id != null && id.equals(that.getId());
    }

    // The hash is 0 while the id is null and changes once it is set, which matters for entities
    // held in the Set-typed collections of other entities.
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
