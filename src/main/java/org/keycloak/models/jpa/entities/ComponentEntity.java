/*
 * Maps a COMPONENT row as a JPA entity: a named component tied lazily to a realm, with provider
 * type, provider id and subtype. The parent is kept as a plain id column rather than a
 * relationship. Its configuration entries are ComponentConfigEntity rows owned through their
 * component field. They are removed with the component, or as soon as they are dropped from the
 * set.
 */
package org.keycloak.models.jpa.entities;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

@Entity
@Table(name = "COMPONENT")
public class ComponentEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    /**
     * The realm row is fetched only when this association is first accessed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    protected RealmEntity realm;

    @Column(name = "NAME")
    protected String name;

    @Column(name = "PROVIDER_TYPE")
    protected String providerType;

    @Column(name = "PROVIDER_ID", length = 36)
    protected String providerId;

    /**
     * Only the parent's id is stored, so this mapping defines no join, cascade or foreign key.
     * Callers must resolve the parent themselves.
     */
    @Column(name = "PARENT_ID", length = 36)
    protected String parentId;

    @Column(name = "SUB_TYPE")
    protected String subType;

    /**
     * This HashSet relies on ComponentConfigEntity.equals, which compares ids. Give each config
     * its id before adding it; otherwise null-id entries hash to 0 and cannot be found after their
     * id is set. mappedBy means the config's component field, not this set, writes COMPONENT_ID.
     */
    @OneToMany(cascade = CascadeType.REMOVE, orphanRemoval = true, mappedBy = "component")
    protected Set<ComponentConfigEntity> componentConfigs = new HashSet<>();

    public ComponentEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RealmEntity getRealm() {
        return realm;
    }

    public void setRealm(RealmEntity realm) {
        this.realm = realm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProviderType() {
        return providerType;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public Set<ComponentConfigEntity> getComponentConfigs() {
        return componentConfigs;
    }

    public void setComponentConfigs(Set<ComponentConfigEntity> componentConfigs) {
        this.componentConfigs = componentConfigs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ComponentEntity)) return false;
        ComponentEntity that = (ComponentEntity) o;
        // Same id-only rule as the other entities here: an unsaved instance is equal only to
        // itself.
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
