/*
 * Maps an organization in ORG: name, alias, description, redirect URL and enabled flag. It is
 * scoped to a realm by a plain REALM_ID string and tied to a group by a plain GROUP_ID string,
 * with no entity relations for either. Its domains are OrganizationDomainEntity rows that it owns
 * through cascade and orphan removal, while the link column is written from the domain side.
 * Identity is the id alone.
 */
package org.keycloak.models.jpa.entities;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.persistence.UniqueConstraint;

/**
 * Name and alias are unique only within a realm, so different realms may reuse them; GROUP_ID is
 * unique across the table, so one group backs at most one organization.
 */
@Entity
@Table(name = "ORG", uniqueConstraints = {
        @UniqueConstraint(name = "UK_ORG_NAME", columnNames = {"REALM_ID", "NAME"}),
        @UniqueConstraint(name = "UK_ORG_ALIAS", columnNames = {"REALM_ID", "ALIAS"}),
        @UniqueConstraint(name = "UK_ORG_GROUP", columnNames = {"GROUP_ID"})
})
public class OrganizationEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "NAME")
    protected String name;

    @Column(name = "ALIAS")
    protected String alias;

    // Primitive, so a new instance starts disabled (false) until setEnabled(true) is called.
    @Column(name = "ENABLED")
    protected boolean enabled;

    @Column(name = "DESCRIPTION", length = 4000)
    protected String description;

    @Column(name = "REDIRECT_URL", length = 2048)
    protected String redirectUrl;

    @Column(name = "REALM_ID", length = 36)
    protected String realmId;

    @Column(name = "GROUP_ID", length = 36)
    protected String groupId;

    // Cascade ALL persists and deletes domains together with the organization. orphanRemoval
    // deletes a domain row once it is dropped from this set.
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, mappedBy = "organization")
    protected Set<OrganizationDomainEntity> domains = new HashSet<>();

    public OrganizationEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Collection<OrganizationDomainEntity> getDomains() {
        return domains;
    }

    // This call only changes the in-memory set. ORG_ID is taken from the domain's own organization
    // field, so the caller must also call setOrganization on the domain for the link to be stored.
    public void addDomain(OrganizationDomainEntity domainEntity) {
        domains.add(domainEntity);
    }

    public void removeDomain(OrganizationDomainEntity domainEntity) {
        // The lookup uses OrganizationDomainEntity.equals, so it matches by id. Through
        // orphanRemoval the removed domain's row is deleted on flush.
        domains.remove(domainEntity);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrganizationEntity)) return false;
        OrganizationEntity that = (OrganizationEntity) o;
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
