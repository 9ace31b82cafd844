package org.keycloak.services.resources.admin;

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

import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.IdentityProviderMapperRepresentation;
import org.keycloak.representations.idm.IdentityProviderMapperTypeRepresentation;
import org.keycloak.representations.idm.IdentityProviderRepresentation;
import org.keycloak.representations.idm.ManagementPermissionReference;

/**
 * One identity provider and its mappers, at /admin/realms/{realm}/identity-provider/instances/{alias}.
 */
public class IdentityProviderResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public IdentityProviderResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public IdentityProviderRepresentation getIdentityProvider() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response update(IdentityProviderRepresentation providerRep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @DELETE
    public Response delete() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/export")
    @GET
    public Response export(@QueryParam("format") String format) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/management/permissions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference getManagementPermissions() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/management/permissions")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference setManagementPermissionsEnabled(ManagementPermissionReference ref) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/mapper-types")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, IdentityProviderMapperTypeRepresentation> getMapperTypes() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/mappers")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<IdentityProviderMapperRepresentation> getMappers() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/mappers")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response addMapper(IdentityProviderMapperRepresentation mapper) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/mappers/{id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public IdentityProviderMapperRepresentation getMapperById(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/mappers/{id}")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void update(@PathParam("id") String id, IdentityProviderMapperRepresentation rep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/mappers/{id}")
    @DELETE
    public void delete(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/reload-keys")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public boolean reloadKeys() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
