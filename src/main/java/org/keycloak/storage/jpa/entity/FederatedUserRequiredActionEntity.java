/*
 * Maps one row of FED_USER_REQUIRED_ACTION, recording that a user id has a pending required
 * action, identified by its name, together with the realm and storage provider ids of the row.
 * User id and action name make up the composite key through the two @Id fields and the nested Key
 * class named in @IdClass, so each action appears at most once per user. The other two columns are
 * plain data outside identity.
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
@Table(name = "FED_USER_REQUIRED_ACTION")
@IdClass(FederatedUserRequiredActionEntity.Key.class)
public class FederatedUserRequiredActionEntity {

    @Id
    @Column(name = "USER_ID")
    protected String userId;

    /**
     * The Java field is named action while the column is REQUIRED_ACTION, so Key must use the
     * field name action. Unlike the id columns, no length is set on this column.
     */
    @Id
    @Column(name = "REQUIRED_ACTION")
    protected String action;

    @Column(name = "REALM_ID", length = 36)
    protected String realmId;

    @Column(name = "STORAGE_PROVIDER_ID", length = 36)
    protected String storageProviderId;

    public FederatedUserRequiredActionEntity() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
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
     * Compares only user id and action and ignores realm and provider id. The hashCode below
     * hashes the same pair to stay consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FederatedUserRequiredActionEntity)) return false;
        FederatedUserRequiredActionEntity that = (FederatedUserRequiredActionEntity) o;
        return Objects.equals(userId, that.getUserId())
                && Objects.equals(action, that.getAction());
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, action);
    }

    public static class Key implements Serializable {

        protected String userId;
        protected String action;

        public Key() {
        }

        public Key(String userId, String action) {
            this.userId = userId;
            this.action = action;
        }

        public String getUserId() {
            return userId;
        }

        public String getAction() {
            return action;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(userId, key.userId)
                    && Objects.equals(action, key.action);
        }

        @Override
        public int hashCode() {
            return Objects.hash(userId, action);
        }
    }
}
