/*
 * Maps a role that belongs either to a realm or to a client, keeping realm and client ids as plain
 * string columns rather than relations. Composite roles form a self-referencing many-to-many graph
 * stored in COMPOSITE_ROLE, with parentRoles as its mirror, and attribute rows are owned by the
 * role and deleted with it. Identity and equality go by the string id.
 */
package org.keycloak.models.jpa.entities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.persistence.UniqueConstraint;

/**
 * Two roles with the same name and the same CLIENT_REALM_CONSTRAINT value are rejected by the
 * database.
 */
@Entity
@Table(name = "KEYCLOAK_ROLE", uniqueConstraints = {
        @UniqueConstraint(name = "UK_ROLE_NAME", columnNames = {"NAME", "CLIENT_REALM_CONSTRAINT"})
})
public class RoleEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "NAME")
    protected String name;

    @Column(name = "DESCRIPTION")
    protected String description;

    @Column(name = "REALM", length = 36)
    protected String realmId;

    @Column(name = "CLIENT_ROLE")
    protected boolean clientRole;

    @Column(name = "CLIENT", length = 36)
    protected String clientId;

    @Column(name = "CLIENT_REALM_CONSTRAINT")
    protected String clientRealmConstraint;

    // Owning side of the link: each element yields a COMPOSITE_ROLE row with this role in
    // COMPOSITE and the child in CHILD_ROLE, so changes must go through this set to be stored.
    @ManyToMany
    @JoinTable(name = "COMPOSITE_ROLE", joinColumns = @JoinColumn(name = "COMPOSITE"), inverseJoinColumns = @JoinColumn(name = "CHILD_ROLE"))
    protected Set<RoleEntity> compositeRoles = new HashSet<>();

    // Inverse side mapped by compositeRoles; edits made only here are not written, so it has to be
    // kept in step with the parent's compositeRoles by hand.
    @ManyToMany(mappedBy = "compositeRoles")
    protected Set<RoleEntity> parentRoles = new HashSet<>();

    // Rows are owned through RoleAttributeEntity's role field; removing a role deletes its
    // attributes, and dropping an element from this list deletes that attribute row.
    @OneToMany(cascade = CascadeType.REMOVE, orphanRemoval = true, mappedBy = "role")
    protected List<RoleAttributeEntity> attributes = new ArrayList<>();

    public RoleEntity() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public boolean isClientRole() {
        return clientRole;
    }

    public void setClientRole(boolean clientRole) {
        this.clientRole = clientRole;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientRealmConstraint() {
        return clientRealmConstraint;
    }

    public void setClientRealmConstraint(String clientRealmConstraint) {
        this.clientRealmConstraint = clientRealmConstraint;
    }

    public Set<RoleEntity> getCompositeRoles() {
        return compositeRoles;
    }

    public void setCompositeRoles(Set<RoleEntity> compositeRoles) {
        this.compositeRoles = compositeRoles;
    }

    public Set<RoleEntity> getParentRoles() {
        return parentRoles;
    }

    public void setParentRoles(Set<RoleEntity> parentRoles) {
        this.parentRoles = parentRoles;
    }

    public List<RoleAttributeEntity> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<RoleAttributeEntity> attributes) {
        this.attributes = attributes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RoleEntity)) return false;
        RoleEntity that = (RoleEntity) o;
        // Equal only by non-null id, so a role without an id equals only itself.
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
