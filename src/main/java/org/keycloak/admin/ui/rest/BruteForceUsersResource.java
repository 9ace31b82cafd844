/*
 * Lists users for the admin console together with their brute force status. searchUser builds a
 * UsersResource from the same session, realm and permission evaluator and passes every query
 * parameter to its getUsers unchanged, so search, paging and access checks are the ones that
 * resource applies. Each returned representation is copied into a BruteUser. When the realm has
 * brute force protection on, the copy also gets the map from AttackDetectionResource.status for
 * that user.
 */
package org.keycloak.admin.ui.rest;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import java.util.stream.Stream;

import org.keycloak.admin.ui.rest.model.BruteUser;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.services.resources.admin.AttackDetectionResource;
import org.keycloak.services.resources.admin.UsersResource;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.util.JsonSerialization;

/**
 * Users with their brute force status, at .../ui-ext/brute-force-user: the users that GET .../users finds with the
 * same parameters, each with the status that .../attack-detection/brute-force/users/{id} gives when the realm has
 * brute force detection on.
 */
public class BruteForceUsersResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public BruteForceUsersResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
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
        boolean protectedRealm = realm.isBruteForceProtected();
        // The toList at the end consumes the whole stream inside this call, so every conversion
        // and status lookup runs here rather than while the response is being written.
        return new UsersResource(session, realm, auth).getUsers(search, last, first, email, username, emailVerified,
                idpAlias, idpUserId, firstResult, maxResults, enabled, briefRepresentation, exact, searchQuery)
                .map(rep -> {
                    // Jackson copies each property of the UserRepresentation into the BruteUser
                    // subclass, so the result has the same fields plus bruteForceStatus.
                    BruteUser user = JsonSerialization.mapper.convertValue(rep, BruteUser.class);
                    if (protectedRealm) {
                        // The user is fetched again by id because status takes the model as well
                        // as the id. Without protection, bruteForceStatus stays null.
                        user.setBruteForceStatus(AttackDetectionResource.status(session, realm,
                                session.users().getUserById(realm, rep.getId()), rep.getId()));
                    }
                    return user;
                })
                .toList().stream();
    }
}
