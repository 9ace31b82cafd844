package org.keycloak.authorization.protection.permission;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.idm.authorization.PermissionTicketRepresentation;

/**
 * The permission tickets of a resource server (/authz/protection/permission/ticket): requests and grants of access
 * to resources owned by users.
 */
public class PermissionTicketService {

    private final KeycloakSession session;

    public PermissionTicketService(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response create(PermissionTicketRepresentation representation) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response update(PermissionTicketRepresentation representation) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @DELETE
    @Path("/{id}")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response delete(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response find(@QueryParam("scopeId") String scopeId, @QueryParam("resourceId") String resourceId,
            @QueryParam("owner") String owner, @QueryParam("requester") String requester,
            @QueryParam("granted") Boolean granted, @QueryParam("returnNames") Boolean returnNames,
            @QueryParam("first") Integer firstResult, @QueryParam("max") Integer maxResult) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/count")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getPermissionCount(@QueryParam("scopeId") String scopeId,
            @QueryParam("resourceId") String resourceId, @QueryParam("owner") String owner,
            @QueryParam("requester") String requester, @QueryParam("granted") Boolean granted,
            @QueryParam("returnNames") Boolean returnNames) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
