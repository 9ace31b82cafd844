package org.keycloak.organization.admin.resource;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.FormParam;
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
import org.keycloak.representations.idm.MemberRepresentation;
import org.keycloak.representations.idm.OrganizationRepresentation;

/**
 * Members of an organization, at .../organizations/{org-id}/members.
 */
public class OrganizationMemberResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public OrganizationMemberResource() {
        this(null, null);
    }

    public OrganizationMemberResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<MemberRepresentation> search(@QueryParam("search") String search, @QueryParam("exact") Boolean exact,
            @QueryParam("first") Integer first, @QueryParam("max") Integer max,
            @QueryParam("membershipType") String membershipType) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response addMember(String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/count")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Long count() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/invite-existing-user")
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response inviteExistingUser(@FormParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/invite-user")
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response inviteUser(@FormParam("email") String email, @FormParam("firstName") String firstName,
            @FormParam("lastName") String lastName) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{member-id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public MemberRepresentation get(@PathParam("member-id") String memberId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{member-id}")
    @DELETE
    public Response delete(@PathParam("member-id") String memberId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{member-id}/organizations")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<OrganizationRepresentation> getOrganizations(@PathParam("member-id") String memberId,
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean briefRepresentation) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
