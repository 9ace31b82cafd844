/*
 * Maps a user federation provider configured in a realm: its provider name, display name,
 * priority, a config map and three int sync settings. It overrides neither equals nor hashCode, so
 * two instances compare by object identity even when they share an id.
 */
package org.keycloak.models.jpa.entities;

import java.util.HashMap;
import java.util.Map;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MapKeyColumn;
import jakarta.persistence.Table;

@Entity
@Table(name = "USER_FEDERATION_PROVIDER")
public class UserFederationProviderEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    /**
     * Lazy many-to-one; the REALM_ID column holds the realm's key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    protected RealmEntity realm;

    @Column(name = "PROVIDER_NAME")
    protected String providerName;

    /**
     * Primitive int, so a new entity starts at 0.
     */
    @Column(name = "PRIORITY")
    protected int priority;

    /**
     * Stored as one row per entry in USER_FEDERATION_CONFIG, keyed by this provider's id; a value
     * longer than 4000 characters does not fit the VALUE column.
     */
    @ElementCollection
    @MapKeyColumn(name = "NAME")
    @Column(name = "VALUE", length = 4000)
    @CollectionTable(name = "USER_FEDERATION_CONFIG", joinColumns = @JoinColumn(name = "USER_FEDERATION_PROVIDER_ID"))
    protected Map<String, String> config = new HashMap<>();

    @Column(name = "DISPLAY_NAME")
    protected String displayName;

    /**
     * Both sync periods and lastSync are plain ints with no unit given here; they start at 0 on a
     * new entity and are only read and written through the accessors below.
     */
    @Column(name = "FULL_SYNC_PERIOD")
    protected int fullSyncPeriod;

    @Column(name = "CHANGED_SYNC_PERIOD")
    protected int changedSyncPeriod;

    @Column(name = "LAST_SYNC")
    protected int lastSync;

    public UserFederationProviderEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RealmEntity getRealm() {
        return realm;
    }

    public void setRealm(RealmEntity realm) {
        this.realm = realm;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getFullSyncPeriod() {
        return fullSyncPeriod;
    }

    public void setFullSyncPeriod(int fullSyncPeriod) {
        this.fullSyncPeriod = fullSyncPeriod;
    }

    public int getChangedSyncPeriod() {
        return changedSyncPeriod;
    }

    public void setChangedSyncPeriod(int changedSyncPeriod) {
        this.changedSyncPeriod = changedSyncPeriod;
    }

    public int getLastSync() {
        return lastSync;
    }

    public void setLastSync(int lastSync) {
        this.lastSync = lastSync;
    }
}
