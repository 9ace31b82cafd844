/*
 * Stores one name/value attribute of a resource as its own row in RESOURCE_ATTRIBUTE. The resource
 * field holds the foreign key and is the owning side of ResourceEntity.attributes, so an attribute
 * is linked only when this field is set. Equality and hashing use only the id.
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

@Entity
@Table(name = "RESOURCE_ATTRIBUTE")
public class ResourceAttributeEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    /**
     * The owning side: the RESOURCE_ID column is written from this field, not from the resource's
     * attribute collection.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESOURCE_ID")
    protected ResourceEntity resource;

    /**
     * Nothing here stops two rows with the same name for one resource, so one name may carry
     * several values.
     */
    @Column(name = "NAME")
    protected String name;

    @Column(name = "VALUE")
    protected String value;

    public ResourceAttributeEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ResourceEntity getResource() {
        return resource;
    }

    public void setResource(ResourceEntity resource) {
        this.resource = resource;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Compares by id through instanceof and getId(), so a lazy proxy equals its loaded entity; two
     * entities with no id are equal only if they are the same instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResourceAttributeEntity)) return false;
        ResourceAttributeEntity that = (ResourceAttributeEntity) o;
        return id != null && id.equals(that.getId());
    }

    /**
     * The hash changes when the id is set, so set the id before adding the entity to a hash-based
     * collection.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
