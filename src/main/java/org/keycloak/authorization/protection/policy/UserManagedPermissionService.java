package org.keycloak.authorization.protection.policy;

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
import org.keycloak.representations.idm.authorization.UmaPermissionRepresentation;

/**
 * The policy API (/authz/protection/uma-policy): permissions that resource owners grant on their resources.
 */
public class UserManagedPermissionService {

    private final KeycloakSession session;

    public UserManagedPermissionService(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Path("/{resourceId}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response create(@PathParam("resourceId") String resourceId, UmaPermissionRepresentation representation) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @PUT
    @Path("/{policyId}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response update(@PathParam("policyId") String policyId, String payload) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @DELETE
    @Path("/{policyId}")
    public Response delete(@PathParam("policyId") String policyId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/{policyId}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response findById(@PathParam("policyId") String policyId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response find(@QueryParam("name") String name, @QueryParam("resource") String resource,
            @QueryParam("scope") String scope, @QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResult) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
