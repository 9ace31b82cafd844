/*
 * Maps one user's consent to a client, with the client named either by a client id or by a storage
 * provider plus external client id. The table constraint allows one row per user and combination
 * of those three client columns. Granted client scopes are child rows removed together with the
 * consent, creation and update times are nullable Long values, and equality goes by id alone.
 */
package org.keycloak.models.jpa.entities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.persistence.UniqueConstraint;

@Entity
@Table(name = "USER_CONSENT", uniqueConstraints = {
        @UniqueConstraint(name = "UK_USER_CONSENT", columnNames = {"USER_ID", "CLIENT_ID", "CLIENT_STORAGE_PROVIDER", "EXTERNAL_CLIENT_ID"})
})
public class UserConsentEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    // Lazily loaded owner of the consent, and part of the uniqueness check through USER_ID.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_ID")
    protected UserEntity user;

    // The client is referenced by string columns only, so no relation to a client entity is
    // declared here.
    @Column(name = "CLIENT_ID")
    protected String clientId;

    @Column(name = "CLIENT_STORAGE_PROVIDER", length = 36)
    protected String clientStorageProvider;

    @Column(name = "EXTERNAL_CLIENT_ID")
    protected String externalClientId;

    // Scope rows point back through their userConsent field; deleting the consent or removing an
    // element from this collection deletes the matching rows.
    @OneToMany(cascade = CascadeType.REMOVE, orphanRemoval = true, mappedBy = "userConsent")
    protected Collection<UserConsentClientScopeEntity> grantedClientScopes = new ArrayList<>();

    // Boxed Long, so the value stays null until set.
    @Column(name = "CREATED_DATE")
    protected Long createdDate;

    @Column(name = "LAST_UPDATED_DATE")
    protected Long lastUpdatedDate;

    public UserConsentEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientStorageProvider() {
        return clientStorageProvider;
    }

    public void setClientStorageProvider(String clientStorageProvider) {
        this.clientStorageProvider = clientStorageProvider;
    }

    public String getExternalClientId() {
        return externalClientId;
    }

    public void setExternalClientId(String externalClientId) {
        this.externalClientId = externalClientId;
    }

    public Collection<UserConsentClientScopeEntity> getGrantedClientScopes() {
        return grantedClientScopes;
    }

    public void setGrantedClientScopes(Collection<UserConsentClientScopeEntity> grantedClientScopes) {
        this.grantedClientScopes = grantedClientScopes;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public Long getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(Long lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserConsentEntity)) return false;
        UserConsentEntity that = (UserConsentEntity) o;
        // A consent with a null id equals only itself, and its hashCode is 0.
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
