/*
 * Maps one identity provider mapper to a row of IDENTITY_PROVIDER_MAPPER, with its settings stored
 * as name/value rows in IDP_MAPPER_CONFIG joined on the mapper's id. The owning provider is
 * referenced by alias string and realm id, not by a JPA relationship, and no unique constraint is
 * declared on these columns. Equality and hashing depend on id alone.
 */
package org.keycloak.models.jpa.entities;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.MapKeyColumn;
import jakarta.persistence.Table;

@Entity
@Table(name = "IDENTITY_PROVIDER_MAPPER")
public class IdentityProviderMapperEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "NAME")
    protected String name;

    /**
     * Links by alias rather than by the provider's internal id. If a provider's alias changes,
     * this value keeps the old alias until it is set separately.
     */
    @Column(name = "IDP_ALIAS")
    protected String identityProviderAlias;

    @Column(name = "IDP_MAPPER_NAME")
    protected String identityProviderMapper;

    @ElementCollection
    @MapKeyColumn(name = "NAME")
    @Column(name = "VALUE", length = 4000)
    @CollectionTable(name = "IDP_MAPPER_CONFIG", joinColumns = @JoinColumn(name = "IDP_MAPPER_ID"))
    protected Map<String, String> config = new HashMap<>();

    @Column(name = "REALM_ID", length = 36)
    protected String realmId;

    public IdentityProviderMapperEntity() {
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

    public String getIdentityProviderAlias() {
        return identityProviderAlias;
    }

    public void setIdentityProviderAlias(String identityProviderAlias) {
        this.identityProviderAlias = identityProviderAlias;
    }

    public String getIdentityProviderMapper() {
        return identityProviderMapper;
    }

    public void setIdentityProviderMapper(String identityProviderMapper) {
        this.identityProviderMapper = identityProviderMapper;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    /**
     * Same rule as the provider entity: only a non-null id can make two distinct instances equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IdentityProviderMapperEntity)) return false;
        IdentityProviderMapperEntity that = (IdentityProviderMapperEntity) o;
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
