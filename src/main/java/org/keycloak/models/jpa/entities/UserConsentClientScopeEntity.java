/*
 * Records that a user consent covers one client scope, as a row of USER_CONSENT_CLIENT_SCOPE keyed
 * by the consent and the scope id together. The nested Key mirrors those two @Id fields so the
 * persistence provider can represent and look up the composite key. Both the entity and the key
 * compare by the same pair.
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
@Table(name = "USER_CONSENT_CLIENT_SCOPE")
@IdClass(UserConsentClientScopeEntity.Key.class)
public class UserConsentClientScopeEntity {

    /**
     * First half of the composite key, stored as the USER_CONSENT_ID foreign key and declared
     * lazy.
     */
    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_CONSENT_ID")
    protected UserConsentEntity userConsent;

    /**
     * Second half of the key. Only the scope's id is stored, with no relation to a scope entity.
     */
    @Id
    @Column(name = "SCOPE_ID", length = 36)
    protected String scopeId;

    public UserConsentClientScopeEntity() {
    }

    public UserConsentEntity getUserConsent() {
        return userConsent;
    }

    public void setUserConsent(UserConsentEntity userConsent) {
        this.userConsent = userConsent;
    }

    public String getScopeId() {
        return scopeId;
    }

    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    /**
     * Equality uses the key pair, so two instances for the same consent and scope are equal even
     * before either is saved. The consent comparison relies on UserConsentEntity.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserConsentClientScopeEntity)) return false;
        UserConsentClientScopeEntity that = (UserConsentClientScopeEntity) o;
        return Objects.equals(userConsent, that.getUserConsent())
                && Objects.equals(scopeId, that.getScopeId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(userConsent, scopeId);
    }

    public static class Key implements Serializable {

        protected UserConsentEntity userConsent;
        protected String scopeId;

        public Key() {
        }

        public Key(UserConsentEntity userConsent, String scopeId) {
            this.userConsent = userConsent;
            this.scopeId = scopeId;
        }

        public UserConsentEntity getUserConsent() {
            return userConsent;
        }

        public String getScopeId() {
            return scopeId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(userConsent, key.userConsent)
                    && Objects.equals(scopeId, key.scopeId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(userConsent, scopeId);
        }
    }
}
