package org.keycloak.admin.ui.rest;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.stream.Stream;

import org.keycloak.admin.ui.rest.model.BruteUser;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * Users with their brute force status, at .../ui-ext/brute-force-user.
 */
public class BruteForceUsersResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public BruteForceUsersResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<BruteUser> searchUser(@QueryParam("search") String search, @QueryParam("lastName") String last,
            @QueryParam("firstName") String first, @QueryParam("email") String email,
            @QueryParam("username") String username, @QueryParam("emailVerified") Boolean emailVerified,
            @QueryParam("idpAlias") String idpAlias, @QueryParam("idpUserId") String idpUserId,
            @QueryParam("first") Integer firstResult, @QueryParam("max") Integer maxResults,
            @QueryParam("enabled") Boolean enabled, @QueryParam("briefRepresentation") Boolean briefRepresentation,
            @QueryParam("exact") Boolean exact, @QueryParam("q") String searchQuery) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
