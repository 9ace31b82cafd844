/*
 * Exposes create, read, update and delete of clients in the Keycloak representation over JSON.
 * Each endpoint hands straight to the create, get, update or delete it inherits from
 * AbstractClientRegistrationProvider and wraps the result in a response.
 */
package org.keycloak.services.clientregistration;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.net.URI;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.idm.ClientRepresentation;

/**
 * Registers clients described in the Keycloak client representation (/realms/{realm}/clients-registrations/default).
 */
public class DefaultClientRegistrationProvider extends AbstractClientRegistrationProvider {

    public DefaultClientRegistrationProvider(KeycloakSession session) {
        super(session);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createDefault(ClientRepresentation client) {
        // A request without a body arrives here as null and is rejected with 400
        // invalid_client_metadata rather than reaching create.
        if (client == null) {
            throw ClientRegistrationErrors.invalidMetadata("Client representation is missing");
        }
        ClientRepresentation created = create(client);
        // The location is the request path plus the new client id. A POST to
        // .../clients-registrations/default that creates app gives
        // .../clients-registrations/default/app, the URL that getDefault serves.
        URI location = CurrentRequestManager.get().getUriInfo().getAbsolutePathBuilder().path(created.getClientId()).build();
        return Response.created(location).entity(created).build();
    }

    @GET
    @Path("/{clientId}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getDefault(@PathParam("clientId") String clientId) {
        return Response.ok(get(clientId)).build();
    }

    @PUT
    @Path("/{clientId}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response updateDefault(@PathParam("clientId") String clientId, ClientRepresentation client) {
        if (client == null) {
            throw ClientRegistrationErrors.invalidMetadata("Client representation is missing");
        }
        return Response.ok(update(clientId, client)).build();
    }

    @DELETE
    @Path("/{clientId}")
    public void deleteDefault(@PathParam("clientId") String clientId) {
        // The method returns nothing, so a successful delete answers 204.
        delete(clientId);
    }
}
