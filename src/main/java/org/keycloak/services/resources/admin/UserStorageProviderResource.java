package org.keycloak.services.resources.admin;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.Map;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.storage.user.SynchronizationResult;

/**
 * Synchronization actions of user storage providers, at /admin/realms/{realm}/user-storage.
 */
public class UserStorageProviderResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public UserStorageProviderResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @Path("/{id}/name")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> getSimpleName(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{id}/remove-imported-users")
    @POST
    public void removeImportedUsers(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{id}/sync")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public SynchronizationResult syncUsers(@PathParam("id") String id, @QueryParam("action") String action) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{id}/unlink-users")
    @POST
    public void unlinkUsers(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{parentId}/mappers/{id}/sync")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public SynchronizationResult syncMapperData(@PathParam("parentId") String parentId,
            @PathParam("id") String mapperId, @QueryParam("direction") String direction) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
