/*
 * Records, per realm and credential type, whether the credential is entered as input, whether it
 * is secret, and the label shown on the form. Realm and type together form the primary key through
 * the nested Key id class, and both equals methods compare exactly those two fields.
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
@Table(name = "REQUIRED_CREDENTIAL")
@IdClass(RequiredCredentialEntity.Key.class)
public class RequiredCredentialEntity {

    /**
     * Loaded lazily, yet still part of the primary key together with type.
     */
    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    protected RealmEntity realm;

    @Id
    @Column(name = "TYPE")
    protected String type;

    @Column(name = "INPUT")
    protected boolean input;

    @Column(name = "SECRET")
    protected boolean secret;

    @Column(name = "FORM_LABEL")
    protected String formLabel;

    public RequiredCredentialEntity() {
    }

    public RealmEntity getRealm() {
        return realm;
    }

    public void setRealm(RealmEntity realm) {
        this.realm = realm;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isInput() {
        return input;
    }

    public void setInput(boolean input) {
        this.input = input;
    }

    public boolean isSecret() {
        return secret;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    public String getFormLabel() {
        return formLabel;
    }

    public void setFormLabel(String formLabel) {
        this.formLabel = formLabel;
    }

    /**
     * Flags and label are ignored, so two instances for the same realm and type compare equal
     * whatever their other values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RequiredCredentialEntity)) return false;
        RequiredCredentialEntity that = (RequiredCredentialEntity) o;
        return Objects.equals(realm, that.getRealm())
                && Objects.equals(type, that.getType());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realm, type);
    }

    /**
     * Serializable composite id; its equals and hashCode combine realm and type the same way the
     * entity's do, so Objects.hash gives matching values for a key and the entity it identifies.
     */
    public static class Key implements Serializable {

        protected RealmEntity realm;
        protected String type;

        public Key() {
        }

        public Key(RealmEntity realm, String type) {
            this.realm = realm;
            this.type = type;
        }

        public RealmEntity getRealm() {
            return realm;
        }

        public String getType() {
            return type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(realm, key.realm)
                    && Objects.equals(type, key.type);
        }

        @Override
        public int hashCode() {
            return Objects.hash(realm, type);
        }
    }
}
