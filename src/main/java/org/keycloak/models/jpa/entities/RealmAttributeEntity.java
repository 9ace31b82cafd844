/*
 * Maps one realm attribute as a name/value pair in REALM_ATTRIBUTE. The key is the owning realm
 * plus the attribute name, so a name occurs at most once per realm. The nested Key class is the
 * composite identifier used for lookups, and both it and the entity compare by realm and name.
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
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

@Entity
@Table(name = "REALM_ATTRIBUTE")
@IdClass(RealmAttributeEntity.Key.class)
public class RealmAttributeEntity {

    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    protected RealmEntity realm;

    @Id
    @Column(name = "NAME")
    protected String name;

    /**
     * LOB column, so a value is not limited by an ordinary string column length.
     */
    @Lob
    @Column(name = "VALUE")
    protected String value;

    public RealmAttributeEntity() {
    }

    public RealmEntity getRealm() {
        return realm;
    }

    public void setRealm(RealmEntity realm) {
        this.realm = realm;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RealmAttributeEntity)) return false;
        RealmAttributeEntity that = (RealmAttributeEntity) o;
        // The realm part depends on RealmEntity.equals. Two attributes with the same realm and
        // name are equal even when their values differ.
        return Objects.equals(realm, that.getRealm())
                && Objects.equals(name, that.getName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realm, name);
    }

    /**
     * Serializable, with equals and hashCode built from the same two fields as the entity's own.
     * This keeps a Key and the entity it identifies consistent.
     */
    public static class Key implements Serializable {

        protected RealmEntity realm;
        protected String name;

        public Key() {
        }

        public Key(RealmEntity realm, String name) {
            this.realm = realm;
            this.name = name;
        }

        public RealmEntity getRealm() {
            return realm;
        }

        public String getName() {
            return name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(realm, key.realm)
                    && Objects.equals(name, key.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(realm, name);
        }
    }
}
