/*
 * Maps a FED_USER_ATTRIBUTE row, one named attribute value of a federated user, keyed by a
 * 36-character ID. setValue decides where the text goes: up to 255 characters go in VALUE, while
 * longer text goes in the LONG_VALUE large object together with SHA-256 digests of the text and of
 * its lower-cased form. getValue reads back whichever column is filled.
 */
package org.keycloak.storage.jpa.entity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

@Entity
@Table(name = "FED_USER_ATTRIBUTE")
public class FederatedUserAttributeEntity {

    private static final int VALUE_MAX_LENGTH = 255;

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "USER_ID")
    protected String userId;

    @Column(name = "REALM_ID", length = 36)
    protected String realmId;

    @Column(name = "STORAGE_PROVIDER_ID", length = 36)
    protected String storageProviderId;

    @Column(name = "NAME")
    protected String name;

    @Column(name = "VALUE")
    protected String value;

    @Column(name = "LONG_VALUE_HASH", length = 64)
    protected byte[] longValueHash;

    @Column(name = "LONG_VALUE_HASH_LOWER_CASE", length = 64)
    protected byte[] longValueHashLowerCase;

    @Lob
    @Column(name = "LONG_VALUE")
    protected String longValue;

    public FederatedUserAttributeEntity() {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns VALUE when it is set, otherwise LONG_VALUE; setValue keeps at most one of the two
     * non-null, so a null value reads back as null.
     */
    public String getValue() {
        return value != null ? value : longValue;
    }

    public void setValue(String value) {
        // A 300-character string takes this branch: VALUE becomes null, LONG_VALUE holds the text
        // and both hash columns get 32-byte digests. A string of exactly 255 characters, counted
        // as UTF-16 chars, stays in the short column.
        if (value != null && value.length() > VALUE_MAX_LENGTH) {
            this.value = null;
            this.longValue = value;
            this.longValueHash = hash(value);
            // toLowerCase() uses the JVM default locale, so the lower-case digest of the same text
            // can differ between locales.
            this.longValueHashLowerCase = hash(value.toLowerCase());
        } else {
            // Clearing the long columns matters when a value shrinks, since stale LONG_VALUE and
            // hashes from an earlier long value would otherwise remain; null input also lands
            // here.
            this.value = value;
            this.longValue = null;
            this.longValueHash = null;
            this.longValueHashLowerCase = null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FederatedUserAttributeEntity)) return false;
        FederatedUserAttributeEntity that = (FederatedUserAttributeEntity) o;
        // Only a set id gives equality: an instance with a null id equals nothing but itself, and
        // its hashCode is 0.
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    private static byte[] hash(String value) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
