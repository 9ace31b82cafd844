/*
 * Describes a role with its identity, description, composite flag and multi-valued attributes. The
 * nested Composites type lists the roles that a composite role is made of: realm roles as a set of
 * names, and the other roles as name lists grouped under map keys. Everything is held by reference
 * with no validation. Nothing ties the composite flag to whether a composites object is present.
 */
package org.keycloak.representations.idm;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class RoleRepresentation {

    private String id;
    private String name;
    private String description;
    /**
     * Boxed, so null means the value was never given; unboxing the result of isScopeParamRequired
     * in a boolean test throws NullPointerException when it is null.
     */
    private Boolean scopeParamRequired;
    private boolean composite;
    private Composites composites;
    /**
     * Boxed, unlike composite, so a null result means unknown rather than false.
     */
    private Boolean clientRole;
    private String containerId;
    /**
     * Each attribute name maps to a list of values, so one attribute can carry several values; the
     * map is null until set.
     */
    private Map<String, List<String>> attributes;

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

    public Boolean isScopeParamRequired() {
        return scopeParamRequired;
    }

    public boolean isComposite() {
        return composite;
    }

    public void setComposite(boolean composite) {
        this.composite = composite;
    }

    public Composites getComposites() {
        return composites;
    }

    public void setComposites(Composites composites) {
        this.composites = composites;
    }

    public Boolean getClientRole() {
        return clientRole;
    }

    public void setClientRole(Boolean clientRole) {
        this.clientRole = clientRole;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public Map<String, List<String>> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, List<String>> attributes) {
        this.attributes = attributes;
    }

    public static class Composites {

        /**
         * A set, so the same realm role name listed twice is kept once.
         */
        private Set<String> realm;
        /**
         * Each key groups a list of role names; because a list is used, the same name can appear
         * more than once.
         */
        private Map<String, List<String>> client;
        private Map<String, List<String>> application;

        public Set<String> getRealm() {
            return realm;
        }

        public void setRealm(Set<String> realm) {
            this.realm = realm;
        }

        public Map<String, List<String>> getClient() {
            return client;
        }

        public void setClient(Map<String, List<String>> client) {
            this.client = client;
        }

        public Map<String, List<String>> getApplication() {
            return application;
        }
    }
}
