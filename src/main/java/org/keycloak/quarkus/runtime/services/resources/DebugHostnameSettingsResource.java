package org.keycloak.quarkus.runtime.services.resources;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.io.IOException;

import org.keycloak.models.KeycloakSession;
import org.keycloak.theme.FreeMarkerException;

/**
 * Hostname debug page of a realm, at /realms/{realm}/hostname-debug (enabled by --hostname-debug=true).
 */
@Path("/realms")
public class DebugHostnameSettingsResource {

    KeycloakSession keycloakSession;

    @Path("/{realmName}/hostname-debug")
    @GET
    @Produces(MediaType.TEXT_HTML)
    public String debug(@PathParam("realmName") String realmName) throws IOException, FreeMarkerException {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{realmName}/hostname-debug/test")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response test(@PathParam("realmName") String realmName, @QueryParam("backend") Boolean backend) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
