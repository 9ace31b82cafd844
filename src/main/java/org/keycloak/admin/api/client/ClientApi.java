/*
 * JAX-RS contract for a single client: read it with GET, replace or create it with PUT,
 * merge-patch it with PATCH, and delete it with DELETE.
 */
package org.keycloak.admin.api.client;

import com.fasterxml.jackson.databind.JsonNode;

import jakarta.validation.Valid;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PATCH;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.representations.admin.v2.ClientRepresentation;

/**
 * One client in the admin API v2, at /admin/api/v2/realms/{name}/clients/{id}.
 */
public interface ClientApi {

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    ClientRepresentation getClient();

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    Response createOrUpdateClient(@Valid ClientRepresentation rep);

    @PATCH
    @Consumes("application/merge-patch+json")
    @Produces(MediaType.APPLICATION_JSON)
    ClientRepresentation patchClient(JsonNode rep);

    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    void deleteClient();
}
