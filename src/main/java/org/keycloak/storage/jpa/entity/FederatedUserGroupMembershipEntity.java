/*
 * Maps one row of FED_USER_GROUP_MEMBERSHIP, pairing a user id with a group id along with the
 * realm and storage provider ids stored on that row. The user id and group id together form the
 * composite primary key. The two @Id fields declare it, and the nested Key class named in @IdClass
 * mirrors it, so a user holds a given group at most once. Realm and provider ids are ordinary
 * columns outside the key and take no part in equality.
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
@Table(name = "FED_USER_GROUP_MEMBERSHIP")
@IdClass(FederatedUserGroupMembershipEntity.Key.class)
public class FederatedUserGroupMembershipEntity {

    @Id
    @Column(name = "USER_ID")
    protected String userId;

    @Id
    @Column(name = "GROUP_ID", length = 36)
    protected String groupId;

    @Column(name = "REALM_ID", length = 36)
    protected String realmId;

    @Column(name = "STORAGE_PROVIDER_ID", length = 36)
    protected String storageProviderId;

    public FederatedUserGroupMembershipEntity() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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
     * Equality uses only the two key fields, so rows that differ just in realm or provider id are
     * equal. A null field compares equal to a null field through Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FederatedUserGroupMembershipEntity)) return false;
        FederatedUserGroupMembershipEntity that = (FederatedUserGroupMembershipEntity) o;
        return Objects.equals(userId, that.getUserId())
                && Objects.equals(groupId, that.getGroupId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, groupId);
    }

    /**
     * Id object used for lookups by primary key. JPA requires an id class to be Serializable with
     * a public no-arg constructor, and its equals and hashCode here cover both key fields.
     */
    public static class Key implements Serializable {

        protected String userId;
        protected String groupId;

        public Key() {
        }

        public Key(String userId, String groupId) {
            this.userId = userId;
            this.groupId = groupId;
        }

        public String getUserId() {
            return userId;
        }

        public String getGroupId() {
            return groupId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(userId, key.userId)
                    && Objects.equals(groupId, key.groupId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(userId, groupId);
        }
    }
}
