package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.UserProfileMetadata;
import org.keycloak.representations.userprofile.config.UPConfig;

/**
 * User profile configuration of a realm, at /admin/realms/{realm}/users/profile.
 */
public class UserProfileResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public UserProfileResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public UPConfig getConfiguration() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response update(UPConfig config) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/metadata")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public UserProfileMetadata getMetadata() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
