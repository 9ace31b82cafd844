/*
 * Mutable bean for an authorization policy: id, name and type, linked scopes, policies and
 * resources, logic and decision strategy enums, owner, resource type and a string config map.
 * Nothing is validated or defaulted here, and every field starts null.
 */
package org.keycloak.representations.idm.authorization;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Map;
import java.util.Set;

/**
 * NON_NULL applies to every field, so null fields are omitted but empty sets and maps are still
 * written; for example, an empty scopes set gives "scopes":[].
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PolicyRepresentation {

    private String id;
    private String name;
    private String type;
    private Set<String> scopes;
    private String description;
    /**
     * Holds plain strings rather than nested representations, so linked policies are carried by
     * reference only.
     */
    private Set<String> policies;
    private Set<String> resources;
    /**
     * Both enums stay null until set, and with NON_NULL a missing logic produces no key rather
     * than a default constant.
     */
    private Logic logic;
    private DecisionStrategy decisionStrategy;
    private String owner;
    private String resourceType;
    /**
     * Flat string-to-string map, so any structured setting has to be encoded as text by the
     * caller.
     */
    private Map<String, String> config;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Set<String> getScopes() {
        return scopes;
    }

    public void setScopes(Set<String> scopes) {
        this.scopes = scopes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Set<String> getPolicies() {
        return policies;
    }

    public void setPolicies(Set<String> policies) {
        this.policies = policies;
    }

    public Set<String> getResources() {
        return resources;
    }

    public void setResources(Set<String> resources) {
        this.resources = resources;
    }

    public Logic getLogic() {
        return logic;
    }

    public void setLogic(Logic logic) {
        this.logic = logic;
    }

    public DecisionStrategy getDecisionStrategy() {
        return decisionStrategy;
    }

    public void setDecisionStrategy(DecisionStrategy decisionStrategy) {
        this.decisionStrategy = decisionStrategy;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }
}
