package org.keycloak.services.resources.account;

import java.util.Collection;
import java.util.stream.Stream;

import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.account.DeviceRepresentation;
import org.keycloak.representations.account.SessionRepresentation;

/**
 * The sessions and devices of the signed-in user at /realms/{realm}/account/sessions.
 */
public class SessionResource {

    private final KeycloakSession session;

    public SessionResource(KeycloakSession session) {
        this.session = session;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<SessionRepresentation> toRepresentation() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/devices")
    @Produces(MediaType.APPLICATION_JSON)
    public Collection<DeviceRepresentation> devices() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    public Response logout(@QueryParam("current") boolean removeCurrent) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @DELETE
    @Path("/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response logout(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
