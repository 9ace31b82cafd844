/*
 * Maps one user's membership in a group as a row keyed by the pair of user and group id, with the
 * kind of membership kept as the enum's name. Key is the IdClass that mirrors the two @Id fields,
 * so a lookup by primary key builds a Key from the same user and group id.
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

import org.keycloak.representations.idm.MembershipType;

@Entity
@Table(name = "USER_GROUP_MEMBERSHIP")
@IdClass(UserGroupMembershipEntity.Key.class)
public class UserGroupMembershipEntity {

    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_ID")
    protected UserEntity user;

    @Id
    @Column(name = "GROUP_ID", length = 36)
    protected String groupId;

    /**
     * Holds MembershipType.name() or null, at most 20 characters.
     */
    @Column(name = "MEMBERSHIP_TYPE", length = 20)
    protected String membershipType;

    public UserGroupMembershipEntity() {
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public MembershipType getMembershipType() {
        // valueOf throws IllegalArgumentException if the column holds text that is not a constant
        // name, so the value must be written through the setter below.
        return membershipType == null ? null : MembershipType.valueOf(membershipType);
    }

    public void setMembershipType(MembershipType membershipType) {
        this.membershipType = membershipType == null ? null : membershipType.name();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserGroupMembershipEntity)) return false;
        UserGroupMembershipEntity that = (UserGroupMembershipEntity) o;
        // User equality falls to UserEntity.equals, so two memberships of users with the same id
        // in the same group are equal.
        return Objects.equals(user, that.getUser())
                && Objects.equals(groupId, that.getGroupId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(user, groupId);
    }

    public static class Key implements Serializable {

        protected UserEntity user;
        protected String groupId;

        public Key() {
        }

        public Key(UserEntity user, String groupId) {
            this.user = user;
            this.groupId = groupId;
        }

        public UserEntity getUser() {
            return user;
        }

        public String getGroupId() {
            return groupId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(user, key.user)
                    && Objects.equals(groupId, key.groupId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(user, groupId);
        }
    }
}
