/*
 * JPA mapping of a user event as one EVENT_ENTITY row, written by JpaEventStoreProvider.onEvent
 * and read by JpaEventQuery. The details JSON is split across a bounded column and a large-object
 * column. A short value stays in the plain column, and a long one is kept whole in the
 * large-object column.
 */
package org.keycloak.events.jpa;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

@Entity
@Table(name = "EVENT_ENTITY")
public class EventEntity {

    /**
     * Length of the plain DETAILS_JSON column; setDetailsJson also uses it to decide when the
     * value spills over.
     */
    private static final int DETAILS_JSON_MAX_LENGTH = 2550;

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "EVENT_TIME")
    protected long time;

    /**
     * EventType name; convertEvent maps it back with valueOf.
     */
    @Column(name = "TYPE")
    protected String type;

    @Column(name = "REALM_ID")
    protected String realmId;

    @Column(name = "CLIENT_ID")
    protected String clientId;

    @Column(name = "USER_ID")
    protected String userId;

    @Column(name = "SESSION_ID")
    protected String sessionId;

    @Column(name = "IP_ADDRESS")
    protected String ipAddress;

    @Column(name = "ERROR")
    protected String error;

    /**
     * Holds the whole JSON when it fits, otherwise only its first 2550 characters.
     */
    @Column(name = "DETAILS_JSON", length = DETAILS_JSON_MAX_LENGTH)
    protected String detailsJson;

    /**
     * Set only for JSON longer than the plain column; null otherwise.
     */
    @Lob
    @Column(name = "DETAILS_JSON_LONG_VALUE")
    protected String detailsJsonLongValue;

    public EventEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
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

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getDetailsJson() {
        // The full value wins whenever it is present, so a caller never gets the truncated prefix
        // of a long value.
        return detailsJsonLongValue != null ? detailsJsonLongValue : detailsJson;
    }

    public void setDetailsJson(String detailsJson) {
        // Example: a 3000-character string puts its first 2550 characters here and all 3000 in the
        // long column. A string of 2550 characters or fewer stays only in detailsJson.
        if (detailsJson != null && detailsJson.length() > DETAILS_JSON_MAX_LENGTH) {
            this.detailsJson = detailsJson.substring(0, DETAILS_JSON_MAX_LENGTH);
            this.detailsJsonLongValue = detailsJson;
        } else {
            this.detailsJson = detailsJson;
            // Clearing the long value keeps an earlier long value from overriding a shorter new
            // one in getDetailsJson.
            this.detailsJsonLongValue = null;
        }
    }
}
