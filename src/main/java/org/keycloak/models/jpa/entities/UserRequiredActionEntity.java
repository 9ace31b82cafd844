/*
 * Maps one pending required action of a user as a row whose primary key is the user plus the
 * action text, so the same action can be stored only once per user. Key is the IdClass that
 * mirrors those two fields by name.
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
@Table(name = "USER_REQUIRED_ACTION")
@IdClass(UserRequiredActionEntity.Key.class)
public class UserRequiredActionEntity {

    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_ID")
    protected UserEntity user;

    /**
     * Free text with no enum conversion; the exact string is what the key compares.
     */
    @Id
    @Column(name = "REQUIRED_ACTION")
    protected String action;

    public UserRequiredActionEntity() {
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserRequiredActionEntity)) return false;
        UserRequiredActionEntity that = (UserRequiredActionEntity) o;
        // Equal when the users compare equal by id and the action strings match exactly, case
        // included.
        return Objects.equals(user, that.getUser())
                && Objects.equals(action, that.getAction());
    }

    @Override
    public int hashCode() {
        return Objects.hash(user, action);
    }

    public static class Key implements Serializable {

        protected UserEntity user;
        protected String action;

        public Key() {
        }

        public Key(UserEntity user, String action) {
            this.user = user;
            this.action = action;
        }

        public UserEntity getUser() {
            return user;
        }

        public String getAction() {
            return action;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(user, key.user)
                    && Objects.equals(action, key.action);
        }

        @Override
        public int hashCode() {
            // Objects.hash mixes the user's id-based hash with the action, and a null user or
            // action contributes 0.
            return Objects.hash(user, action);
        }
    }
}
