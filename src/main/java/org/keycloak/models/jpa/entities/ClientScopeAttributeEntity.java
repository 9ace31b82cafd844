/*
 * Stores one named attribute value of a client scope in CLIENT_SCOPE_ATTRIBUTES, identified by the
 * owning scope and the name together rather than by a surrogate id. The nested Key mirrors those
 * two id fields for the provider's composite key handling. The entity and Key both build equals
 * and hashCode from the same pair, so a scope holds at most one row per attribute name.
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
@Table(name = "CLIENT_SCOPE_ATTRIBUTES")
@IdClass(ClientScopeAttributeEntity.Key.class)
public class ClientScopeAttributeEntity {

    /**
     * The first half of the key is a lazy many-to-one whose SCOPE_ID column holds the scope's id.
     */
    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SCOPE_ID")
    protected ClientScopeEntity clientScope;

    @Id
    @Column(name = "NAME")
    protected String name;

    /**
     * Values may be up to 2048 characters, while the name keeps the default column length.
     */
    @Column(name = "VALUE", length = 2048)
    protected String value;

    public ClientScopeAttributeEntity() {
    }

    public ClientScopeEntity getClientScope() {
        return clientScope;
    }

    public void setClientScope(ClientScopeEntity clientScope) {
        this.clientScope = clientScope;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Compares the scope through ClientScopeEntity.equals and the name by value; Objects.equals
     * treats two nulls as equal, so two new attributes with neither field set compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClientScopeAttributeEntity)) return false;
        ClientScopeAttributeEntity that = (ClientScopeAttributeEntity) o;
        return Objects.equals(clientScope, that.getClientScope())
                && Objects.equals(name, that.getName());
    }

    /**
     * Uses the same scope and name pair as equals, so equal attributes always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(clientScope, name);
    }

    /**
     * Serializable because JPA requires it of id classes; the provider fills clientScope and name
     * to find a row, e.g. the scope s1 with name color.
     */
    public static class Key implements Serializable {

        protected ClientScopeEntity clientScope;
        protected String name;

        /**
         * The no-argument constructor lets the provider instantiate the key before setting its
         * fields.
         */
        public Key() {
        }

        public Key(ClientScopeEntity clientScope, String name) {
            this.clientScope = clientScope;
            this.name = name;
        }

        public ClientScopeEntity getClientScope() {
            return clientScope;
        }

        public String getName() {
            return name;
        }

        /**
         * Keys match when both scope and name are equal, which agrees with the entity's own
         * equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(clientScope, key.clientScope)
                    && Objects.equals(name, key.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(clientScope, name);
        }
    }
}
