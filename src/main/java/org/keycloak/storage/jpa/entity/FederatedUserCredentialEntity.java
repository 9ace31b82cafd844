/*
 * Maps a FED_USER_CREDENTIAL row holding one credential of a federated user: its type, user label,
 * created value, priority and salt, plus two large-object text fields for secret data and
 * credential data. It also records the user, realm and storage provider the credential belongs to.
 * The class has only accessors and stores both data fields as given, with no encoding of its own;
 * identity is the 36-character ID.
 */
package org.keycloak.storage.jpa.entity;

import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

@Entity
@Table(name = "FED_USER_CREDENTIAL")
public class FederatedUserCredentialEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Lob
    @Column(name = "SECRET_DATA")
    protected String secretData;

    @Lob
    @Column(name = "CREDENTIAL_DATA")
    protected String credentialData;

    @Column(name = "TYPE")
    protected String type;

    @Column(name = "USER_LABEL")
    protected String userLabel;

    @Column(name = "CREATED_DATE")
    protected Long createdDate;

    @Column(name = "USER_ID")
    protected String userId;

    @Column(name = "REALM_ID", length = 36)
    protected String realmId;

    @Column(name = "STORAGE_PROVIDER_ID", length = 36)
    protected String storageProviderId;

    /**
     * A primitive int, so a new entity starts at priority 0 and the field can never hold null.
     */
    @Column(name = "PRIORITY")
    protected int priority;

    @Column(name = "SALT")
    protected byte[] salt;

    public FederatedUserCredentialEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSecretData() {
        return secretData;
    }

    public void setSecretData(String secretData) {
        this.secretData = secretData;
    }

    public String getCredentialData() {
        return credentialData;
    }

    public void setCredentialData(String credentialData) {
        this.credentialData = credentialData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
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

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * getSalt and setSalt pass the array itself, so changing that array outside the entity changes
     * the stored salt.
     */
    public byte[] getSalt() {
        return salt;
    }

    public void setSalt(byte[] salt) {
        this.salt = salt;
    }

    /**
     * Equality is by id only, so two credentials with the same id match even when other fields
     * differ, and an unsaved credential with a null id equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FederatedUserCredentialEntity)) return false;
        FederatedUserCredentialEntity that = (FederatedUserCredentialEntity) o;
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
