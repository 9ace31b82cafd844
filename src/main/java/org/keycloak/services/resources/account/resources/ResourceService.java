/*
 * Serves one resource handed in at construction; ResourcesService builds it only for resources the
 * signed-in user owns. Its tickets are read through PermissionTicketService.tickets filtered by
 * this resource, an optional requester and a granted flag. The base class's permissions then turns
 * them into users with scopes. Sharing looks users up by username, e-mail or id, then removes,
 * grants or creates tickets so each listed user ends with exactly the listed scopes.
 */
package org.keycloak.services.resources.account.resources;

import java.util.Collection;
import java.util.List;

import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.authorization.jpa.entities.PermissionTicketEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.jpa.entities.ScopeEntity;
import org.keycloak.authorization.protection.permission.PermissionTicketService;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.services.resources.account.AccountAuth;

/**
 * One UMA resource of the signed-in user at /realms/{realm}/account/resources/{id}: its permissions and the pending
 * requests for it.
 */
public class ResourceService extends AbstractResourceService {

    private final ResourceEntity resource;

    public ResourceService(KeycloakSession session, AccountAuth auth, ResourceEntity resource) {
        super(session, auth);
        this.resource = resource;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Resource getResource() {
        return new Resource(resource, session);
    }

    @GET
    @Path("/permissions")
    @Produces(MediaType.APPLICATION_JSON)
    public Collection<Permission> toPermissions() {
        // Granted tickets of this resource, grouped by requester: the users it is shared with.
        return permissions(tickets(null, true), false);
    }

    private List<PermissionTicketEntity> tickets(String requester, Boolean granted) {
        return PermissionTicketService.tickets(session.getProvider(StoreFactory.class), null, null, resource.getId(), null,
                requester, granted).toList();
    }

    /**
     * A user (username, e-mail or id) to share the resource with; 204 when there is none.
     */
    @GET
    @Path("/user")
    @Produces(MediaType.APPLICATION_JSON)
    public Response user(@QueryParam("value") String value) {
        UserModel user = findUser(value);
        return user == null ? Response.noContent().build() : Response.ok(new Permission(user, null)).build();
    }

    /**
     * Tries username, then e-mail, then id, keeping the first match; null gives null, which user
     * answers with 204.
     */
    private UserModel findUser(String value) {
        if (value == null) {
            return null;
        }
        RealmModel realm = session.getContext().getRealm();
        UserModel user = session.users().getUserByUsername(realm, value);
        user = user != null ? user : session.users().getUserByEmail(realm, value);
        return user != null ? user : session.users().getUserById(realm, value);
    }

    /**
     * Shares the resource: each user gets exactly the scopes listed (granted tickets, pending requests of them
     * granted), the tickets of other scopes are revoked; a user listed without scopes loses them all.
     */
    @PUT
    @Path("/permissions")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response revoke(List<Permission> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            throw new BadRequestException("invalid_permissions");
        }
        StoreFactory store = session.getProvider(StoreFactory.class);
        ResourceServerEntity server = store.findResourceServer(resource.getResourceServer());
        for (Permission permission : permissions) {
            // The username is preferred over the id for the lookup; an unknown user stops the
            // request with 400 invalid_user.
            UserModel user = findUser(permission.getUsername() != null ? permission.getUsername() : permission.getId());
            if (user == null) {
                throw new BadRequestException("invalid_user");
            }
            // This user's tickets on the resource are reconciled with the listed scopes.
            List<PermissionTicketEntity> tickets = tickets(user.getId(), null);
            for (PermissionTicketEntity ticket : tickets) {
                // A ticket goes when the entry has no scopes, the ticket has no scope, or its
                // scope is not listed; a listed one still pending gets a granted timestamp. E.g.
                // with read granted, write pending, delete granted and scopes {read, write}:
                // delete is removed, write is granted, read stays.
                if (permission.getScopes() == null || ticket.getScope() == null || !permission.getScopes().contains(ticket.getScope().getName())) {
                    store.remove(ticket);
                } else if (!ticket.isGranted()) {
                    ticket.setGrantedTimestamp(System.currentTimeMillis());
                }
            }
            // Scopes is a set, so each listed name is handled once. A name that is not a scope of
            // the resource fails with 400 invalid_scope, and a scope with no ticket of this user
            // gets a new, already granted one.
            for (String name : permission.getScopes() == null ? List.<String>of() : permission.getScopes()) {
                ScopeEntity scope = resource.getScopes().stream().filter(s -> s.getName().equals(name)).findFirst()
                        .orElseThrow(() -> new BadRequestException("invalid_scope"));
                // The list read before the removals is reused; it holds no removed ticket with a
                // listed scope, since those are kept.
                if (tickets.stream().noneMatch(t -> scope.equals(t.getScope()))) {
                    PermissionTicketService.create(store, server, resource, scope, user.getId())
                            .setGrantedTimestamp(System.currentTimeMillis());
                }
            }
        }
        return Response.noContent().build();
    }

    @GET
    @Path("/permissions/requests")
    @Produces(MediaType.APPLICATION_JSON)
    public Collection<Permission> getPermissionRequests() {
        // The same grouping over the tickets not yet granted: the pending requests per requester.
        return permissions(tickets(null, false), false);
    }
}
