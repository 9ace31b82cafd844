/*
 * Pairs a set of roles with a set of scopes for a UPAttribute's required rule. Both are plain sets
 * stored as given and null until set.
 */
package org.keycloak.representations.userprofile.config;

import java.util.Set;

public class UPAttributeRequired {

    private Set<String> roles;
    private Set<String> scopes;

    public Set<String> getRoles() {
        return roles;
    }

    public void setRoles(Set<String> roles) {
        this.roles = roles;
    }

    public Set<String> getScopes() {
        return scopes;
    }

    public void setScopes(Set<String> scopes) {
        this.scopes = scopes;
    }
}
