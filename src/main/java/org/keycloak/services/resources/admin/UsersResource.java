package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.stream.Stream;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.UserRepresentation;

/**
 * The users of a realm, at /admin/realms/{realm}/users.
 */
public class UsersResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public UsersResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<UserRepresentation> getUsers(@QueryParam("search") String search, @QueryParam("lastName") String last,
            @QueryParam("firstName") String first, @QueryParam("email") String email,
            @QueryParam("username") String username, @QueryParam("emailVerified") Boolean emailVerified,
            @QueryParam("idpAlias") String idpAlias, @QueryParam("idpUserId") String idpUserId,
            @QueryParam("first") Integer firstResult, @QueryParam("max") Integer maxResults,
            @QueryParam("enabled") Boolean enabled, @QueryParam("briefRepresentation") Boolean briefRepresentation,
            @QueryParam("exact") Boolean exact, @QueryParam("q") String searchQuery) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createUser(UserRepresentation rep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/count")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Integer getUsersCount(@QueryParam("search") String search, @QueryParam("lastName") String last,
            @QueryParam("firstName") String first, @QueryParam("email") String email,
            @QueryParam("username") String username, @QueryParam("emailVerified") Boolean emailVerified,
            @QueryParam("idpAlias") String idpAlias, @QueryParam("idpUserId") String idpUserId,
            @QueryParam("enabled") Boolean enabled, @QueryParam("exact") Boolean exact,
            @QueryParam("q") String searchQuery) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/profile")
    public UserProfileResource userProfile() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{user-id}")
    public UserResource user(@PathParam("user-id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
