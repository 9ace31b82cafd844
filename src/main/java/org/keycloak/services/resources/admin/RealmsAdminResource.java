package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.io.InputStream;
import java.util.stream.Stream;

import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.idm.RealmRepresentation;

/**
 * The realms of the server, at /admin/realms.
 */
public class RealmsAdminResource {

    protected final KeycloakSession session;
    protected final AdminAuth auth;

    public RealmsAdminResource(KeycloakSession session, AdminAuth auth) {
        this.session = session;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RealmRepresentation> getRealms(@QueryParam("briefRepresentation") boolean briefRepresentation) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response importRealm(InputStream requestBody) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{realm}")
    public RealmAdminResource getRealmAdmin(@PathParam("realm") String name) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
