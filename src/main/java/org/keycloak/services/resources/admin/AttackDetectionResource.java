package org.keycloak.services.resources.admin;

import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.Map;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * Brute force detection state of the users of a realm, at /admin/realms/{realm}/attack-detection.
 */
public class AttackDetectionResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public AttackDetectionResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @Path("/brute-force/users")
    @DELETE
    public void clearAllBruteForce() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/brute-force/users/{userId}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> bruteForceUserStatus(@PathParam("userId") String userId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/brute-force/users/{userId}")
    @DELETE
    public void clearBruteForceForUser(@PathParam("userId") String userId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
