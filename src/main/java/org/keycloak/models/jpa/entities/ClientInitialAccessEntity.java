/*
 * Persists one record in CLIENT_INITIAL_ACCESS for a realm, holding two int time values, a total
 * count and a remaining count, with a lazy link to its RealmEntity. Identity follows the assigned
 * id, as in the other entities here.
 */
package org.keycloak.models.jpa.entities;

import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

@Entity
@Table(name = "CLIENT_INITIAL_ACCESS")
public class ClientInitialAccessEntity {

    /**
     * No generator is declared, so the id must be assigned through setId before persisting.
     */
    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "TIMESTAMP")
    protected int timestamp;

    @Column(name = "EXPIRATION")
    protected int expiration;

    /**
     * count and remainingCount are independent columns; nothing in this class keeps remainingCount
     * at or below count, so callers maintain that.
     */
    @Column(name = "COUNT")
    protected int count;

    @Column(name = "REMAINING_COUNT")
    protected int remainingCount;

    /**
     * Loaded lazily through the REALM_ID foreign key: getRealm may return an unloaded proxy that
     * needs an open persistence context when it is first used.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    protected RealmEntity realm;

    public ClientInitialAccessEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getExpiration() {
        return expiration;
    }

    public void setExpiration(int expiration) {
        this.expiration = expiration;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    public void setRemainingCount(int remainingCount) {
        this.remainingCount = remainingCount;
    }

    public RealmEntity getRealm() {
        return realm;
    }

    public void setRealm(RealmEntity realm) {
        this.realm = realm;
    }

    /**
     * Equal only when both ids are non-null and the same; an entity without an id equals nothing
     * but itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClientInitialAccessEntity)) return false;
        ClientInitialAccessEntity that = (ClientInitialAccessEntity) o;
        return id != null && id.equals(that.getId());
    }

    /**
     * Gives 0 for a null id, so the id should be set before the entity enters a hashed collection.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
