/*
 * JPA mapping for one row of OFFLINE_USER_SESSION. A row holds one user session's realm, user,
 * creation and refresh times, broker session id, remember-me flag and serialized data. The primary
 * key is the user session id paired with the offline flag, expressed through the nested Key as
 * @IdClass requires, so each user session id can appear once online and once offline. A @Version
 * column lets the JPA provider reject updates made from a stale copy.
 */
package org.keycloak.models.jpa.session;

import java.io.Serializable;
import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

@Entity
@Table(name = "OFFLINE_USER_SESSION")
@IdClass(PersistentUserSessionEntity.Key.class)
public class PersistentUserSessionEntity {

    @Id
    @Column(name = "USER_SESSION_ID", length = 36)
    protected String userSessionId;

    @Column(name = "REALM_ID", length = 36)
    protected String realmId;

    @Column(name = "USER_ID")
    protected String userId;

    /**
     * Stored as a plain int, exactly as set; nothing here converts it.
     */
    @Column(name = "CREATED_ON")
    protected int createdOn;

    @Column(name = "LAST_SESSION_REFRESH")
    protected int lastSessionRefresh;

    @Column(name = "BROKER_SESSION_ID", length = 1024)
    protected String brokerSessionId;

    /**
     * Maintained by the JPA provider for optimistic locking; there is no accessor, so application
     * code never touches it.
     */
    @Version
    @Column(name = "VERSION")
    protected int version;

    /**
     * Together with userSessionId this forms the key, so the same id can exist once for each flag
     * value.
     */
    @Id
    @Column(name = "OFFLINE_FLAG", length = 4)
    protected String offline;

    @Lob
    @Column(name = "DATA")
    protected String data;

    /**
     * A boxed Boolean, so the column can be NULL for rows that never had a value.
     */
    @Column(name = "REMEMBER_ME")
    protected Boolean rememberMe;

    public PersistentUserSessionEntity() {
    }

    public String getUserSessionId() {
        return userSessionId;
    }

    public void setUserSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(int createdOn) {
        this.createdOn = createdOn;
    }

    public int getLastSessionRefresh() {
        return lastSessionRefresh;
    }

    public void setLastSessionRefresh(int lastSessionRefresh) {
        this.lastSessionRefresh = lastSessionRefresh;
    }

    public String getBrokerSessionId() {
        return brokerSessionId;
    }

    public void setBrokerSessionId(String brokerSessionId) {
        this.brokerSessionId = brokerSessionId;
    }

    public String getOffline() {
        return offline;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Maps NULL to false, so a row with no stored value reads as not remembered.
     */
    public boolean isRememberMe() {
        return Boolean.TRUE.equals(rememberMe);
    }

    /**
     * Takes a primitive, so a value written through this setter is never NULL.
     */
    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public static class Key implements Serializable {

        protected String userSessionId;
        protected String offline;

        public Key() {
        }

        public Key(String userSessionId, String offline) {
            this.userSessionId = userSessionId;
            this.offline = offline;
        }

        public String getUserSessionId() {
            return userSessionId;
        }

        public String getOffline() {
            return offline;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(userSessionId, key.userSessionId)
                    && Objects.equals(offline, key.offline);
        }

        @Override
        public int hashCode() {
            return Objects.hash(userSessionId, offline);
        }
    }
}
