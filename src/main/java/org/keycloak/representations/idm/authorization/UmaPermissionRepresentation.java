package org.keycloak.representations.idm.authorization;

import java.util.Set;

/**
 * A permission a resource owner grants on a resource through the policy API: the scopes, and the roles, groups,
 * clients and users (or the JavaScript condition) it grants them to.
 */
public class UmaPermissionRepresentation {

    private String id;
    private String name;
    private String description;
    /**
     * Each set is stored as given and stays null until set, so null and an empty set remain
     * distinct.
     */
    private Set<String> scopes;
    private Set<String> roles;
    private Set<String> groups;
    private Set<String> clients;
    private Set<String> users;
    /**
     * A plain string, null until set.
     */
    private String condition;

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

    public Set<String> getScopes() {
        return scopes;
    }

    public void setScopes(Set<String> scopes) {
        this.scopes = scopes;
    }

    public Set<String> getRoles() {
        return roles;
    }

    public void setRoles(Set<String> roles) {
        this.roles = roles;
    }

    public Set<String> getGroups() {
        return groups;
    }

    public void setGroups(Set<String> groups) {
        this.groups = groups;
    }

    public Set<String> getClients() {
        return clients;
    }

    public void setClients(Set<String> clients) {
        this.clients = clients;
    }

    public Set<String> getUsers() {
        return users;
    }

    public void setUsers(Set<String> users) {
        this.users = users;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
