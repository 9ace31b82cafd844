/*
 * Maps the assignment of a role to a user as a row keyed by the user and the role id, so a role
 * can be mapped to a user only once. The role is held as its id string rather than as a relation,
 * and Key mirrors the two @Id fields for the IdClass.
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
@Table(name = "USER_ROLE_MAPPING")
@IdClass(UserRoleMappingEntity.Key.class)
public class UserRoleMappingEntity {

    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_ID")
    protected UserEntity user;

    /**
     * Only the role id is stored, so reading a mapping loads or joins no role row.
     */
    @Id
    @Column(name = "ROLE_ID", length = 36)
    protected String roleId;

    public UserRoleMappingEntity() {
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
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
        if (!(o instanceof UserRoleMappingEntity)) return false;
        UserRoleMappingEntity that = (UserRoleMappingEntity) o;
        // Two mappings match when their users share an id and their role ids are equal, and
        // hashCode below is built from the same pair.
        return Objects.equals(user, that.getUser())
                && Objects.equals(roleId, that.getRoleId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(user, roleId);
    }

    public static class Key implements Serializable {

        protected UserEntity user;
        protected String roleId;

        public Key() {
        }

        public Key(UserEntity user, String roleId) {
            this.user = user;
            this.roleId = roleId;
        }

        public UserEntity getUser() {
            return user;
        }

        public String getRoleId() {
            return roleId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            // Compares the user objects, which falls back to UserEntity.equals on id.
            Key key = (Key) o;
            return Objects.equals(user, key.user)
                    && Objects.equals(roleId, key.roleId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(user, roleId);
        }
    }
}
