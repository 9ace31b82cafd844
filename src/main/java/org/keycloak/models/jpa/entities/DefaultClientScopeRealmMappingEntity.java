/*
 * Maps a DEFAULT_CLIENT_SCOPE row as a JPA entity that links a client scope id to a realm, with a
 * flag stored in DEFAULT_SCOPE. The composite key mixes a plain string column with a lazy realm
 * join. The nested Key mirrors both so the provider can look rows up, and the flag takes no part
 * in identity.
 */
package org.keycloak.models.jpa.entities;

import java.io.Serializable;
import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

@Entity
@Table(name = "DEFAULT_CLIENT_SCOPE")
@IdClass(DefaultClientScopeRealmMappingEntity.Key.class)
public class DefaultClientScopeRealmMappingEntity {

    /**
     * The scope side is a bare id string, so no ClientScopeEntity is loaded or cascaded. The realm
     * side is a join, which gives a REALM_ID foreign key.
     */
    @Id
    @Column(name = "SCOPE_ID", length = 36)
    protected String clientScopeId;

    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    protected RealmEntity realm;

    /**
     * This field is outside the key and outside equals, so changing it updates the existing row. A
     * new instance starts with false.
     */
    @Column(name = "DEFAULT_SCOPE")
    protected boolean defaultScope;

    public DefaultClientScopeRealmMappingEntity() {
    }

    public String getClientScopeId() {
        return clientScopeId;
    }

    public void setClientScopeId(String clientScopeId) {
        this.clientScopeId = clientScopeId;
    }

    public RealmEntity getRealm() {
        return realm;
    }

    public void setRealm(RealmEntity realm) {
        this.realm = realm;
    }

    public boolean isDefaultScope() {
        return defaultScope;
    }

    public void setDefaultScope(boolean defaultScope) {
        this.defaultScope = defaultScope;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DefaultClientScopeRealmMappingEntity)) return false;
        DefaultClientScopeRealmMappingEntity that = (DefaultClientScopeRealmMappingEntity) o;
        // A scope id can pair with each realm only once. The scope id strings are compared
        // directly, and the realm comparison is left to RealmEntity.equals.
        return Objects.equals(clientScopeId, that.getClientScopeId())
                && Objects.equals(realm, that.getRealm());
    }

    @Override
    public int hashCode() {
        return Objects.hash(clientScopeId, realm);
    }

    public static class Key implements Serializable {

        protected String clientScopeId;
        protected RealmEntity realm;

        public Key() {
        }

        public Key(String clientScopeId, RealmEntity realm) {
            this.clientScopeId = clientScopeId;
            this.realm = realm;
        }

        public String getClientScopeId() {
            return clientScopeId;
        }

        public RealmEntity getRealm() {
            return realm;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(clientScopeId, key.clientScopeId)
                    && Objects.equals(realm, key.realm);
        }

        @Override
        public int hashCode() {
            return Objects.hash(clientScopeId, realm);
        }
    }
}
