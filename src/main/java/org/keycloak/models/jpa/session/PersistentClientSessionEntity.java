/*
 * JPA mapping for one row of OFFLINE_CLIENT_SESSION, which holds a client session's timestamp and
 * its serialized data under a five-column composite key. The nested Key class repeats the @Id
 * fields by name and type, as @IdClass requires. A lookup by primary key therefore builds a Key
 * from the user session id, client id, client storage provider, external client id and offline
 * flag. The @Version column gives optimistic locking: the JPA provider bumps it on each update,
 * and a write based on a stale copy fails instead of silently overwriting.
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
@Table(name = "OFFLINE_CLIENT_SESSION")
@IdClass(PersistentClientSessionEntity.Key.class)
public class PersistentClientSessionEntity {

    @Id
    @Column(name = "USER_SESSION_ID", length = 36)
    protected String userSessionId;

    @Id
    @Column(name = "CLIENT_ID")
    protected String clientId;

    @Id
    @Column(name = "CLIENT_STORAGE_PROVIDER", length = 36)
    protected String clientStorageProvider;

    @Id
    @Column(name = "EXTERNAL_CLIENT_ID")
    protected String externalClientId;

    /**
     * Plain int with no conversion here; it is stored exactly as set.
     */
    @Column(name = "TIMESTAMP")
    protected int timestamp;

    /**
     * Maintained by the JPA provider; there is no accessor, so application code never sets it.
     */
    @Version
    @Column(name = "VERSION")
    protected int version;

    /**
     * Because the flag is part of the key, the same user session and client can have one online
     * row and one offline row side by side.
     */
    @Id
    @Column(name = "OFFLINE_FLAG", length = 4)
    protected String offline;

    @Lob
    @Column(name = "DATA")
    protected String data;

    /**
     * The JPA provider needs this no-argument constructor to instantiate rows it loads.
     */
    public PersistentClientSessionEntity() {
    }

    public String getUserSessionId() {
        return userSessionId;
    }

    public void setUserSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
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

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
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

    public static class Key implements Serializable {

        protected String userSessionId;
        protected String clientId;
        protected String clientStorageProvider;
        protected String externalClientId;
        protected String offline;

        /**
         * The no-argument constructor is needed by JPA and by serialization.
         */
        public Key() {
        }

        public Key(String userSessionId, String clientId, String clientStorageProvider, String externalClientId, String offline) {
            this.userSessionId = userSessionId;
            this.clientId = clientId;
            this.clientStorageProvider = clientStorageProvider;
            this.externalClientId = externalClientId;
            this.offline = offline;
        }

        public String getUserSessionId() {
            return userSessionId;
        }

        public String getClientId() {
            return clientId;
        }

        public String getClientStorageProvider() {
            return clientStorageProvider;
        }

        public String getExternalClientId() {
            return externalClientId;
        }

        public String getOffline() {
            return offline;
        }

        /**
         * Objects.equals treats two null parts as equal, so a key with a null externalClientId
         * matches another key whose externalClientId is also null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(userSessionId, key.userSessionId)
                    && Objects.equals(clientId, key.clientId)
                    && Objects.equals(clientStorageProvider, key.clientStorageProvider)
                    && Objects.equals(externalClientId, key.externalClientId)
                    && Objects.equals(offline, key.offline);
        }

        /**
         * Hashes the same five fields that equals compares, so equal keys always produce equal
         * hashes.
         */
        @Override
        public int hashCode() {
            return Objects.hash(userSessionId, clientId, clientStorageProvider, externalClientId, offline);
        }
    }
}
