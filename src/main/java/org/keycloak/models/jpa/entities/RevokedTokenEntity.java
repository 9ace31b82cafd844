/*
 * Stores the id of a revoked token with an expire value as a long; rows are identified and
 * compared by id alone.
 */
package org.keycloak.models.jpa.entities;

import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "REVOKED_TOKEN")
public class RevokedTokenEntity {

    @Id
    @Column(name = "ID")
    protected String id;

    /**
     * Stored as a primitive long, so an unset value reads back as 0.
     */
    @Column(name = "EXPIRE")
    protected long expire;

    public RevokedTokenEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RevokedTokenEntity)) return false;
        RevokedTokenEntity that = (RevokedTokenEntity) o;
        // A null id makes the entity equal only to itself, and hashCode is then 0.
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
