/*
 * Maps a FED_USER_CONSENT_CL_SCOPE row that links one consent to one granted client scope id. Its
 * key combines the owning consent, a lazily loaded many-to-one join on USER_CONSENT_ID, with the
 * scope id, and the nested Key class mirrors that pair for JPA lookups. This side owns the foreign
 * key, so a scope row is tied to its consent only once setUserConsent is called.
 */
package org.keycloak.storage.jpa.entity;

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
@Table(name = "FED_USER_CONSENT_CL_SCOPE")
@IdClass(FederatedUserConsentClientScopeEntity.Key.class)
public class FederatedUserConsentClientScopeEntity {

    /**
     * With lazy fetch, getUserConsent may return an uninitialized proxy until it is first
     * accessed.
     */
    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_CONSENT_ID")
    protected FederatedUserConsentEntity userConsent;

    @Id
    @Column(name = "SCOPE_ID", length = 36)
    protected String scopeId;

    public FederatedUserConsentClientScopeEntity() {
    }

    public FederatedUserConsentEntity getUserConsent() {
        return userConsent;
    }

    public void setUserConsent(FederatedUserConsentEntity userConsent) {
        this.userConsent = userConsent;
    }

    public String getScopeId() {
        return scopeId;
    }

    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FederatedUserConsentClientScopeEntity)) return false;
        FederatedUserConsentClientScopeEntity that = (FederatedUserConsentClientScopeEntity) o;
        // Compares through the consent's own equals, which uses the consent id. The hash therefore
        // changes if the consent gets its id after this object has been put in a hash set.
        return Objects.equals(userConsent, that.getUserConsent())
                && Objects.equals(scopeId, that.getScopeId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(userConsent, scopeId);
    }

    public static class Key implements Serializable {

        protected FederatedUserConsentEntity userConsent;
        protected String scopeId;

        public Key() {
        }

        public Key(FederatedUserConsentEntity userConsent, String scopeId) {
            this.userConsent = userConsent;
            this.scopeId = scopeId;
        }

        public FederatedUserConsentEntity getUserConsent() {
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
