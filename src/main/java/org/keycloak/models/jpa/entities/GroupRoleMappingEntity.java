/*
 * Maps a GROUP_ROLE_MAPPING row as a JPA entity that grants a role, given only by its id, to a
 * lazily loaded group. The composite key is that group plus the role id, so a group holds a given
 * role once. The nested Key mirrors the two fields, and both classes base equals and hashCode on
 * them.
 */
package org.keycloak.models.jpa.entities;

import java.io.Serializable;
import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

@Entity
@Table(name = "GROUP_ROLE_MAPPING")
@IdClass(GroupRoleMappingEntity.Key.class)
public class GroupRoleMappingEntity {

    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "GROUP_ID")
    protected GroupEntity group;

    /**
     * Only the role's id is stored, with no relationship to a role entity. Loading or deleting a
     * mapping never loads or cascades to the role.
     */
    @Id
    @Column(name = "ROLE_ID", length = 36)
    protected String roleId;

    public GroupRoleMappingEntity() {
    }

    public GroupEntity getGroup() {
        return group;
    }

    public void setGroup(GroupEntity group) {
        this.group = group;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupRoleMappingEntity)) return false;
        GroupRoleMappingEntity that = (GroupRoleMappingEntity) o;
        // The group is compared through GroupEntity.equals, and the role id as a string; null on
        // both sides counts as equal.
        return Objects.equals(group, that.getGroup())
                && Objects.equals(roleId, that.getRoleId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(group, roleId);
    }

    public static class Key implements Serializable {

        protected GroupEntity group;
        protected String roleId;

        public Key() {
        }

        public Key(GroupEntity group, String roleId) {
            this.group = group;
            this.roleId = roleId;
        }

        public GroupEntity getGroup() {
            return group;
        }

        public String getRoleId() {
            return roleId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(group, key.group)
                    && Objects.equals(roleId, key.roleId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(group, roleId);
        }
    }
}
