/*
 * Maps an authorization policy: its name, type, description, decision strategy, logic and a string
 * config map, plus many-to-many links to other policies, resources and scopes. This entity owns
 * all three link tables, so adding to or removing from its sets is what writes or deletes the join
 * rows. Equality and hashing use only the id.
 */
package org.keycloak.authorization.jpa.entities;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MapKeyColumn;
import jakarta.persistence.Table;
import jakarta.persistence.UniqueConstraint;

import org.keycloak.representations.idm.authorization.DecisionStrategy;
import org.keycloak.representations.idm.authorization.Logic;

/**
 * Policy names are unique within one resource server; the same name may exist under another
 * server.
 */
@Entity
@Table(name = "RESOURCE_SERVER_POLICY", uniqueConstraints = {
        @UniqueConstraint(name = "UK_POLICY_NAME", columnNames = {"NAME", "RESOURCE_SERVER_ID"})
})
public class PolicyEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "NAME")
    protected String name;

    @Column(name = "DESCRIPTION")
    protected String description;

    @Column(name = "TYPE")
    protected String type;

    // Stored as the enum constant's name, so renaming a constant stops existing rows from mapping;
    // names are limited to 20 characters.
    @Enumerated(EnumType.STRING)
    @Column(name = "DECISION_STRATEGY", length = 20)
    protected DecisionStrategy decisionStrategy;

    // Stored by name in the same way as decisionStrategy, with the same 20-character limit.
    @Enumerated(EnumType.STRING)
    @Column(name = "LOGIC", length = 20)
    protected Logic logic;

    // Each map entry becomes a POLICY_CONFIG row keyed by policy id and NAME. VALUE is a LOB, so
    // long values such as serialized lists fit.
    @ElementCollection
    @MapKeyColumn(name = "NAME")
    @Lob
    @Column(name = "VALUE")
    @CollectionTable(name = "POLICY_CONFIG", joinColumns = @JoinColumn(name = "POLICY_ID"))
    protected Map<String, String> config = new HashMap<>();

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESOURCE_SERVER_ID")
    protected ResourceServerEntity resourceServer;

    // A self-reference: ASSOCIATED_POLICY pairs this policy with each policy it links to, and only
    // this side is mapped.
    @ManyToMany
    @JoinTable(name = "ASSOCIATED_POLICY", joinColumns = @JoinColumn(name = "POLICY_ID"), inverseJoinColumns = @JoinColumn(name = "ASSOCIATED_POLICY_ID"))
    protected Set<PolicyEntity> associatedPolicies = new HashSet<>();

    // The owning side of RESOURCE_POLICY; changes to this set decide which resource rows are
    // linked.
    @ManyToMany
    @JoinTable(name = "RESOURCE_POLICY", joinColumns = @JoinColumn(name = "POLICY_ID"), inverseJoinColumns = @JoinColumn(name = "RESOURCE_ID"))
    protected Set<ResourceEntity> resources = new HashSet<>();

    // The owning side of SCOPE_POLICY; the scope delete handler removes a scope from this set to
    // delete its join rows.
    @ManyToMany
    @JoinTable(name = "SCOPE_POLICY", joinColumns = @JoinColumn(name = "POLICY_ID"), inverseJoinColumns = @JoinColumn(name = "SCOPE_ID"))
    protected Set<ScopeEntity> scopes = new HashSet<>();

    // A plain string column with no foreign key to any user or client table.
    @Column(name = "OWNER")
    protected String owner;

    public PolicyEntity() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DecisionStrategy getDecisionStrategy() {
        return decisionStrategy;
    }

    public void setDecisionStrategy(DecisionStrategy decisionStrategy) {
        this.decisionStrategy = decisionStrategy;
    }

    public Logic getLogic() {
        return logic;
    }

    public void setLogic(Logic logic) {
        this.logic = logic;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    // Replaces the map reference rather than copying entries; a null argument leaves getConfig
    // returning null.
    public void setConfig(Map<String, String> config) {
        this.config = config;
    }

    public ResourceServerEntity getResourceServer() {
        return resourceServer;
    }

    public void setResourceServer(ResourceServerEntity resourceServer) {
        this.resourceServer = resourceServer;
    }

    public Set<PolicyEntity> getAssociatedPolicies() {
        return associatedPolicies;
    }

    // Replaces the set reference, like the other collection setters below.
    public void setAssociatedPolicies(Set<PolicyEntity> associatedPolicies) {
        this.associatedPolicies = associatedPolicies;
    }

    public Set<ResourceEntity> getResources() {
        return resources;
    }

    public void setResources(Set<ResourceEntity> resources) {
        this.resources = resources;
    }

    public Set<ScopeEntity> getScopes() {
        return scopes;
    }

    // Replacing the set changes which SCOPE_POLICY rows are kept for this policy.
    public void setScopes(Set<ScopeEntity> scopes) {
        this.scopes = scopes;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    // Compares by id through instanceof and getId(), so a lazy proxy equals its loaded entity; two
    // entities with no id are equal only if they are the same instance.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PolicyEntity)) return false;
        PolicyEntity that = (PolicyEntity) o;
        return id != null && id.equals(that.getId());
    }

    // The hash is 0 while the id is null and changes when the id is set, so assign the id before
    // adding the entity to the hash sets above.
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
