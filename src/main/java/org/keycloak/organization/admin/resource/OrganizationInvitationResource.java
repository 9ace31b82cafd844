package org.keycloak.organization.admin.resource;

import jakarta.ws.rs.DELETE;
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
import org.keycloak.representations.idm.OrganizationInvitationRepresentation;

/**
 * Invitations of an organization, at .../organizations/{org-id}/invitations.
 */
public class OrganizationInvitationResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public OrganizationInvitationResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<OrganizationInvitationRepresentation> getInvitations(@QueryParam("first") Integer first,
            @QueryParam("max") Integer max, @QueryParam("status") String status, @QueryParam("email") String email,
            @QueryParam("search") String search, @QueryParam("firstName") String firstName,
            @QueryParam("lastName") String lastName) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public OrganizationInvitationRepresentation getInvitation(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{id}")
    @DELETE
    public Response deleteInvitation(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{id}/resend")
    @POST
    public Response resendInvitation(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
