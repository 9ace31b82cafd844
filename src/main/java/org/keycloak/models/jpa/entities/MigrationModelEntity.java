/*
 * Maps a single migration record, a version string plus the time it was written, to a row of
 * MIGRATION_MODEL, with identity by id alone.
 */
package org.keycloak.models.jpa.entities;

import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "MIGRATION_MODEL")
public class MigrationModelEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "VERSION", length = 36)
    protected String version;

    /**
     * Read back through getUpdateTime, whose name differs from both this field and setUpdatedTime.
     * The callers decide the unit of the stored long.
     */
    @Column(name = "UPDATE_TIME")
    protected long updatedTime;

    public MigrationModelEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public long getUpdateTime() {
        return updatedTime;
    }

    /**
     * A null id makes the instance equal only to itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MigrationModelEntity)) return false;
        MigrationModelEntity that = (MigrationModelEntity) o;
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
