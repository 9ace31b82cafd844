package org.keycloak.services.resources;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.idm.PublishedRealmRepresentation;

/**
 * The public information of a realm at /realms/{realm}: its name and public key.
 */
public class PublicRealmResource {

    private final KeycloakSession session;

    public PublicRealmResource(KeycloakSession session) {
        this.session = session;
    }

    @OPTIONS
    public Response accountPreflight() {
        return Response.ok().header("Access-Control-Allow-Methods", "GET, OPTIONS").build();
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public PublishedRealmRepresentation getRealm() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
