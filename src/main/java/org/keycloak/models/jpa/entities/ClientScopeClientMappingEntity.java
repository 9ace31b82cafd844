/*
 * Maps one row of CLIENT_SCOPE_CLIENT as a JPA entity that links a client scope id to a client id
 * and carries a boolean flag. The two ids together form the primary key. The nested Key class
 * repeats them by name so the provider can build and compare that key. Entity equality and key
 * equality use the same pair, so the flag never affects identity.
 */
package org.keycloak.models.jpa.entities;

import java.io.Serializable;
import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Table;

@Entity
@Table(name = "CLIENT_SCOPE_CLIENT")
@IdClass(ClientScopeClientMappingEntity.Key.class)
public class ClientScopeClientMappingEntity {

    @Id
    @Column(name = "SCOPE_ID", length = 36)
    protected String clientScopeId;

    @Id
    @Column(name = "CLIENT_ID", length = 36)
    protected String clientId;

    /**
     * This field is outside the key and outside equals, so changing it updates the existing row
     * instead of creating a new identity. A new instance starts with false.
     */
    @Column(name = "DEFAULT_SCOPE")
    protected boolean defaultScope;

    public ClientScopeClientMappingEntity() {
    }

    public String getClientScopeId() {
        return clientScopeId;
    }

    public void setClientScopeId(String clientScopeId) {
        this.clientScopeId = clientScopeId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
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
        if (!(o instanceof ClientScopeClientMappingEntity)) return false;
        ClientScopeClientMappingEntity that = (ClientScopeClientMappingEntity) o;
        // Reads the other side through its getters rather than its fields, so a subclass that
        // overrides those getters is compared by what they return. Objects.equals makes null on
        // both sides count as a match.
        return Objects.equals(clientScopeId, that.getClientScopeId())
                && Objects.equals(clientId, that.getClientId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(clientScopeId, clientId);
    }

    public static class Key implements Serializable {

        protected String clientScopeId;
        protected String clientId;

        public Key() {
        }

        public Key(String clientScopeId, String clientId) {
            this.clientScopeId = clientScopeId;
            this.clientId = clientId;
        }

        public String getClientScopeId() {
            return clientScopeId;
        }

        public String getClientId() {
            return clientId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(clientScopeId, key.clientScopeId)
                    && Objects.equals(clientId, key.clientId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(clientScopeId, clientId);
        }
    }
}
