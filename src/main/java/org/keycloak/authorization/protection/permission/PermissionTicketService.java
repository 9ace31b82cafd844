/*
 * Manages the permission tickets of the calling resource server: each endpoint first authenticates
 * through server(), then reads or changes PermissionTicketEntity rows in the store. create checks
 * resource, scope and requester and refuses duplicates; update grants or, by removing the ticket,
 * revokes; delete removes; find and the count endpoint filter the server's tickets in memory
 * through the static tickets query, which create also uses for its duplicate check. Users may be
 * named by id or username wherever user() resolves them.
 */
package org.keycloak.authorization.protection.permission;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.authorization.jpa.entities.PermissionTicketEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.jpa.entities.ScopeEntity;
import org.keycloak.authorization.protection.ProtectionService;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.authorization.PermissionTicketRepresentation;

/**
 * The permission tickets of a resource server (/authz/protection/permission/ticket): requests and grants of access
 * to resources owned by users.
 */
public class PermissionTicketService {

    /**
     * Request session used for authentication, store and user lookups.
     */
    private final KeycloakSession session;

    public PermissionTicketService(KeycloakSession session) {
        this.session = session;
    }

    /**
     * Authenticates on every call and requires uma_protection; the result is non-null because
     * authenticate refuses clients without a resource server.
     */
    private ResourceServerEntity server() {
        return ProtectionService.resourceServer(session, ProtectionService.authenticate(session, false));
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response create(PermissionTicketRepresentation representation) {
        ResourceServerEntity server = server();
        StoreFactory store = session.getProvider(StoreFactory.class);
        // Both a missing and an unknown resource id end in 400 invalid_resource_id.
        ResourceEntity resource = representation.getResource() == null ? null
                : RepresentationToModel.findResource(store, server, representation.getResource());
        if (resource == null) {
            throw ProtectionService.error(Response.Status.BAD_REQUEST, "invalid_resource_id", "Resource set with id ["
                    + representation.getResource() + "] does not exists in this server.");
        }
        // scope takes precedence over scopeName when both are set.
        String scopeName = representation.getScope() != null ? representation.getScope() : representation.getScopeName();
        ScopeEntity scope = scopeName == null ? null : RepresentationToModel.findScope(store, server, scopeName);
        // The scope must be declared on the resource itself, so a resource with no scopes accepts
        // no ticket.
        if (scope == null || !resource.getScopes().contains(scope)) {
            throw ProtectionService.error(Response.Status.BAD_REQUEST, "invalid_scope", "Scope [" + scopeName + "] is invalid");
        }
        // The requester field is tried before requesterName, each first as a user id and then as a
        // username.
        UserModel requester = user(representation.getRequester() != null ? representation.getRequester() : representation.getRequesterName());
        if (requester == null) {
            throw ProtectionService.error(Response.Status.BAD_REQUEST, "invalid_permission", "Requester does not exists in this server as user.");
        }
        // One ticket per resource, scope and requester, granted or not: a second request is 409
        // even while the first is pending.
        if (tickets(server, scope.getId(), resource.getId(), null, requester.getId(), null).findAny().isPresent()) {
            throw ProtectionService.error(Response.Status.CONFLICT, "invalid_permission", "Permission already exists");
        }
        PermissionTicketEntity ticket = create(store, server, resource, scope, requester.getId());
        // Created with granted true, the ticket is granted at once; otherwise it stays pending
        // with no granted timestamp.
        if (representation.isGranted()) {
            ticket.setGrantedTimestamp(System.currentTimeMillis());
        }
        return Response.ok(ModelToRepresentation.toRepresentation(ticket, session, true)).build();
    }

    /**
     * Builds and persists a pending ticket without checking anything; callers validate first. The
     * owner is copied from the resource, so owner filters follow the resource's owner at creation
     * time.
     */
    public static PermissionTicketEntity create(StoreFactory store, ResourceServerEntity server, ResourceEntity resource,
            ScopeEntity scope, String requester) {
        PermissionTicketEntity ticket = new PermissionTicketEntity();
        ticket.setId(KeycloakModelUtils.generateId());
        ticket.setOwner(resource.getOwner());
        ticket.setRequester(requester);
        ticket.setResource(resource);
        ticket.setScope(scope);
        ticket.setResourceServer(server);
        ticket.setCreatedTimestamp(System.currentTimeMillis());
        store.persist(ticket);
        return ticket;
    }

    /**
     * Id lookup comes first, so a value that is both one user's id and another's username resolves
     * by id. Null gives null.
     */
    private UserModel user(String idOrName) {
        if (idOrName == null) {
            return null;
        }
        RealmModel realm = session.getContext().getRealm();
        UserModel user = session.users().getUserById(realm, idOrName);
        return user != null ? user : session.users().getUserByUsername(realm, idOrName);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response update(PermissionTicketRepresentation representation) {
        ResourceServerEntity server = server();
        PermissionTicketEntity ticket = ticket(server, representation.getId());
        // Granting a pending ticket stamps it; revoking a granted ticket deletes it rather than
        // resetting it; other combinations change nothing, e.g. granted=false on a pending ticket.
        // Other fields of the representation are not applied.
        if (representation.isGranted() && !ticket.isGranted()) {
            ticket.setGrantedTimestamp(System.currentTimeMillis());
        } else if (!representation.isGranted() && ticket.isGranted()) {
            session.getProvider(StoreFactory.class).remove(ticket);
        }
        return Response.noContent().build();
    }

    private PermissionTicketEntity ticket(ResourceServerEntity server, String id) {
        // A ticket of another resource server gets the same 400 as an unknown id, so a server
        // cannot read or change others' tickets.
        PermissionTicketEntity ticket = id == null ? null : session.getProvider(StoreFactory.class).find(PermissionTicketEntity.class, id);
        if (ticket == null || !ticket.getResourceServer().getId().equals(server.getId())) {
            throw ProtectionService.error(Response.Status.BAD_REQUEST, "invalid_ticket", "Ticket with id [" + id + "] does not exist");
        }
        return ticket;
    }

    @DELETE
    @Path("/{id}")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response delete(@PathParam("id") String id) {
        ResourceServerEntity server = server();
        // Removes the ticket whether pending or granted.
        session.getProvider(StoreFactory.class).remove(ticket(server, id));
        return Response.noContent().build();
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response find(@QueryParam("scopeId") String scopeId, @QueryParam("resourceId") String resourceId,
            @QueryParam("owner") String owner, @QueryParam("requester") String requester,
            @QueryParam("granted") Boolean granted, @QueryParam("returnNames") Boolean returnNames,
            @QueryParam("first") Integer firstResult, @QueryParam("max") Integer maxResult) {
        // Loads all the server's tickets, filters and pages in memory; first defaults to 0 and max
        // to unlimited, negatives count as unset. e.g. first=10, max=5 returns the 11th to 15th
        // oldest. Names are returned only when returnNames is exactly true.
        return Response.ok(tickets(server(), scopeId, resourceId, userId(owner), userId(requester), granted)
                .skip(firstResult == null || firstResult < 0 ? 0 : firstResult)
                .limit(maxResult == null || maxResult < 0 ? Long.MAX_VALUE : maxResult)
                .map(ticket -> ModelToRepresentation.toRepresentation(ticket, session, Boolean.TRUE.equals(returnNames)))
                .collect(Collectors.toList())).build();
    }

    /**
     * An unknown user leaves the value as given, so the filter compares the raw text.
     */
    private String userId(String idOrName) {
        UserModel user = user(idOrName);
        return user == null ? idOrName : user.getId();
    }

    /**
     * The tickets of a resource server matching the filters (none when null), oldest first.
     */
    public static Stream<PermissionTicketEntity> tickets(StoreFactory store, ResourceServerEntity server, String scopeId,
            String resourceId, String owner, String requester, Boolean granted) {
        // A null server queries tickets of every server. Results are oldest first; a scopeId
        // filter drops tickets with no scope, and a null filter matches everything.
        return (server == null ? store.query("select t from PermissionTicketEntity t order by t.createdTimestamp", PermissionTicketEntity.class)
                : store.query("select t from PermissionTicketEntity t where t.resourceServer = :server order by t.createdTimestamp",
                        PermissionTicketEntity.class).setParameter("server", server)).getResultStream()
                .filter(t -> scopeId == null || t.getScope() != null && scopeId.equals(t.getScope().getId()))
                .filter(t -> resourceId == null || resourceId.equals(t.getResource().getId()))
                .filter(t -> owner == null || owner.equals(t.getOwner()))
                .filter(t -> requester == null || requester.equals(t.getRequester()))
                .filter(t -> granted == null || granted == t.isGranted());
    }

    private Stream<PermissionTicketEntity> tickets(ResourceServerEntity server, String scopeId, String resourceId,
            String owner, String requester, Boolean granted) {
        return tickets(session.getProvider(StoreFactory.class), server, scopeId, resourceId, owner, requester, granted);
    }

    @GET
    @Path("/count")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getPermissionCount(@QueryParam("scopeId") String scopeId,
            @QueryParam("resourceId") String resourceId, @QueryParam("owner") String owner,
            @QueryParam("requester") String requester, @QueryParam("granted") Boolean granted,
            @QueryParam("returnNames") Boolean returnNames) {
        // Same filters as find without paging; the body is the match count as a JSON number.
        return Response.ok(tickets(server(), scopeId, resourceId, userId(owner), userId(requester), granted).count()).build();
    }
}
