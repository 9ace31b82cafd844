/*
 * Serves the resources of one client's resource server: search, create, read, update and delete,
 * plus a resource's attributes, scopes and the permissions that apply to it. The store and the
 * server are resolved once in the constructor. resource(id) is the shared lookup, so every
 * /{resource-id} path answers 404 for unknown ids and for resources of another server. search
 * builds one JPQL query from the non-null filters, and remove clears tickets and policy links
 * before deleting; both are public static and work only from their arguments. Writes check manage
 * rights first.
 */
package org.keycloak.authorization.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import jakarta.persistence.TypedQuery;

import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.policy.evaluation.DefaultPolicyEvaluator;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.authorization.ResourceRepresentation;
import org.keycloak.services.resources.admin.AdminResponses;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Resources of a resource server, at .../authz/resource-server/resource.
 */
public class ResourceSetService {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    private final ClientModel client;
    private final ResourceServerEntity server;
    private final StoreFactory store;

    public ResourceSetService(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth, ClientModel client) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.client = client;
        this.store = session.getProvider(StoreFactory.class);
        this.server = store.findResourceServer(client.getId());
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response find(@QueryParam("_id") String id, @QueryParam("name") String name, @QueryParam("uri") String uri,
            @QueryParam("owner") String owner, @QueryParam("type") String type, @QueryParam("scope") String scope,
            @QueryParam("matchingUri") Boolean matchingUri, @QueryParam("exactName") Boolean exactName,
            @QueryParam("deep") Boolean deep, @QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResult) {
        return Response.ok(search(session, server, id, name, uri, owner, type, scope, Boolean.TRUE.equals(exactName),
                firstResult, maxResult == null ? 100 : maxResult)
                .map(resource -> ModelToRepresentation.toRepresentation(resource, session)).collect(Collectors.toList())).build();
    }

