/*
 * Lists the signed-in user's resources and the permission tickets around them, and hands a single
 * owned resource to ResourceService. Owned resources come from a query on the owner id ordered by
 * name. The three ticket views read tickets by owner or requester and granted flag, group them by
 * resource in byResource, and page the resources with page.
 */
package org.keycloak.services.resources.account.resources;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.keycloak.authorization.jpa.entities.PermissionTicketEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.protection.permission.PermissionTicketService;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.services.resources.account.AccountAuth;

/**
 * The UMA resources of the signed-in user at /realms/{realm}/account/resources: owned, shared with the user, shared
 * by the user, and the pending permission requests.
 */
public class ResourcesService extends AbstractResourceService {

    public ResourcesService(KeycloakSession session, AccountAuth auth) {
        super(session, auth);
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getResources(@QueryParam("name") String name, @QueryParam("first") Integer first,
            @QueryParam("max") Integer max) {
        // The name filter is a case-insensitive substring test done after the query, so paging
        // counts only matching resources.
        return Response.ok(page(session.getProvider(StoreFactory.class).query("select r from ResourceEntity r where r.owner = :owner"
                + " order by r.name", ResourceEntity.class).setParameter("owner", auth.getUser().getId()).getResultStream()
                .filter(r -> name == null || r.getName().toLowerCase().contains(name.toLowerCase())), first, max)
                .map(r -> new Resource(r, session)).collect(Collectors.toList())).build();
    }

    private static <T> Stream<T> page(Stream<T> stream, Integer first, Integer max) {
        // A null or negative first starts at 0, and a null or negative max means no limit; e.g.
        // first=-3, max=-1 returns the whole stream, and first=2, max=1 returns the third item.
        return stream.skip(first == null || first < 0 ? 0 : first).limit(max == null || max < 0 ? Long.MAX_VALUE : max);
    }

    // the resources of the tickets, each with the users (requesters, or owners with owners) of its tickets
    private List<Resource> byResource(Stream<PermissionTicketEntity> tickets, boolean owners, String name, Integer first, Integer max) {
        Map<ResourceEntity, List<PermissionTicketEntity>> grouped = tickets.collect(Collectors.groupingBy(
                PermissionTicketEntity::getResource, java.util.LinkedHashMap::new, Collectors.toList()));
        // Paging counts resources, not tickets: a resource with five tickets is one item.
        return page(grouped.entrySet().stream().filter(e -> name == null || e.getKey().getName().toLowerCase().contains(name.toLowerCase())),
                first, max).map(e -> {
                    Resource resource = new Resource(e.getKey(), session);
                    resource.setPermissions(permissions(e.getValue(), owners));
                    return resource;
                }).collect(Collectors.toList());
    }

    private Stream<PermissionTicketEntity> tickets(String owner, String requester, Boolean granted) {
        return PermissionTicketService.tickets(session.getProvider(StoreFactory.class), null, null, null, owner, requester, granted);
    }

    @GET
    @Path("/shared-with-others")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getSharedWithOthers(@QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        // Granted tickets the user owns, with the requesters each resource is shared with.
        return Response.ok(byResource(tickets(auth.getUser().getId(), null, true), false, null, first, max)).build();
    }

    @GET
    @Path("/shared-with-me")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getSharedWithMe(@QueryParam("name") String name, @QueryParam("first") Integer first,
            @QueryParam("max") Integer max) {
        // Granted tickets the user requested, each resource listed with its owner.
        return Response.ok(byResource(tickets(null, auth.getUser().getId(), true), true, name, first, max)).build();
    }

    @GET
    @Path("/pending-requests")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getPendingRequests() {
        // Tickets the user requested that are not yet granted, with their owners, and no name
        // filter or paging.
        return Response.ok(byResource(tickets(null, auth.getUser().getId(), false), true, null, null, null)).build();
    }

    /**
     * Has no HTTP method, so it locates the sub-resource for paths below /{id}; a missing resource
     * and one owned by another user both give 404 resource_not_found.
     */
    @Path("/{id}")
    public Object getResource(@PathParam("id") String id) {
        ResourceEntity resource = session.getProvider(StoreFactory.class).find(ResourceEntity.class, id);
        if (resource == null || !resource.getOwner().equals(auth.getUser().getId())) {
            throw new NotFoundException("resource_not_found");
        }
        return new ResourceService(session, auth, resource);
    }
}
