package org.keycloak.organization.admin.resource;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.stream.Stream;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.OrganizationRepresentation;

/**
 * The organizations of a realm, at /admin/realms/{realm}/organizations.
 */
public class OrganizationsResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public OrganizationsResource() {
        this(null, null);
    }

    public OrganizationsResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<OrganizationRepresentation> search(@QueryParam("search") String search,
            @QueryParam("q") String searchQuery, @QueryParam("exact") Boolean exact, @QueryParam("first") Integer first,
            @QueryParam("max") Integer max,
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean briefRepresentation) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response create(OrganizationRepresentation organization) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/count")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public long getOrganizationCount(@QueryParam("search") String search, @QueryParam("q") String searchQuery,
            @QueryParam("exact") Boolean exact) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/members/{member-id}/organizations")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<OrganizationRepresentation> getOrganizations(@PathParam("member-id") String memberId,
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean briefRepresentation) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{org-id}")
    public OrganizationResource get(@PathParam("org-id") String orgId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
