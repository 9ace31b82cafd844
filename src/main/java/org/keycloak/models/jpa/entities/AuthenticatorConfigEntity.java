/*
 * Maps one row of AUTHENTICATOR_CONFIG: an alias, a lazy link to its realm, and a name-to-value
 * map stored in the separate AUTHENTICATOR_CONFIG_ENTRY table. Equality is by id only.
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
@Table(name = "AUTHENTICATOR_CONFIG")
public class AuthenticatorConfigEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "ALIAS")
    protected String alias;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    protected RealmEntity realm;

    /**
     * Each map entry becomes a row in AUTHENTICATOR_CONFIG_ENTRY, keyed by AUTHENTICATOR_ID and
     * NAME. Putting a name that already exists replaces its value instead of adding a row. Values
     * go to a 4000-character column, so a longer string may be refused by the database on flush.
     */
    @ElementCollection
    @MapKeyColumn(name = "NAME")
    @Column(name = "VALUE", length = 4000)
    @CollectionTable(name = "AUTHENTICATOR_CONFIG_ENTRY", joinColumns = @JoinColumn(name = "AUTHENTICATOR_ID"))
    protected Map<String, String> config = new HashMap<>();

    public AuthenticatorConfigEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public RealmEntity getRealm() {
        return realm;
    }

    public void setRealm(RealmEntity realm) {
        this.realm = realm;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthenticatorConfigEntity)) return false;
        AuthenticatorConfigEntity that = (AuthenticatorConfigEntity) o;
        // A null id makes this entity equal only to itself; two unsaved configs never compare
        // equal.
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
