package org.keycloak.services.resources.admin.info;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.info.ServerInfoRepresentation;

/**
 * Information about the server (version, providers, themes...), at /admin/serverinfo.
 */
public class ServerInfoAdminResource {

    private final KeycloakSession session;

    public ServerInfoAdminResource(KeycloakSession session) {
        this.session = session;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ServerInfoRepresentation getInfo() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
