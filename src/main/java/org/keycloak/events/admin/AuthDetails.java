/*
 * Plain holder of the caller's identity on an admin event. JpaEventStoreProvider copies the realm
 * id, client id, user id and IP address into the AUTH_* and IP_ADDRESS columns of AdminEventEntity
 * and back. realmName has no column there, so that store does not keep it.
 */
package org.keycloak.events.admin;

/**
 * Who performed an admin operation: realm, client, user and IP address of the caller.
 */
public class AuthDetails {

    private String realmId;
    /**
     * The JPA store does not write this field, so events it reads back have it null.
     */
    private String realmName;
    private String clientId;
    private String userId;
    private String ipAddress;

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public String getRealmName() {
        return realmName;
    }

    public void setRealmName(String realmName) {
        this.realmName = realmName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}
