package org.keycloak.authorization.protection;

import jakarta.ws.rs.Path;

import org.keycloak.authorization.protection.permission.PermissionService;
import org.keycloak.authorization.protection.permission.PermissionTicketService;
import org.keycloak.authorization.protection.policy.UserManagedPermissionService;
import org.keycloak.authorization.protection.resource.ResourceService;
import org.keycloak.models.KeycloakSession;

/**
 * The UMA protection API at /realms/{realm}/authz/protection, called by resource servers with a protection API
 * token (PAT).
 */
public class ProtectionService {

    private final KeycloakSession session;

    public ProtectionService(KeycloakSession session) {
        this.session = session;
    }

    @Path("/resource_set")
    public Object resource() {
        return new ResourceService(session);
    }

    @Path("/permission")
    public Object permission() {
        return new PermissionService(session);
    }

    @Path("/permission/ticket")
    public Object ticket() {
        return new PermissionTicketService(session);
    }

    @Path("/uma-policy")
    public Object policy() {
        return new UserManagedPermissionService(session);
    }
}
