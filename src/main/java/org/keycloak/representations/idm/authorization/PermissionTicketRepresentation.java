package org.keycloak.representations.idm.authorization;

/**
 * Mutable ticket bean; every String field is null until set.
 */
public class PermissionTicketRepresentation {

    private String id;
    private String owner;
    private String resource;
    private String scope;
    /**
     * Primitive boolean, so a ticket whose granted value was never set reads as not granted.
     */
    private boolean granted;
    /**
     * These display names sit alongside the ids in scope, resource, requester and owner; nothing
     * here keeps a name and its id consistent.
     */
    private String scopeName;
    private String resourceName;
    private String requester;
    private String requesterName;
    private String ownerName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }

    public String getScopeName() {
        return scopeName;
    }

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getRequester() {
        return requester;
    }

    public void setRequester(String requester) {
        this.requester = requester;
    }

    public String getRequesterName() {
        return requesterName;
    }

    public void setRequesterName(String requesterName) {
        this.requesterName = requesterName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
}
