/*
 * Maps a scope of a resource server, a row of RESOURCE_SERVER_SCOPE with a name, display name and
 * icon URI, linked through RESOURCE_SERVER_ID to its ResourceServerEntity. Equality rests on the
 * id alone, as for ResourceServerEntity.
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
 * A name may occur once per resource server: two servers may each have a scope named view, but one
 * server cannot hold two.
 */
@Entity
@Table(name = "RESOURCE_SERVER_SCOPE", uniqueConstraints = {
        @UniqueConstraint(name = "UK_SCOPE_NAME", columnNames = {"NAME", "RESOURCE_SERVER_ID"})
})
public class ScopeEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "NAME")
    protected String name;

    @Column(name = "DISPLAY_NAME")
    protected String displayName;

    @Column(name = "ICON_URI")
    protected String iconUri;

    // Loaded lazily, so reading the server of a scope may query the database on first use; many
    // scopes point to one server.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESOURCE_SERVER_ID")
    protected ResourceServerEntity resourceServer;

    public ScopeEntity() {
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

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public ResourceServerEntity getResourceServer() {
        return resourceServer;
    }

    public void setResourceServer(ResourceServerEntity resourceServer) {
        this.resourceServer = resourceServer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScopeEntity)) return false;
        ScopeEntity that = (ScopeEntity) o;
        // A null id matches only the same instance, checked above, so scopes not yet given an id
        // never collapse into one in a set.
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
