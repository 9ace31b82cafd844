package org.keycloak.services.resources;

import java.net.URISyntaxException;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * The welcome page at / and the form that creates the first administrator.
 */
@Path("/")
public class WelcomeResource {

    protected KeycloakSession session;

    @GET
    @Produces("text/html; charset=utf-8")
    public Response getWelcomePage() throws URISyntaxException {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces("text/html; charset=utf-8")
    public Response createUser() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/welcome-content/{path}")
    @Produces("text/html; charset=utf-8")
    public Response getResource(@PathParam("path") String path) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
