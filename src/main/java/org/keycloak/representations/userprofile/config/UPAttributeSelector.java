/*
 * Wraps a single set of scope strings for a UPAttribute's selector. The set stays null until it is
 * set.
 */
package org.keycloak.representations.userprofile.config;

import java.util.Set;

public class UPAttributeSelector {

    private Set<String> scopes;

    public Set<String> getScopes() {
        return scopes;
    }

    public void setScopes(Set<String> scopes) {
        this.scopes = scopes;
    }
}
