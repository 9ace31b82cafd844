/*
 * Maps a row of FEDERATED_USER keyed by the user's ID and records the realm and storage provider
 * it belongs to. It has only accessors and does not override equals or hashCode, so two instances
 * compare by object identity rather than by id.
 */
package org.keycloak.storage.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "FEDERATED_USER")
public class FederatedUser {

    @Id
    @Column(name = "ID")
    protected String id;

    @Column(name = "REALM_ID", length = 36)
    protected String realmId;

    @Column(name = "STORAGE_PROVIDER_ID", length = 36)
    protected String storageProviderId;

    public FederatedUser() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
