/*
 * Describes a scope mapping: several strings that name the mapping's owner and targets, plus the
 * set of granted role names. All fields are independent and nullable. Nothing here requires
 * exactly one of client, clientTemplate or clientScope to be set.
 */
package org.keycloak.representations.idm;

import java.util.Set;

public class ScopeMappingRepresentation {

    private String self;
    private String client;
    private String clientTemplate;
    private String clientScope;
    /**
     * A Set, so a role name repeated in the input is kept once.
     */
    private Set<String> roles;

    public String getSelf() {
        return self;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getClientTemplate() {
        return clientTemplate;
    }

    public void setClientTemplate(String clientTemplate) {
        this.clientTemplate = clientTemplate;
    }

    public String getClientScope() {
        return clientScope;
    }

    public void setClientScope(String clientScope) {
        this.clientScope = clientScope;
    }

    public Set<String> getRoles() {
        return roles;
    }

    public void setRoles(Set<String> roles) {
        this.roles = roles;
    }
}
