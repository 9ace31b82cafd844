/*
 * Maps one row of the SERVER_CONFIG table: a key, a large text value and a version. JPA increments
 * the version on each update and uses it for optimistic locking, so when two concurrent writers
 * change the same key, the one that commits second fails instead of overwriting the first.
 */
package org.keycloak.storage.configuration.jpa.entity;

import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

@Entity
@Table(name = "SERVER_CONFIG")
public class ServerConfigEntity {

    @Id
    @Column(name = "SERVER_CONFIG_KEY")
    protected String key;

    @Lob
    @Column(name = "VALUE")
    protected String value;

    @Version
    @Column(name = "VERSION")
    protected int version;

    public ServerConfigEntity() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServerConfigEntity)) return false;
        ServerConfigEntity that = (ServerConfigEntity) o;
        // Two entities are equal only when both have the same non-null key; an entity without a
        // key equals only itself. hashCode uses the same key.
        return key != null && key.equals(that.getKey());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }
}
