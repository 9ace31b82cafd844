/*
 * Maps a FEDERATED_IDENTITY row as a JPA entity. For one local user and one identity provider, it
 * records the user's id and username at that provider and an optional stored token. The key is the
 * lazy user reference plus the provider string, so a user has at most one row per provider. The
 * nested Key mirrors those two fields, and equals and hashCode use the same pair.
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
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

@Entity
@Table(name = "FEDERATED_IDENTITY")
@IdClass(FederatedIdentityEntity.Key.class)
public class FederatedIdentityEntity {

    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_ID")
    protected UserEntity user;

    /**
     * A plain column outside the key and outside equals. Two rows for the same user and provider
     * therefore cannot differ by realm.
     */
    @Column(name = "REALM_ID", length = 36)
    protected String realmId;

    @Id
    @Column(name = "IDENTITY_PROVIDER")
    protected String identityProvider;

    /**
     * Column FEDERATED_USER_ID holds the id at the identity provider. The local user is the user
     * field above, joined through USER_ID.
     */
    @Column(name = "FEDERATED_USER_ID")
    protected String userId;

    @Column(name = "FEDERATED_USERNAME")
    protected String userName;

    @Lob
    @Column(name = "TOKEN")
    protected String token;

    public FederatedIdentityEntity() {
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public String getIdentityProvider() {
        return identityProvider;
    }

    public void setIdentityProvider(String identityProvider) {
        this.identityProvider = identityProvider;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FederatedIdentityEntity)) return false;
        FederatedIdentityEntity that = (FederatedIdentityEntity) o;
        // The user is compared via UserEntity.equals, and the other side is read through its
        // getters. userId, userName, realmId and token never affect identity.
        return Objects.equals(user, that.getUser())
                && Objects.equals(identityProvider, that.getIdentityProvider());
    }

    @Override
    public int hashCode() {
        return Objects.hash(user, identityProvider);
    }

    /**
     * The composite key class that JPA builds from the user reference and provider string. It is
     * Serializable with value equality and a no-argument constructor.
     */
    public static class Key implements Serializable {

        protected UserEntity user;
        protected String identityProvider;

        public Key() {
        }

        public Key(UserEntity user, String identityProvider) {
            this.user = user;
            this.identityProvider = identityProvider;
        }

        public UserEntity getUser() {
            return user;
        }

        public String getIdentityProvider() {
            return identityProvider;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(user, key.user)
                    && Objects.equals(identityProvider, key.identityProvider);
        }

        @Override
        public int hashCode() {
            return Objects.hash(user, identityProvider);
        }
    }
}
