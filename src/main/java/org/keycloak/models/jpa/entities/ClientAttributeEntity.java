/*
 * Maps one name/value attribute of a client in CLIENT_ATTRIBUTES, identified by the pair of its
 * owning ClientEntity and its name through the nested Key id class. Unlike the id-based entities,
 * equals and hashCode use both key parts, so two instances for the same client and name are equal
 * even before either is saved.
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
@Table(name = "CLIENT_ATTRIBUTES")
@IdClass(ClientAttributeEntity.Key.class)
public class ClientAttributeEntity {

    /**
     * Serves as both part of the composite key and a lazy link. Because the pair (client, name) is
     * the key, a client holds at most one attribute row per name.
     */
    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CLIENT_ID")
    protected ClientEntity client;

    @Id
    @Column(name = "NAME")
    protected String name;

    @Lob
    @Column(name = "VALUE")
    protected String value;

    public ClientAttributeEntity() {
    }

    public ClientEntity getClient() {
        return client;
    }

    public void setClient(ClientEntity client) {
        this.client = client;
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
        if (!(o instanceof ClientAttributeEntity)) return false;
        ClientAttributeEntity that = (ClientAttributeEntity) o;
        // Objects.equals makes both parts null-safe; for example, two fresh instances with client
        // and name both null compare equal. The client comparison relies on ClientEntity.equals.
        return Objects.equals(client, that.getClient())
                && Objects.equals(name, that.getName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(client, name);
    }

    public static class Key implements Serializable {

        protected ClientEntity client;
        protected String name;

        public Key() {
        }

        public Key(ClientEntity client, String name) {
            this.client = client;
            this.name = name;
        }

        public ClientEntity getClient() {
            return client;
        }

        public String getName() {
            return name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(client, key.client)
                    && Objects.equals(name, key.name);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so equal keys always hash alike.
            return Objects.hash(client, name);
        }
    }
}
