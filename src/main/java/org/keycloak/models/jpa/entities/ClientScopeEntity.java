/*
 * Maps a CLIENT_SCOPE row as a JPA entity holding a scope's name, description, realm id and
 * protocol, plus three collections. The protocol mapper and attribute collections are the inverse
 * side of a clientScope field on their element entities, and their rows are deleted along with the
 * scope. Role ids mapped to the scope sit in a separate collection table. Identity rests on the
 * string id alone.
 */
package org.keycloak.models.jpa.entities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import jakarta.persistence.CascadeType;
import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.persistence.UniqueConstraint;

/**
 * Because of the unique constraint on (REALM_ID, NAME), the database rejects a second scope with
 * the same name in the same realm when that insert is flushed.
 */
@Entity
@Table(name = "CLIENT_SCOPE", uniqueConstraints = {
        @UniqueConstraint(name = "UK_CLIENT_SCOPE_NAME", columnNames = {"REALM_ID", "NAME"})
})
public class ClientScopeEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "NAME")
    protected String name;

    @Column(name = "DESCRIPTION")
    protected String description;

    // mappedBy makes the clientScope field of ProtocolMapperEntity own the foreign key, so adding
    // a mapper to this list alone does not link it. REMOVE deletes the mappers with the scope, and
    // orphanRemoval deletes a mapper once it is taken out of this collection. Mutate the
    // collection returned by the getter rather than replacing it on a managed entity.
    @OneToMany(cascade = CascadeType.REMOVE, orphanRemoval = true, mappedBy = "clientScope")
    protected Collection<ProtocolMapperEntity> protocolMappers = new ArrayList<>();

    @Column(name = "REALM_ID", length = 36)
    protected String realmId;

    @Column(name = "PROTOCOL")
    protected String protocol;

    @OneToMany(cascade = CascadeType.REMOVE, orphanRemoval = true, mappedBy = "clientScope")
    protected Collection<ClientScopeAttributeEntity> attributes = new ArrayList<>();

    // Role ids are stored as ROLE_ID values in CLIENT_SCOPE_ROLE_MAPPING, keyed by SCOPE_ID. These
    // are the same table and columns that ClientScopeRoleMappingEntity maps, so both read the same
    // rows. The Set drops a repeated id.
    @ElementCollection
    @Column(name = "ROLE_ID", length = 36)
    @CollectionTable(name = "CLIENT_SCOPE_ROLE_MAPPING", joinColumns = @JoinColumn(name = "SCOPE_ID"))
    protected Set<String> scopeMappingIds = new HashSet<>();

    public ClientScopeEntity() {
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

    public Collection<ProtocolMapperEntity> getProtocolMappers() {
        return protocolMappers;
    }

    public void setProtocolMappers(Collection<ProtocolMapperEntity> protocolMappers) {
        this.protocolMappers = protocolMappers;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public Collection<ClientScopeAttributeEntity> getAttributes() {
        return attributes;
    }

    public void setAttributes(Collection<ClientScopeAttributeEntity> attributes) {
        this.attributes = attributes;
    }

    public Set<String> getScopeMappingIds() {
        return scopeMappingIds;
    }

    public void setScopeMappingIds(Set<String> scopeMappingIds) {
        this.scopeMappingIds = scopeMappingIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClientScopeEntity)) return false;
        ClientScopeEntity that = (ClientScopeEntity) o;
        // A null id equals only the same instance, so two unsaved scopes stay distinct. hashCode
        // is 0 for a null id and changes once the id is set, so set the id before putting the
        // entity into a hash-based collection.
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
