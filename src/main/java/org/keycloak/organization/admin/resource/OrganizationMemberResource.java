/*
 * Handles the members of one organization: search, count, add by user id, read, remove, invite,
 * and list a user's organizations. Each endpoint first requires view or manage rights on the
 * realm, then calls the OrganizationProvider for the organization held in the final fields. The
 * invite endpoints check the user id or form input, then pass the work to a fresh
 * OrganizationInvitationResource built from the same five values. Every member is represented as
 * unmanaged.
 */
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
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.net.URI;
import java.util.stream.Stream;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.OrganizationModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.organization.OrganizationProvider;
import org.keycloak.representations.idm.MemberRepresentation;
import org.keycloak.representations.idm.MembershipType;
import org.keycloak.representations.idm.OrganizationRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Members of an organization, at .../organizations/{org-id}/members. The members added here are unmanaged: they
 * exist in the realm on their own.
 */
public class OrganizationMemberResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    private final OrganizationProvider provider;
    private final OrganizationModel organization;

    /**
     * Leaves every field null, so serving requests needs the five-argument constructor.
     */
    public OrganizationMemberResource() {
        this(null, null, null, null, null);
    }

    public OrganizationMemberResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth,
            OrganizationProvider provider, OrganizationModel organization) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.provider = provider;
        this.organization = organization;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<MemberRepresentation> search(@QueryParam("search") String search, @QueryParam("exact") Boolean exact,
            @QueryParam("first") Integer first, @QueryParam("max") Integer max,
            @QueryParam("membershipType") String membershipType) {
        auth.realm().requireViewRealm();
        // Because every member is reported as UNMANAGED, any other membershipType value (compared
        // ignoring case) returns an empty result: "managed" gives nothing, while "unmanaged" or no
        // value gives the full search.
        if (membershipType != null && !MembershipType.UNMANAGED.name().equalsIgnoreCase(membershipType)) {
            return Stream.empty();
        }
        return provider.getMembersStream(organization, search, exact, first, max).map(this::toRepresentation)
                .toList().stream();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response addMember(String id) {
        auth.realm().requireManageRealm();
        String userId = id == null ? null : id.trim();
        // Strips quotes only when both ends have one and at least two characters remain to check.
        // The quoted string abc becomes abc, a lone leading quote is kept, and a body of just two
        // quotes becomes empty.
        if (userId != null && userId.length() >= 2 && userId.startsWith("\"") && userId.endsWith("\"")) {
            userId = userId.substring(1, userId.length() - 1);
        }
        // A null or empty id skips the lookup and gives 400.
        UserModel user = userId == null || userId.isEmpty() ? null : session.users().getUserById(realm, userId);
        if (user == null) {
            throw OrganizationsResource.error("User does not exist", Response.Status.BAD_REQUEST);
        }
        // A false result means the user is already a member, which gives 409.
        if (!provider.addMember(organization, user)) {
            throw OrganizationsResource.error("User is already a member of the organization.", Response.Status.CONFLICT);
        }
        // The Location header is the current request's absolute path with the user id appended,
        // read through RESTEasy Reactive's CurrentRequestManager.
        URI location = CurrentRequestManager.get().getUriInfo().getAbsolutePathBuilder().path(user.getId()).build();
        return Response.created(location).build();
    }

    @Path("/count")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Long count() {
        auth.realm().requireViewRealm();
        return provider.getMembersCount(organization);
    }

    @Path("/invite-existing-user")
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response inviteExistingUser(@FormParam("id") String id) {
        auth.realm().requireManageRealm();
        UserModel user = id == null ? null : session.users().getUserById(realm, id);
        if (user == null) {
            throw OrganizationsResource.error("User does not exist", Response.Status.BAD_REQUEST);
        }
        // The invitation resource then refuses users without an email address (400) and existing
        // members (409).
        return invitations().inviteExistingUser(user);
    }

    @Path("/invite-user")
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response inviteUser(@FormParam("email") String email, @FormParam("firstName") String firstName,
            @FormParam("lastName") String lastName) {
        auth.realm().requireManageRealm();
        return invitations().inviteUser(email, firstName, lastName);
    }

    /**
     * Built anew on each call, carrying this resource's session, realm, auth, provider and
     * organization.
     */
    private OrganizationInvitationResource invitations() {
        return new OrganizationInvitationResource(session, realm, auth, provider, organization);
    }

    @Path("/{member-id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public MemberRepresentation get(@PathParam("member-id") String memberId) {
        auth.realm().requireViewRealm();
        return toRepresentation(member(memberId));
    }

    @Path("/{member-id}")
    @DELETE
    public Response delete(@PathParam("member-id") String memberId) {
        auth.realm().requireManageRealm();
        // member() gives 404 unless the user is a member, so the removal's result is not checked.
        provider.removeMember(organization, member(memberId));
        return Response.noContent().build();
    }

    @Path("/{member-id}/organizations")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<OrganizationRepresentation> getOrganizations(@PathParam("member-id") String memberId,
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean briefRepresentation) {
        auth.realm().requireViewRealm();
        // Any user of the realm can be looked up here, not only members of this organization; a
        // user with no organizations gets an empty list.
        UserModel user = memberId == null ? null : session.users().getUserById(realm, memberId);
        if (user == null) {
            throw OrganizationsResource.error("User not found", Response.Status.NOT_FOUND);
        }
        // briefRepresentation defaults to true when the query parameter is absent.
        return provider.getByMember(user).map(o -> OrganizationsResource.toRepresentation(o, briefRepresentation))
                .toList().stream();
    }

    private UserModel member(String memberId) {
        UserModel member = provider.getMemberById(organization, memberId);
        if (member == null) {
            throw OrganizationsResource.error("Not a member of the organization", Response.Status.NOT_FOUND);
        }
        return member;
    }

    private MemberRepresentation toRepresentation(UserModel user) {
        MemberRepresentation rep = new MemberRepresentation();
        rep.setId(user.getId());
        rep.setUsername(user.getUsername());
        rep.setCreatedTimestamp(user.getCreatedTimestamp());
        rep.setFirstName(user.getFirstName());
        rep.setLastName(user.getLastName());
        rep.setEmail(user.getEmail());
        rep.setEnabled(user.isEnabled());
        rep.setEmailVerified(user.isEmailVerified());
        // Set for every member, which is why search filters out any other membership type.
        rep.setMembershipType(MembershipType.UNMANAGED);
        return rep;
    }
}
