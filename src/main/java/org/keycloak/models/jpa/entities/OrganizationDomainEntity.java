/*
 * Maps one row of ORG_DOMAIN: a domain name with a verified flag, linked to an OrganizationEntity
 * through the ORG_ID column. Equality and hashing rest only on the id column, not on the domain
 * name.
 */
package org.keycloak.models.jpa.entities;

import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.UniqueConstraint;

/**
 * The unique key covers NAME alone, not NAME with ORG_ID. A domain name can therefore belong to at
 * most one organization in the whole table.
 */
@Entity
@Table(name = "ORG_DOMAIN", uniqueConstraints = {
        @UniqueConstraint(name = "UK_ORG_DOMAIN_NAME", columnNames = {"NAME"})
})
public class OrganizationDomainEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "NAME")
    protected String name;

    // Boxed Boolean, so a row can hold no value; isVerified returns that null unchanged, and a
    // caller that unboxes it gets a NullPointerException.
    @Column(name = "VERIFIED")
    protected Boolean verified;

    // This field owns the ORG_ID foreign key; OrganizationEntity.domains is the mappedBy side and
    // only mirrors it.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ORG_ID")
    protected OrganizationEntity organization;

    public OrganizationDomainEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean isVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public OrganizationEntity getOrganization() {
        return organization;
    }

    public void setOrganization(OrganizationEntity organization) {
        this.organization = organization;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrganizationDomainEntity)) return false;
        OrganizationDomainEntity that = (OrganizationDomainEntity) o;
        // An instance without an id is equal only to itself, and its hashCode is 0. Set the id
        // before adding the domain to a hashed set such as the organization's domains, otherwise a
        // later setId changes its hash.
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
