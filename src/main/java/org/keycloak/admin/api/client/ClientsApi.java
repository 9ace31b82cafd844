/*
 * JAX-RS contract for a realm's clients: list them, create one with POST, and route /{id} to a
 * ClientApi that handles the single client.
 */
package org.keycloak.admin.api.client;

import jakarta.validation.Valid;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.stream.Stream;

import org.keycloak.representations.admin.v2.ClientRepresentation;

/**
 * The clients of a realm in the admin API v2, at /admin/api/v2/realms/{name}/clients.
 */
public interface ClientsApi {

    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    Stream<ClientRepresentation> getClients();

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    Response createClient(@Valid ClientRepresentation rep);

    @Path("/{id}")
    ClientApi client(@PathParam("id") String id);
}
