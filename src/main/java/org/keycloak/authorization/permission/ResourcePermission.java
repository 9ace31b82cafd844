package org.keycloak.authorization.permission;

import java.util.List;

import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.jpa.entities.ScopeEntity;

/**
 * A permission asked: a resource of a resource server and the scopes asked on it (all its scopes when none is
 * named).
 */
public class ResourcePermission {

    private final ResourceServerEntity resourceServer;
    private final ResourceEntity resource;
    private final List<ScopeEntity> scopes;

    public ResourcePermission(ResourceServerEntity resourceServer, ResourceEntity resource, List<ScopeEntity> scopes) {
        this.resourceServer = resourceServer;
        this.resource = resource;
        this.scopes = scopes == null || scopes.isEmpty() ? List.copyOf(resource.getScopes()) : scopes;
    }

    public ResourceServerEntity getResourceServer() {
        return resourceServer;
    }

    public ResourceEntity getResource() {
        return resource;
    }

    public List<ScopeEntity> getScopes() {
        return scopes;
    }
}
