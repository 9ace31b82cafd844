package org.keycloak.services.resources.account;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * The organizations the signed-in user is a member of, at /realms/{realm}/account/organizations.
 */
public class OrganizationsResource {

    private final KeycloakSession session;

    public OrganizationsResource(KeycloakSession session) {
        this.session = session;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getOrganizations() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
