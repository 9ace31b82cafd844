/*
 * Holds a user federation provider: id, display name, provider name, a string config map and four
 * int settings for priority and synchronization. The ints are primitives, so an unset value reads
 * as 0 and can never be null, while the strings and the map stay null until set. Each setter
 * stores its argument as given, with no range checks.
 */
package org.keycloak.representations.idm;

import java.util.Map;

public class UserFederationProviderRepresentation {

    private String id;
    private String displayName;
    private String providerName;
    private Map<String, String> config;
    private int priority;
    /**
     * No lower bound is checked, so zero or negative periods pass through unchanged.
     */
    private int fullSyncPeriod;
    private int changedSyncPeriod;
    /**
     * Stored as a plain int; no unit or reference point is defined here, and the value is returned
     * as set.
     */
    private int lastSync;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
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
