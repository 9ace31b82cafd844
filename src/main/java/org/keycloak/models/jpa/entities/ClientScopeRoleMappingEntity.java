/*
 * Maps each row of CLIENT_SCOPE_ROLE_MAPPING as a JPA entity whose composite key is a lazily
 * loaded client scope plus a lazily loaded role. The nested Key mirrors both references for the
 * provider. On both the entity and the key, equals and hashCode combine the two and delegate to
 * the referenced entities' own equals and hashCode.
 */
package org.keycloak.models.jpa.entities;

import java.io.Serializable;
import java.util.Objects;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

@Entity
@Table(name = "CLIENT_SCOPE_ROLE_MAPPING")
@IdClass(ClientScopeRoleMappingEntity.Key.class)
public class ClientScopeRoleMappingEntity {

    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SCOPE_ID")
    protected ClientScopeEntity clientScope;

    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ROLE_ID")
    protected RoleEntity role;

    public ClientScopeRoleMappingEntity() {
    }

    public ClientScopeEntity getClientScope() {
        return clientScope;
    }

    public void setClientScope(ClientScopeEntity clientScope) {
        this.clientScope = clientScope;
    }

    public RoleEntity getRole() {
        return role;
    }

    public void setRole(RoleEntity role) {
        this.role = role;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClientScopeRoleMappingEntity)) return false;
        ClientScopeRoleMappingEntity that = (ClientScopeRoleMappingEntity) o;
        // For clientScope this calls ClientScopeEntity.equals, which compares ids. Two mappings
        // that hold separately loaded copies of the same scope therefore still match on that side.
        return Objects.equals(clientScope, that.getClientScope())
                && Objects.equals(role, that.getRole());
    }

    @Override
    public int hashCode() {
        return Objects.hash(clientScope, role);
    }

    public static class Key implements Serializable {

        protected ClientScopeEntity clientScope;
        protected RoleEntity role;

        public Key() {
        }

        public Key(ClientScopeEntity clientScope, RoleEntity role) {
            this.clientScope = clientScope;
            this.role = role;
        }

        public ClientScopeEntity getClientScope() {
            return clientScope;
        }

        public RoleEntity getRole() {
            return role;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(clientScope, key.clientScope)
                    && Objects.equals(role, key.role);
        }

        @Override
        public int hashCode() {
            return Objects.hash(clientScope, role);
        }
    }
}
