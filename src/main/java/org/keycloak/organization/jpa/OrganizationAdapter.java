/*
 * Maps an organization onto its JPA entity and a companion group. Name, alias, enabled flag,
 * description and redirect URL are read and written straight on the entity. Custom attributes live
 * on the group, where ORGANIZATION_ATTRIBUTE is hidden from reads and protected from writes.
 * Domains are child entities that setDomains reconciles against the requested set, flushing via
 * the entity manager before and after it adds new ones. Membership is defined by the user's
 * membership of the group.
 */
package org.keycloak.organization.jpa;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import jakarta.persistence.EntityManager;

import org.keycloak.models.GroupModel;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.OrganizationDomainModel;
import org.keycloak.models.OrganizationModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.jpa.PersistenceExceptionConverter;
import org.keycloak.models.jpa.entities.OrganizationDomainEntity;
import org.keycloak.models.jpa.entities.OrganizationEntity;
import org.keycloak.models.utils.KeycloakModelUtils;

/**
 * An organization on its entity; its attributes are those of its internal group.
 */
public class OrganizationAdapter implements OrganizationModel {

    /**
     * Used only by setDomains, for its two flushes and for the query that finds which organization
     * owns a domain name.
     */
    private final EntityManager em;
    private final OrganizationEntity entity;
    /**
     * Holds the organization's custom attributes and decides membership in isMember.
     */
    private final GroupModel group;

    public OrganizationAdapter(EntityManager em, OrganizationEntity entity, GroupModel group) {
        this.em = em;
        this.entity = entity;
        this.group = group;
    }

    /**
     * Package-private, so only code in this package reaches the raw entity and group behind the
     * model.
     */
    OrganizationEntity getEntity() {
        return entity;
    }

    GroupModel getGroup() {
        return group;
    }

    @Override
    public String getId() {
        return entity.getId();
    }

    @Override
    public String getName() {
        return entity.getName();
    }

    @Override
    public void setName(String name) {
        entity.setName(name);
    }

    @Override
    public String getAlias() {
        return entity.getAlias();
    }

    @Override
    public void setAlias(String alias) {
        entity.setAlias(alias);
    }

    @Override
    public boolean isEnabled() {
        return entity.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        entity.setEnabled(enabled);
    }

    @Override
    public String getDescription() {
        return entity.getDescription();
    }

    @Override
    public void setDescription(String description) {
        entity.setDescription(description);
    }

    @Override
    public String getRedirectUrl() {
        return entity.getRedirectUrl();
    }

    @Override
    public void setRedirectUrl(String redirectUrl) {
        entity.setRedirectUrl(redirectUrl);
    }

    @Override
    public Map<String, List<String>> getAttributes() {
        // Copying first means removing the reserved key never touches the map the group returned,
        // and edits to the result do not reach the group.
        Map<String, List<String>> attributes = new HashMap<>(group.getAttributes());
        attributes.remove(ORGANIZATION_ATTRIBUTE);
        return attributes;
    }

    @Override
    public void setAttributes(Map<String, List<String>> attributes) {
        // A null argument is treated as an empty map, which clears every attribute except the
        // reserved one.
        Map<String, List<String>> wanted = attributes == null ? Map.of() : attributes;
        // The keys are copied before the loop because removeAttribute may change the group's key
        // set while it is being iterated. Example: the group holds {ORGANIZATION_ATTRIBUTE, a, b}
        // and wanted is {b, c}; a is removed, b is overwritten, c is added, and the reserved key
        // stays.
        for (String name : Set.copyOf(group.getAttributes().keySet())) {
            if (!ORGANIZATION_ATTRIBUTE.equals(name) && !wanted.containsKey(name)) {
                group.removeAttribute(name);
            }
        }
        wanted.forEach((name, values) -> {
            // A reserved key in the input is skipped without error, so callers cannot overwrite
            // it.
            if (!ORGANIZATION_ATTRIBUTE.equals(name)) {
                group.setAttribute(name, values);
            }
        });
    }

    @Override
    public Stream<OrganizationDomainModel> getDomains() {
        // A null verified flag on a stored domain is reported as unverified.
        return entity.getDomains().stream()
                .map(d -> new OrganizationDomainModel(d.getName(), Boolean.TRUE.equals(d.isVerified())));
    }

    @Override
    public void setDomains(Set<OrganizationDomainModel> domains) {
        // domains must not be null. When two entries share a name, the merge function keeps
        // whichever the set's stream yields first.
        Map<String, OrganizationDomainModel> wanted = domains.stream()
                .collect(Collectors.toMap(OrganizationDomainModel::getName, d -> d, (a, b) -> a));
        // The list is copied because removeDomain changes it during the loop. Stored domains
        // missing from the request are removed and kept ones take the requested verified flag.
        // Each match is also taken out of wanted, so afterwards wanted holds only names this
        // organization did not have.
        for (OrganizationDomainEntity domain : List.copyOf(entity.getDomains())) {
            OrganizationDomainModel model = wanted.remove(domain.getName());
            if (model == null) {
                entity.removeDomain(domain);
            } else {
                domain.setVerified(model.isVerified());
            }
        }
        // Flushing here writes the removals and flag changes before the ownership query runs, so
        // that query reads stored rows that already reflect them.
        PersistenceExceptionConverter.flush(em);
        for (OrganizationDomainModel model : wanted.values()) {
            List<String> owners = em.createQuery("select d.organization.id from OrganizationDomainEntity d where d.name = :name",
                    String.class).setParameter("name", model.getName()).getResultList();
            // None of the remaining names were among this organization's domains, so any row with
            // that name belongs to another organization.
            if (!owners.isEmpty()) {
                throw new ModelDuplicateException("Domain " + model.getName() + " is already linked to another organization");
            }
            OrganizationDomainEntity domain = new OrganizationDomainEntity();
            domain.setId(KeycloakModelUtils.generateId());
            domain.setName(model.getName());
            domain.setVerified(model.isVerified());
            // Both sides of the relation are set: the domain points at the organization and the
            // organization lists the domain.
            domain.setOrganization(entity);
            entity.addDomain(domain);
        }
        // This second flush sends the new domain rows at once, so a persistence error shows up in
        // this call rather than later.
        PersistenceExceptionConverter.flush(em);
    }

    @Override
    public boolean isMember(UserModel user) {
        return user.isMemberOf(group);
    }
}
