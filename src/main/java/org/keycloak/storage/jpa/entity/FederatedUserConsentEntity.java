/*
 * Maps a FED_USER_CONSENT row recording that a federated user granted consent to a client. The
 * client is identified either by client id or by an external client id with its client storage
 * provider, and the row also carries created and last-updated values stored as nullable Longs.
 * Granted scopes live as FederatedUserConsentClientScopeEntity rows that point back through their
 * userConsent field; this class holds only the inverse side of that link. Identity is the
 * 36-character ID.
 */
package org.keycloak.storage.jpa.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

@Entity
@Table(name = "FED_USER_CONSENT")
public class FederatedUserConsentEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "USER_ID")
    protected String userId;

    @Column(name = "REALM_ID", length = 36)
    protected String realmId;

    @Column(name = "STORAGE_PROVIDER_ID", length = 36)
    protected String storageProviderId;

    @Column(name = "CLIENT_ID")
    protected String clientId;

    @Column(name = "CLIENT_STORAGE_PROVIDER", length = 36)
    protected String clientStorageProvider;

    @Column(name = "EXTERNAL_CLIENT_ID")
    protected String externalClientId;

    @Column(name = "CREATED_DATE")
    protected Long createdDate;

    @Column(name = "LAST_UPDATED_DATE")
    protected Long lastUpdatedDate;

    /**
     * mappedBy makes the scope's userConsent field own the join column, so adding to this
     * collection alone links no row. REMOVE cascades deletion of the consent to its scope rows,
     * and orphanRemoval deletes a scope row once it is taken out of the collection.
     */
    @OneToMany(cascade = CascadeType.REMOVE, orphanRemoval = true, mappedBy = "userConsent")
    protected Collection<FederatedUserConsentClientScopeEntity> grantedClientScopes = new ArrayList<>();

    public FederatedUserConsentEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    /**
     * Returns the live collection, not a copy, so callers change the mapped association directly.
     * It starts as an empty ArrayList, so a new entity returns null here only if the setter was
     * given null.
     */
    public Collection<FederatedUserConsentClientScopeEntity> getGrantedClientScopes() {
        return grantedClientScopes;
    }

    public void setGrantedClientScopes(Collection<FederatedUserConsentClientScopeEntity> grantedClientScopes) {
        this.grantedClientScopes = grantedClientScopes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FederatedUserConsentEntity)) return false;
        FederatedUserConsentEntity that = (FederatedUserConsentEntity) o;
        // Equality and hash rest on the id alone, and FederatedUserConsentClientScopeEntity
        // equality and its key depend on them; a consent without an id equals only itself.
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
