/*
 * Maps one mapper of a user federation provider, with its type, name and a string-to-string config
 * map that is stored in its own table. It links lazily to both the provider and the realm, and it
 * compares by id.
 */
package org.keycloak.models.jpa.entities;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MapKeyColumn;
import jakarta.persistence.Table;

@Entity
@Table(name = "USER_FEDERATION_MAPPER")
public class UserFederationMapperEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "NAME")
    protected String name;

    /**
     * LAZY asks the JPA provider to load the federation provider only when it is first accessed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "FEDERATION_PROVIDER_ID")
    protected UserFederationProviderEntity federationProvider;

    @Column(name = "FEDERATION_MAPPER_TYPE")
    protected String federationMapperType;

    /**
     * Each map entry becomes one row of USER_FEDERATION_MAPPER_CONFIG keyed by the mapper id, with
     * the entry key in NAME and the value in VALUE, which holds at most 4000 characters.
     */
    @ElementCollection
    @MapKeyColumn(name = "NAME")
    @Column(name = "VALUE", length = 4000)
    @CollectionTable(name = "USER_FEDERATION_MAPPER_CONFIG", joinColumns = @JoinColumn(name = "USER_FEDERATION_MAPPER_ID"))
    protected Map<String, String> config = new HashMap<>();

    /**
     * Also lazy, and stored in its own REALM_ID column, separate from the provider's realm link.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    protected RealmEntity realm;

    public UserFederationMapperEntity() {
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

    public UserFederationProviderEntity getFederationProvider() {
        return federationProvider;
    }

    public void setFederationProvider(UserFederationProviderEntity federationProvider) {
        this.federationProvider = federationProvider;
    }

    public String getFederationMapperType() {
        return federationMapperType;
    }

    public void setFederationMapperType(String federationMapperType) {
        this.federationMapperType = federationMapperType;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }

    public RealmEntity getRealm() {
        return realm;
    }

    public void setRealm(RealmEntity realm) {
        this.realm = realm;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserFederationMapperEntity)) return false;
        UserFederationMapperEntity that = (UserFederationMapperEntity) o;
        // A mapper with a null id equals only itself, and hashCode below gives 0 for it.
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
