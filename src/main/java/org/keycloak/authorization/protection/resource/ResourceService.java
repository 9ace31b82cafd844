/*
 * Serves registration, lookup, update, removal and search of the resources of the caller's
 * resource server. Each endpoint starts with server(), which authenticates the request and
 * resolves its resource server; the single-resource endpoints then load the entity through
 * resource(), which answers 404 for resources of other servers. Writes go through save, which
 * turns model errors into HTTP errors, and responses are built by toRepresentation, which copies
 * the general resource representation into the UMA form.
 */
package org.keycloak.authorization.protection.resource;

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

import java.util.stream.Collectors;

import org.keycloak.authorization.admin.ResourceSetService;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.protection.ProtectionService;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.authorization.ResourceRepresentation;

/**
 * The resource registration endpoint (/authz/protection/resource_set): the resources of a resource server.
 */
public class ResourceService {

    private final KeycloakSession session;

    public ResourceService(KeycloakSession session) {
        this.session = session;
    }

    /**
     * Called first by every endpoint, so authentication happens before any id or body is looked
     * at.
     */
    private ResourceServerEntity server() {
        return ProtectionService.resourceServer(session, ProtectionService.authenticate(session, false));
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response create(UmaResourceRepresentation resource) {
        ResourceServerEntity server = server();
        // Clears any id the client sent, so a client-supplied id never reaches save.
        resource.setId(null);
        // Answers 201 with the stored resource in the body, whereas update and delete answer 204
        // with none.
        return Response.status(Response.Status.CREATED).entity(toRepresentation(save(resource, server, null))).build();
    }

    /**
     * ModelDuplicateException becomes 409 conflict and any other ModelException becomes 400
     * invalid_request, both with the exception message; existing is null for create and the loaded
     * entity for update.
     */
    private ResourceEntity save(ResourceRepresentation resource, ResourceServerEntity server, ResourceEntity existing) {
        try {
            return RepresentationToModel.toModel(resource, server, session, existing);
        } catch (ModelDuplicateException e) {
            throw ProtectionService.error(Response.Status.CONFLICT, "conflict", e.getMessage());
        } catch (ModelException e) {
            throw ProtectionService.error(Response.Status.BAD_REQUEST, "invalid_request", e.getMessage());
        }
    }

    /**
     * Only the fields copied here reach the response; any other field of the general
     * representation is left out.
     */
    private UmaResourceRepresentation toRepresentation(ResourceEntity resource) {
        ResourceRepresentation rep = ModelToRepresentation.toRepresentation(resource, session);
        UmaResourceRepresentation uma = new UmaResourceRepresentation();
        uma.setId(rep.getId());
        uma.setName(rep.getName());
        uma.setDisplayName(rep.getDisplayName());
        uma.setUris(rep.getUris());
        uma.setType(rep.getType());
        uma.setScopes(rep.getScopes());
        uma.setIconUri(rep.getIconUri());
        uma.setOwner(rep.getOwner());
        uma.setOwnerManagedAccess(rep.getOwnerManagedAccess());
        uma.setAttributes(rep.getAttributes());
        return uma;
    }

    /**
     * A missing resource and one belonging to another resource server both give the same 404.
     */
    private ResourceEntity resource(ResourceServerEntity server, String id) {
        ResourceEntity resource = session.getProvider(StoreFactory.class).find(ResourceEntity.class, id);
        if (resource == null || !resource.getResourceServer().equals(server.getId())) {
            throw ProtectionService.error(Response.Status.NOT_FOUND, "not_found", "Resource set with id [" + id + "] not found");
        }
        return resource;
    }

    @PUT
    @Path("/{id}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response update(@PathParam("id") String id, ResourceRepresentation resource) {
        ResourceServerEntity server = server();
        // The resource is loaded before save, so an unknown or foreign id answers 404 before the
        // body is used.
        save(resource, server, resource(server, id));
        return Response.noContent().build();
    }

    @DELETE
    @Path("/{id}")
    public Response delete(@PathParam("id") String id) {
        ResourceServerEntity server = server();
        // Removal is left to ResourceSetService once the 404 check has passed.
        ResourceSetService.remove(session.getProvider(StoreFactory.class), resource(server, id));
        return Response.noContent().build();
    }

    @GET
    @Path("/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response findById(@PathParam("id") String id) {
        return Response.ok(toRepresentation(resource(server(), id))).build();
    }

    /**
     * The ids of the matching resources, or the resources themselves with {@code deep=true}.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response find(@QueryParam("_id") String id, @QueryParam("name") String name, @QueryParam("uri") String uri,
            @QueryParam("owner") String owner, @QueryParam("type") String type, @QueryParam("scope") String scope,
            @QueryParam("matchingUri") Boolean matchingUri, @QueryParam("exactName") Boolean exactName,
            @QueryParam("deep") Boolean deep, @QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResult) {
        ResourceServerEntity server = server();
        // exactName and deep count as false when absent, and the filter and paging values go to
        // ResourceSetService.search as received; with deep the list holds representations,
        // otherwise plain id strings such as ["r1", "r2"].
        return Response.ok(ResourceSetService.search(session, server, id, name, uri, owner, type, scope,
                Boolean.TRUE.equals(exactName), firstResult, maxResult)
                .map(resource -> Boolean.TRUE.equals(deep) ? toRepresentation(resource) : resource.getId())
                .collect(Collectors.toList())).build();
    }
}
