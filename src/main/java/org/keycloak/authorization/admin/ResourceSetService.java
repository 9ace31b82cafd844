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
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.authorization.ResourceRepresentation;

/**
 * Resources of a resource server, at .../authz/resource-server/resource.
 */
public class ResourceSetService {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final ClientModel client;

    public ResourceSetService(KeycloakSession session, RealmModel realm, ClientModel client) {
        this.session = session;
        this.realm = realm;
        this.client = client;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response find(@QueryParam("_id") String id, @QueryParam("name") String name, @QueryParam("uri") String uri,
            @QueryParam("owner") String owner, @QueryParam("type") String type, @QueryParam("scope") String scope,
            @QueryParam("matchingUri") Boolean matchingUri, @QueryParam("exactName") Boolean exactName,
            @QueryParam("deep") Boolean deep, @QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResult) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createPost(ResourceRepresentation resource) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/search")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response find(@QueryParam("name") String name) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{resource-id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response findById(@PathParam("resource-id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{resource-id}")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response update(@PathParam("resource-id") String id, ResourceRepresentation resource) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{resource-id}")
    @DELETE
    public Response delete(@PathParam("resource-id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{resource-id}/attributes")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAttributes(@PathParam("resource-id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{resource-id}/permissions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getPermissions(@PathParam("resource-id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{resource-id}/scopes")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getScopes(@PathParam("resource-id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