    /**
     * The resources of a resource server matching the given filters (name in part, ignoring case, unless exact;
     * owner by id or username; scope by name), by name.
     */
    public static Stream<ResourceEntity> search(KeycloakSession session, ResourceServerEntity server, String id, String name,
            String uri, String owner, String type, String scope, boolean exactName, Integer first, Integer max) {
        // Each non-null filter adds an and-clause and puts its value in params, to be bound by
        // name below, so values never enter the query text.
        StringBuilder jpql = new StringBuilder("select distinct r from ResourceEntity r where r.resourceServer = :server");
        Map<String, Object> params = new HashMap<>();
        params.put("server", server.getId());
        if (id != null) {
            jpql.append(" and r.id = :id");
            params.put("id", id);
        }
        if (name != null) {
            // For example, name "Door" becomes lower(r.name) like "%door%" and matches "Front
            // door"; with exactName the name is bound as given.
            jpql.append(exactName ? " and r.name = :name" : " and lower(r.name) like :name");
            params.put("name", exactName ? name : "%" + name.toLowerCase() + "%");
        }
        if (uri != null) {
            jpql.append(" and :uri member of r.uris");
            params.put("uri", uri);
        }
        // The owner value is tried as a username in the session context's realm, then as a client
        // id there, and is otherwise used as a raw id. For example, owner=web-app with no such
        // user but a client of that client id binds that client's internal id.
        if (owner != null) {
            RealmModel realm = session.getContext().getRealm();
            UserModel user = session.users().getUserByUsername(realm, owner);
            ClientModel client = realm.getClientByClientId(owner);
            jpql.append(" and r.owner = :owner");
            params.put("owner", user != null ? user.getId() : client != null ? client.getId() : owner);
        }
        if (type != null) {
            jpql.append(" and r.type = :type");
            params.put("type", type);
        }
        if (scope != null) {
            // The exists subquery matches by scope name without joining scopes in the outer query,
            // so a resource with several scopes is not repeated.
            jpql.append(" and exists (select s from ResourceEntity r2 join r2.scopes s where r2 = r and s.name = :scope)");
            params.put("scope", scope);
        }
        TypedQuery<ResourceEntity> query = session.getProvider(StoreFactory.class)
                .query(jpql.append(" order by r.name").toString(), ResourceEntity.class);
        params.forEach(query::setParameter);
        // A null or negative first or max leaves the query without an offset or limit.
        if (first != null && first >= 0) {
            query.setFirstResult(first);
        }
        if (max != null && max >= 0) {
            query.setMaxResults(max);
        }
        return query.getResultStream();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createPost(ResourceRepresentation resource) {
        AuthorizationService.requireManage(auth, client);
        if (resource == null) {
            throw AdminResponses.badRequest("Invalid resource");
        }
        ResourceEntity created = save(resource, null);
        return Response.status(Response.Status.CREATED).entity(ModelToRepresentation.toRepresentation(created, session)).build();
    }

    /**
     * createPost passes null for existing, and update passes the looked-up resource. A duplicate
     * becomes an exists answer, and other model errors a bad request with the exception message.
     */
    private ResourceEntity save(ResourceRepresentation resource, ResourceEntity existing) {
        try {
            return RepresentationToModel.toModel(resource, server, session, existing);
        } catch (ModelDuplicateException e) {
            throw AdminResponses.exists(e.getMessage());
        } catch (ModelException e) {
            throw AdminResponses.badRequest(e.getMessage());
        }
    }

    @Path("/search")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response find(@QueryParam("name") String name) {
        return search(session, server, null, name, null, null, null, null, true, null, null).findFirst()
                .map(resource -> Response.ok(ModelToRepresentation.toRepresentation(resource, session)).build())
                .orElse(Response.noContent().build());
    }

    @Path("/{resource-id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response findById(@PathParam("resource-id") String id) {
        return Response.ok(ModelToRepresentation.toRepresentation(resource(id), session)).build();
    }

    /**
     * Compares the resource's server with this server's id, so an id from another resource server
     * gets the same 404 as an unknown one.
     */
    private ResourceEntity resource(String id) {
        ResourceEntity resource = store.find(ResourceEntity.class, id);
        if (resource == null || !resource.getResourceServer().equals(server.getId())) {
            throw new NotFoundException("Resource not found");
        }
        return resource;
    }

    @Path("/{resource-id}")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response update(@PathParam("resource-id") String id, ResourceRepresentation resource) {
        // The manage check runs before the lookup, so rights are checked even for unknown ids;
        // success answers 204 with no body.
        AuthorizationService.requireManage(auth, client);
        save(resource, resource(id));
        return Response.noContent().build();
    }

    @Path("/{resource-id}")
    @DELETE
    public Response delete(@PathParam("resource-id") String id) {
        AuthorizationService.requireManage(auth, client);
        // Goes through the static remove, so tickets and policy links are cleared before the
        // resource goes.
        remove(store, resource(id));
        return Response.noContent().build();
    }

    /**
     * Removes a resource with its permission tickets, out of the policies that name it; the user-managed (uma)
     * permissions of the resource go with it.
     */
    public static void remove(StoreFactory store, ResourceEntity resource) {
        // Tickets go first, then policy links, then the resource itself, so no ticket or listing
        // policy still points at it when it is removed.
        store.query("select t from org.keycloak.authorization.jpa.entities.PermissionTicketEntity t where t.resource = :resource",
                Object.class).setParameter("resource", resource).getResultList().forEach(store::remove);
        for (PolicyEntity policy : store.query("select p from PolicyEntity p where :resource member of p.resources",
                PolicyEntity.class).setParameter("resource", resource).getResultList()) {
            // Every policy loses the link, but only uma policies are deleted. For example, a
            // resource permission naming this and one other resource keeps the other, and one
            // naming only this resource stays with none.
            policy.getResources().remove(resource);
            if ("uma".equals(policy.getType())) {
                store.remove(policy);
            }
        }
        store.remove(resource);
    }

    @Path("/{resource-id}/attributes")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAttributes(@PathParam("resource-id") String id) {
        // Builds the full representation only to return its attributes map.
        return Response.ok(ModelToRepresentation.toRepresentation(resource(id), session).getAttributes()).build();
    }

    @Path("/{resource-id}/permissions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getPermissions(@PathParam("resource-id") String id) {
        ResourceEntity resource = resource(id);
        // Permissions come from DefaultPolicyEvaluator.permissionsOf for the resource and all its
        // scopes, and are returned in that order.
        List<PolicyEntity> permissions = DefaultPolicyEvaluator.permissionsOf(store, server, resource, resource.getScopes());
        List<Object> reps = new ArrayList<>();
        permissions.forEach(p -> reps.add(ModelToRepresentation.toRepresentation(p, false)));
        return Response.ok(reps).build();
    }

    @Path("/{resource-id}/scopes")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getScopes(@PathParam("resource-id") String id) {
        // Each scope is rendered on its own, in the order getScopes yields.
        return Response.ok(resource(id).getScopes().stream().map(ModelToRepresentation::toRepresentation)
                .collect(Collectors.toList())).build();
    }
}
