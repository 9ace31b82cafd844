package org.keycloak.services.resources.admin;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import java.io.IOException;
import java.net.URI;
import java.util.Properties;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.services.managers.ClientManager;
import org.keycloak.theme.FreeMarkerException;

/**
 * The admin console of a realm, at /admin/{realm}/console.
 */
public class AdminConsole {

    private final KeycloakSession session;
    private final RealmModel realm;

    public AdminConsole(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @GET
    public Response getMainPage() throws IOException, FreeMarkerException {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/config")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ClientManager.InstallationAdapterConfig config() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/logout")
    @GET
    public Response logout() {
        URI base = CurrentRequestManager.get().getUriInfo().getBaseUri();
        URI console = base.resolve("admin/" + realm.getName() + "/console/");
        return Response.status(Response.Status.FOUND)
                .location(UriBuilder.fromUri(base).path("realms/{realm}/protocol/openid-connect/logout")
                        .queryParam("client_id", "security-admin-console")
                        .queryParam("post_logout_redirect_uri", console)
                        .build(realm.getName()))
                .build();
    }

    @Path("/messages.json")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Properties getMessages(@QueryParam("lang") String lang) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/whoami")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response whoAmI(@QueryParam("currentRealm") String currentRealm) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/whoami")
    @OPTIONS
    public Response whoAmIPreFlight() {
        return AdminCorsPreflightService.preflight("GET");
    }

    @Path("/{indexhtml: index.html}")
    @GET
    public Response getIndexHtmlRedirect() {
        return Response.status(Response.Status.FOUND)
                .location(URI.create("admin/" + realm.getName() + "/console/")).build();
    }
}
