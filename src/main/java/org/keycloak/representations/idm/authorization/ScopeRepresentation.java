/*
 * Mutable bean for an authorization scope: id, name, icon URI, display name and the policies and
 * resources linked to it. Every field starts null.
 */
package org.keycloak.representations.idm.authorization;

import java.util.List;

public class ScopeRepresentation {

    private String id;
    private String name;
    private String iconUri;
    /**
     * Stored as given without copying; the serializer writes it through the provider, and the
     * deserializer fills it with an ArrayList.
     */
    private List<PolicyRepresentation> policies;
    private List<ResourceRepresentation> resources;
    private String displayName;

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

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public List<PolicyRepresentation> getPolicies() {
        return policies;
    }

    public void setPolicies(List<PolicyRepresentation> policies) {
        this.policies = policies;
    }

    public List<ResourceRepresentation> getResources() {
        return resources;
    }

    public void setResources(List<ResourceRepresentation> resources) {
        this.resources = resources;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
