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
import org.keycloak.representations.idm.ClientRepresentation;

/**
 * The clients of a realm, at /admin/realms/{realm}/clients.
 */
public class ClientsResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public ClientsResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ClientRepresentation> getClients(@QueryParam("clientId") String clientId,
            @QueryParam("viewableOnly") boolean viewableOnly, @QueryParam("search") boolean search,
            @QueryParam("q") String searchQuery, @QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResults) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createClient(ClientRepresentation rep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{client-uuid}")
    public ClientResource getClient(@PathParam("client-uuid") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
