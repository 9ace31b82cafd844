/*
 * Describes one client initial access entry: an id, a token string, a timestamp, an expiration, a
 * count and a remainingCount.
 */
package org.keycloak.representations.idm;

public class ClientInitialAccessPresentation {

    private String id;
    private String token;
    /**
     * All the numbers are boxed Integers and may be null when unset.
     */
    private Integer timestamp;
    private Integer expiration;
    private Integer count;
    /**
     * Nothing here computes this from count or anything else. It is whatever value the setter last
     * received.
     */
    private Integer remainingCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getExpiration() {
        return expiration;
    }

    public void setExpiration(Integer expiration) {
        this.expiration = expiration;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getRemainingCount() {
        return remainingCount;
    }

    public void setRemainingCount(Integer remainingCount) {
        this.remainingCount = remainingCount;
    }
}
