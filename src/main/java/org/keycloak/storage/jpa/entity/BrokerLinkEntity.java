/*
 * Maps one row of BROKER_LINK, which ties a user to an identity provider account along with the
 * broker-side user id, username and a stored token. The row's identity is the pair of user id and
 * identity provider, and it is declared twice: once by the two @Id fields and once by the nested
 * Key class that JPA uses for lookups, so the two must keep matching names and types. Realm and
 * storage provider ids are plain columns outside the key.
 */
package org.keycloak.storage.jpa.entity;

import java.io.Serializable;
import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

@Entity
@Table(name = "BROKER_LINK")
@IdClass(BrokerLinkEntity.Key.class)
public class BrokerLinkEntity {

    @Id
    @Column(name = "USER_ID")
    protected String userId;

    @Id
    @Column(name = "IDENTITY_PROVIDER")
    protected String identityProvider;

    @Column(name = "REALM_ID", length = 36)
    protected String realmId;

    @Column(name = "STORAGE_PROVIDER_ID", length = 36)
    protected String storageProviderId;

    @Column(name = "BROKER_USER_ID")
    protected String brokerUserId;

    @Column(name = "BROKER_USERNAME")
    protected String brokerUserName;

    @Lob
    @Column(name = "TOKEN")
    protected String token;

    public BrokerLinkEntity() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIdentityProvider() {
        return identityProvider;
    }

    public void setIdentityProvider(String identityProvider) {
        this.identityProvider = identityProvider;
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

    public String getBrokerUserId() {
        return brokerUserId;
    }

    public void setBrokerUserId(String brokerUserId) {
        this.brokerUserId = brokerUserId;
    }

    public String getBrokerUserName() {
        return brokerUserName;
    }

    public void setBrokerUserName(String brokerUserName) {
        this.brokerUserName = brokerUserName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * Equality follows the composite key only, so two instances for the same user and provider are
     * equal even when token or broker names differ. The other side is read through getters, and
     * two instances with both key fields null also compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BrokerLinkEntity)) return false;
        BrokerLinkEntity that = (BrokerLinkEntity) o;
        return Objects.equals(userId, that.getUserId())
                && Objects.equals(identityProvider, that.getIdentityProvider());
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, identityProvider);
    }

    public static class Key implements Serializable {

        protected String userId;
        protected String identityProvider;

        public Key() {
        }

        public Key(String userId, String identityProvider) {
            this.userId = userId;
            this.identityProvider = identityProvider;
        }

        public String getUserId() {
            return userId;
        }

        public String getIdentityProvider() {
            return identityProvider;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(userId, key.userId)
                    && Objects.equals(identityProvider, key.identityProvider);
        }

        @Override
        public int hashCode() {
            return Objects.hash(userId, identityProvider);
        }
    }
}
