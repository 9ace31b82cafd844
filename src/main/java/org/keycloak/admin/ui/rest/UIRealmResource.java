package org.keycloak.admin.ui.rest;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.admin.ui.rest.model.UIRealmInfo;
import org.keycloak.admin.ui.rest.model.UIRealmRepresentation;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * The realm as the admin console edits it, at /admin/realms/{realm}/ui-ext.
 */
public class UIRealmResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public UIRealmResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateRealm(UIRealmRepresentation rep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/info")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public UIRealmInfo getInfo() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
