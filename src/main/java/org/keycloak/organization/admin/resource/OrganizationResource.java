package org.keycloak.organization.admin.resource;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.OrganizationRepresentation;

/**
 * One organization, at /admin/realms/{realm}/organizations/{org-id}.
 */
public class OrganizationResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public OrganizationResource() {
        this(null, null);
    }

    public OrganizationResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public OrganizationRepresentation get() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response update(OrganizationRepresentation organizationRep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @DELETE
    public Response delete() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/identity-providers")
    public OrganizationIdentityProvidersResource identityProvider() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/invitations")
    public OrganizationInvitationResource invitations() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/members")
    public OrganizationMemberResource members() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
