/*
 * Reports whether management permissions are enabled, the resource string they refer to, and a
 * string-to-string map of scope permissions.
 */
package org.keycloak.representations.idm;

import java.util.Map;

public class ManagementPermissionReference {

    /**
     * Primitive, so it reads false until setEnabled(true) is called; the map and resource stay
     * null until set.
     */
    private boolean enabled;
    private String resource;
    private Map<String, String> scopePermissions;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public Map<String, String> getScopePermissions() {
        return scopePermissions;
    }

    public void setScopePermissions(Map<String, String> scopePermissions) {
        this.scopePermissions = scopePermissions;
    }
}
