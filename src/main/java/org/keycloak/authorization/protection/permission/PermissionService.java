/*
 * Turns a list of requested resources and scopes into a signed permission ticket. create
 * authenticates the caller as a resource server holding uma_protection (owner calls are refused),
 * checks each entry against that server's resources and scopes, and collects one Permission per
 * entry. The ticket is a token with a random id, issued now and expiring after the realm's access
 * token lifespan, encoded through the session's token manager and returned with status 201.
 */
package org.keycloak.authorization.protection.permission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.jpa.entities.ScopeEntity;
import org.keycloak.authorization.protection.ProtectionService;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.representations.idm.authorization.Permission;
import org.keycloak.representations.idm.authorization.PermissionRequest;
import org.keycloak.services.managers.AuthenticationManager;

/**
 * Issues UMA permission tickets for the requested resources and scopes (/authz/protection/permission).
 */
public class PermissionService {

    private final KeycloakSession session;

    public PermissionService(KeycloakSession session) {
        this.session = session;
    }

    /**
     * A permission ticket: a token signed by the realm, for the resource server (its audience), holding the
     * permissions asked ({@code permissions}: resource ids and scope names); the UMA grant exchanges it.
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response create(List<PermissionRequest> request) {
        // Authentication runs before the body is checked, so an unauthenticated call gets 401 or
        // 403 even with a bad body.
        AuthenticationManager.AuthResult auth = ProtectionService.authenticate(session, false);
        ResourceServerEntity server = ProtectionService.resourceServer(session, auth);
        StoreFactory store = session.getProvider(StoreFactory.class);
        // A null or empty body is 400 invalid_request.
        if (request == null || request.isEmpty()) {
            throw ProtectionService.error(Response.Status.BAD_REQUEST, "invalid_request", "Invalid permission request");
        }
        List<Permission> permissions = new ArrayList<>();
        for (PermissionRequest permission : request) {
            // No resource id means a scope-only permission; a given id must resolve for this
            // server or the request is 400 invalid_resource_id.
            ResourceEntity resource = permission.getResourceId() == null ? null
                    : RepresentationToModel.findResource(store, server, permission.getResourceId());
            if (permission.getResourceId() != null && resource == null) {
                throw ProtectionService.error(Response.Status.BAD_REQUEST, "invalid_resource_id",
                        "Resource with id [" + permission.getResourceId() + "] does not exist.");
            }
            // LinkedHashSet drops repeated scope names and keeps request order.
            Set<String> scopes = new LinkedHashSet<>();
            for (String name : permission.getScopes() == null ? Set.<String>of() : permission.getScopes()) {
                ScopeEntity scope = RepresentationToModel.findScope(store, server, name);
                // A scope must exist on the server; when a resource is given and declares scopes,
                // the scope must be one of them, while a resource with no scopes accepts any
                // server scope. e.g. resource {view}: "edit" is rejected; resource {}: "edit" is
                // accepted if the server has it.
                if (scope == null || resource != null && !resource.getScopes().isEmpty() && !resource.getScopes().contains(scope)) {
                    throw ProtectionService.error(Response.Status.BAD_REQUEST, "invalid_scope", "Scope [" + name + "] is invalid");
                }
                // Stores the entity's name, not the request string.
                scopes.add(scope.getName());
            }
            // Each entry needs a resource or at least one scope.
            if (resource == null && scopes.isEmpty()) {
                throw ProtectionService.error(Response.Status.BAD_REQUEST, "invalid_request", "You must provide a resource or scopes");
            }
            // Only the resource id and scope names go into the ticket; the resource name slot
            // stays null.
            permissions.add(new Permission(resource == null ? null : resource.getId(), null, scopes));
        }
        TokenManager tokenManager = new TokenManager(session);
        JsonWebToken ticket = new JsonWebToken();
        long now = TokenManager.currentTime();
        ticket.setId(UUID.randomUUID().toString());
        ticket.setIat(now);
        // Lifespan seconds are added to epoch seconds; e.g. now 1000 with lifespan 300 gives exp
        // 1300.
        ticket.setExp(now + session.getContext().getRealm().getAccessTokenLifespan());
        ticket.setIssuer(tokenManager.issuer());
        // Audience and issued-for are the calling client's client id, tying the ticket to that
        // resource server.
        ticket.setAudience(new String[] { auth.getClient().getClientId() });
        ticket.setIssuedFor(auth.getClient().getClientId());
        ticket.setOtherClaims("permissions", permissions);
        Map<String, String> response = new HashMap<>();
        response.put("ticket", session.tokens().encode(ticket));
        return Response.status(Response.Status.CREATED).entity(response).build();
    }
}
