/*
 * Serves admin REST calls that list, search, create, rename, delete and inspect the scopes of the
 * one resource server tied to the client given at construction. The constructor resolves the
 * StoreFactory and that server once, and every JPA query then filters on it. Each handler that
 * takes a scope id goes through scope(id), which turns a missing id or one owned by another server
 * into a 404. Create, update and delete call the manage check first. Delete first detaches the
 * scope from the resources, policies and tickets that refer to it, and only then removes the scope
 * row.
 */
package org.keycloak.authorization.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import jakarta.persistence.TypedQuery;

import org.keycloak.authorization.jpa.entities.PermissionTicketEntity;
import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.jpa.entities.ScopeEntity;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.authorization.ResourceRepresentation;
import org.keycloak.representations.idm.authorization.ScopeRepresentation;
import org.keycloak.services.resources.admin.AdminResponses;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Scopes of a resource server, at .../authz/resource-server/scope.
 */
public class ScopeService {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    private final ClientModel client;
    /**
     * Obtained from the session in the constructor; every query and lookup in this class goes
     * through it.
     */
    private final StoreFactory store;
    /**
     * Resolved once from the client id; it bounds every query and is the owner that scope(id)
     * checks against.
     */
    private final ResourceServerEntity server;

    public ScopeService(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth, ClientModel client) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.client = client;
        this.store = session.getProvider(StoreFactory.class);
        this.server = store.findResourceServer(client.getId());
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ScopeRepresentation> findAll(@QueryParam("scopeId") String id, @QueryParam("name") String name,
            @QueryParam("first") Integer firstResult, @QueryParam("max") Integer maxResult) {
        // The filter clauses are appended only for non-null filters, and the setParameter calls
        // below must use the same conditions, or the query gets an unbound or undeclared
        // parameter. Example: id null and name "Read" give "... where s.resourceServer = :server
        // and lower(s.name) like :name order by s.name". Sorting by name keeps the first/max pages
        // stable between calls.
        TypedQuery<ScopeEntity> query = store.query("select s from ScopeEntity s where s.resourceServer = :server"
                + (id != null ? " and s.id = :id" : "") + (name != null ? " and lower(s.name) like :name" : "")
                + " order by s.name", ScopeEntity.class).setParameter("server", server);
        if (id != null) {
            query.setParameter("id", id);
        }
        if (name != null) {
            // Matches any substring with no regard to case: "Read" becomes "%read%", which matches
            // a stored "user:read" because the stored name is also lowercased in the query.
            query.setParameter("name", "%" + name.toLowerCase() + "%");
        }
        // A null or negative offset becomes 0; for example first=-5 starts at the first row.
        query.setFirstResult(firstResult == null || firstResult < 0 ? 0 : firstResult);
        // Only a null or negative max falls back to 100 rows; a max of 0 is passed on as it is.
        query.setMaxResults(maxResult == null || maxResult < 0 ? 100 : maxResult);
        // The whole page is loaded into a list before it is mapped, so the returned stream does
        // not read from the query lazily.
        return query.getResultList().stream().map(ModelToRepresentation::toRepresentation);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response create(ScopeRepresentation scope) {
        // Runs before the body is validated and before any lookup.
        AuthorizationService.requireManage(auth, client);
        // Rejects a missing body, a missing name, and a name made only of whitespace such as "  ",
        // since isBlank is true for those.
        if (scope == null || scope.getName() == null || scope.getName().isBlank()) {
            throw AdminResponses.badRequest("Scope name is required");
        }
        // Scope names must be unique within this resource server; the check uses the name exactly
        // as sent.
        if (RepresentationToModel.findScope(store, server, scope.getName()) != null) {
            throw AdminResponses.exists("Scope with name [" + scope.getName() + "] already exists");
        }
        // Clears any id sent in the body, so toModel never receives an id chosen by the caller.
        scope.setId(null);
        ScopeEntity created = RepresentationToModel.toModel(scope, server, store);
        // Answers 201 with the representation of the stored entity, not an echo of the request
        // body.
        return Response.status(Response.Status.CREATED).entity(ModelToRepresentation.toRepresentation(created)).build();
    }

    @Path("/search")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response find(@QueryParam("name") String name) {
        // A missing name gives 204 without a lookup.
        ScopeEntity scope = name == null ? null : RepresentationToModel.findScope(store, server, name);
        // Any difference between the found name and the requested one, even letter case ("read"
        // against a stored "Read"), also gives 204 instead of a match.
        return scope == null || !scope.getName().equals(name) ? Response.noContent().build()
                : Response.ok(ModelToRepresentation.toRepresentation(scope)).build();
    }

    @Path("/{scope-id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response findById(@PathParam("scope-id") String id) {
        // A missing scope, or one owned by another server, ends in the NotFoundException thrown by
        // scope(id).
        return Response.ok(ModelToRepresentation.toRepresentation(scope(id))).build();
    }

    @Path("/{scope-id}")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response update(@PathParam("scope-id") String id, ScopeRepresentation scope) {
        AuthorizationService.requireManage(auth, client);
        // The id is resolved and checked against this server before any field is changed.
        ScopeEntity entity = scope(id);
        // The uniqueness check runs only when the name actually changes, so sending the scope's
        // current name back does not collide with the scope itself. A null name leaves the name as
        // it is.
        if (scope.getName() != null && !scope.getName().equals(entity.getName())) {
            if (RepresentationToModel.findScope(store, server, scope.getName()) != null) {
                throw AdminResponses.exists("Scope with name [" + scope.getName() + "] already exists");
            }
            entity.setName(scope.getName());
        }
        // Unlike the name, the display name and icon URI are always overwritten, so leaving them
        // out of the body sets them to null.
        entity.setDisplayName(scope.getDisplayName());
        entity.setIconUri(scope.getIconUri());
        // The changes are made on the entity loaded by scope(id); the response is 204 with no
        // body.
        return Response.noContent().build();
    }

    @Path("/{scope-id}")
    @DELETE
    public Response delete(@PathParam("scope-id") String id) {
        AuthorizationService.requireManage(auth, client);
        ScopeEntity scope = scope(id);
        // Removing the scope from the owning collections of resources and policies deletes its
        // rows in the RESOURCE_SCOPE and SCOPE_POLICY join tables. This runs before the scope
        // itself is removed, so no join row still points at it.
        resources(scope).forEach(resource -> resource.getScopes().remove(scope));
        policies(scope).forEach(policy -> policy.getScopes().remove(scope));
        // Tickets hold the scope as a SCOPE_ID foreign key, so they are deleted outright rather
        // than detached.
        store.query("select t from PermissionTicketEntity t where t.scope = :scope", PermissionTicketEntity.class)
                .setParameter("scope", scope).getResultList().forEach(store::remove);
        // The scope is removed last, after every reference to it shown above has been cleared.
        store.remove(scope);
        return Response.noContent().build();
    }

    @Path("/{scope-id}/permissions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getPermissions(@PathParam("scope-id") String id) {
        // Lists every policy whose scopes collection contains this scope, each converted with the
        // flag false, as one JSON array.
        return Response.ok(policies(scope(id)).stream().map(policy -> ModelToRepresentation.toRepresentation(policy, false))
                .collect(Collectors.toList())).build();
    }

    @Path("/{scope-id}/resources")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getResources(@PathParam("scope-id") String id) {
        // Each resource is reduced to its id and name; all other fields of the representation are
        // left unset.
        return Response.ok(resources(scope(id)).stream().map(resource -> {
            ResourceRepresentation rep = new ResourceRepresentation();
            rep.setId(resource.getId());
            rep.setName(resource.getName());
            return rep;
        }).collect(Collectors.toList())).build();
    }

    /**
     * Loads a scope by primary key and accepts it only if it belongs to this service's resource
     * server. An id that exists under another server gets the same 404 as an id that does not
     * exist.
     */
    private ScopeEntity scope(String id) {
        ScopeEntity scope = store.find(ScopeEntity.class, id);
        if (scope == null || !scope.getResourceServer().getId().equals(server.getId())) {
            throw new NotFoundException("Scope not found");
        }
        return scope;
    }

    /**
     * Returns every resource whose RESOURCE_SCOPE collection contains the scope, with no paging.
     */
    private List<ResourceEntity> resources(ScopeEntity scope) {
        return store.query("select r from ResourceEntity r where :scope member of r.scopes", ResourceEntity.class)
                .setParameter("scope", scope).getResultList();
    }

    /**
     * Returns every policy whose SCOPE_POLICY collection contains the scope, with no paging.
     */
    private List<PolicyEntity> policies(ScopeEntity scope) {
        return store.query("select p from PolicyEntity p where :scope member of p.scopes", PolicyEntity.class)
                .setParameter("scope", scope).getResultList();
    }
}
