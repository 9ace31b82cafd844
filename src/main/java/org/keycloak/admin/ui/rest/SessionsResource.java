package org.keycloak.admin.ui.rest;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.stream.Stream;

import org.keycloak.admin.ui.rest.model.SessionRepresentation;
import org.keycloak.admin.ui.rest.model.SessionType;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * User sessions of a realm or client, at .../ui-ext/sessions.
 */
public class SessionsResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public SessionsResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<SessionRepresentation> realmSessions(@QueryParam("type") @DefaultValue("ALL") SessionType type,
            @QueryParam("search") @DefaultValue("") String search, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("10") int max) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/client")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<SessionRepresentation> clientSessions(@QueryParam("clientId") String clientId,
            @QueryParam("type") @DefaultValue("ALL") SessionType type,
            @QueryParam("search") @DefaultValue("") String search, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("10") int max) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
