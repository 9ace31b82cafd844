package org.keycloak.services.resources.account;

import java.io.IOException;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.keycloak.models.KeycloakSession;
import org.keycloak.services.resource.AccountResourceProvider;
import org.keycloak.theme.FreeMarkerException;

/**
 * The account console single-page application at /realms/{realm}/account.
 */
public class AccountConsole implements AccountResourceProvider {

    private final KeycloakSession session;

    public AccountConsole(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public Object getResource() {
        return this;
    }

    @GET
    @Path("/{path:.*}")
    public Response getMainPage(@PathParam("path") String path) throws IOException, FreeMarkerException {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/index.html")
    public Response getIndexHtmlRedirect() {
        return Response.status(Response.Status.FOUND)
                .location(CurrentRequestManager.get().getUriInfo().getRequestUri().resolve("./"))
                .build();
    }

    @Override
    public void close() {
    }
}
