/*
 * Maps one row of FED_USER_ROLE_MAPPING, granting a role id to a user id, with the realm and
 * storage provider ids kept on the row. The pair of user id and role id is the composite primary
 * key. It is declared through two @Id fields and mirrored by the nested Key class given in
 * @IdClass, so the same grant can be stored only once. Realm and provider id are plain columns
 * that identity ignores.
 */
package org.keycloak.storage.jpa.entity;

import java.io.Serializable;
import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Table;

@Entity
@Table(name = "FED_USER_ROLE_MAPPING")
@IdClass(FederatedUserRoleMappingEntity.Key.class)
public class FederatedUserRoleMappingEntity {

    @Id
    @Column(name = "USER_ID")
    protected String userId;

    @Id
    @Column(name = "ROLE_ID", length = 36)
    protected String roleId;

    @Column(name = "REALM_ID", length = 36)
    protected String realmId;

    @Column(name = "STORAGE_PROVIDER_ID", length = 36)
    protected String storageProviderId;

    public FederatedUserRoleMappingEntity() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public String getStorageProviderId() {
        return storageProviderId;
    }

    public void setStorageProviderId(String storageProviderId) {
        this.storageProviderId = storageProviderId;
    }

    /**
     * Equality and the hashCode below use the same two key fields, so entities that differ only in
     * realm or provider id are equal and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FederatedUserRoleMappingEntity)) return false;
        FederatedUserRoleMappingEntity that = (FederatedUserRoleMappingEntity) o;
        return Objects.equals(userId, that.getUserId())
                && Objects.equals(roleId, that.getRoleId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, roleId);
    }

    public static class Key implements Serializable {

        protected String userId;
        protected String roleId;

        public Key() {
        }

        /**
         * Builds an id for a lookup by primary key, for example new Key(userId, roleId) passed to
         * EntityManager.find. The no-arg constructor above is the one JPA itself uses.
         */
        public Key(String userId, String roleId) {
            this.userId = userId;
            this.roleId = roleId;
        }

        public String getUserId() {
            return userId;
        }

        public String getRoleId() {
            return roleId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(userId, key.userId)
                    && Objects.equals(roleId, key.roleId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(userId, roleId);
        }
    }
}
