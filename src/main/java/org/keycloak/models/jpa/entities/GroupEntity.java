/*
 * Maps a group row of the KEYCLOAK_GROUP table to a JPA entity with plain getters and setters. The
 * parent group and the realm are kept as id strings rather than entity references, and attribute
 * rows hang off the group through a one-to-many collection. Identity follows the id column alone.
 */
package org.keycloak.models.jpa.entities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

@Entity
@Table(name = "KEYCLOAK_GROUP")
public class GroupEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "NAME")
    protected String name;

    @Column(name = "DESCRIPTION")
    protected String description;

    /**
     * Holds only the parent's id, so loading a group never loads its parent entity; a null value
     * leaves the parent unset.
     */
    @Column(name = "PARENT_GROUP", length = 36)
    protected String parentId;

    @Column(name = "REALM_ID", length = 36)
    protected String realm;

    @Column(name = "TYPE")
    protected int type;

    /**
     * Owned by the group field of GroupAttributeEntity. Removing the group removes its attributes,
     * and an attribute taken out of this collection is deleted as an orphan.
     */
    @OneToMany(cascade = CascadeType.REMOVE, orphanRemoval = true, mappedBy = "group")
    protected Collection<GroupAttributeEntity> attributes = new ArrayList<>();

    public GroupEntity() {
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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Collection<GroupAttributeEntity> getAttributes() {
        return attributes;
    }

    public void setAttributes(Collection<GroupAttributeEntity> attributes) {
        this.attributes = attributes;
    }

    /**
     * Equal only when both ids are non-null and match, so two unsaved groups with null ids differ
     * unless they are the same instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupEntity)) return false;
        GroupEntity that = (GroupEntity) o;
        return id != null && id.equals(that.getId());
    }

    /**
     * Derived from the id (0 when null), so set the id before adding the entity to a hash-based
     * set or map, or later lookups will search the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
