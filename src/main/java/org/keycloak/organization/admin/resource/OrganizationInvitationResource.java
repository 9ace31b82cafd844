/*
 * Manages the invitations of one organization. It creates them (via inviteUser and
 * inviteExistingUser, called by the member resource) and lists, reads, deletes and resends them.
 * Creating one removes earlier invitations for the same address, asks the provider for a new one,
 * and hands it to send(). send() serializes an InviteOrgActionToken into either a login
 * action-token link or a registration link, stores the link and expiry on the invitation, and
 * mails it. A mail failure marks the transaction rollback-only, so the removals, the new
 * invitation and the stored link are all undone. Endpoints that take an id accept only invitations
 * of this organization.
 */
package org.keycloak.organization.admin.resource;

import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.authentication.actiontoken.inviteorg.InviteOrgActionToken;
import org.keycloak.email.EmailException;
import org.keycloak.email.EmailTemplateProvider;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.OrganizationInvitationModel;
import org.keycloak.models.OrganizationModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.jpa.entities.OrganizationInvitationEntity;
import org.keycloak.organization.OrganizationProvider;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.idm.OrganizationInvitationRepresentation;
import org.keycloak.services.Urls;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Invitations of an organization, at .../organizations/{org-id}/invitations.
 */
public class OrganizationInvitationResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    private final OrganizationProvider provider;
    private final OrganizationModel organization;

    /**
     * Leaves auth, provider and organization null, so the invitation methods need the
     * five-argument constructor.
     */
    public OrganizationInvitationResource(KeycloakSession session, RealmModel realm) {
        this(session, realm, null, null, null);
    }

    public OrganizationInvitationResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth,
            OrganizationProvider provider, OrganizationModel organization) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.provider = provider;
        this.organization = organization;
    }

    /**
     * Invites the e-mail address: a user of the realm that has it gets the link to join, a new address the link to
     * register (and join).
     */
    Response inviteUser(String email, String firstName, String lastName) {
        if (email == null || email.isBlank()) {
            throw OrganizationsResource.error("To invite a member you need to provide an email and/or a user id",
                    Response.Status.BAD_REQUEST);
        }
        UserModel user = session.users().getUserByEmail(realm, email.trim());
        // A known address goes through inviteExistingUser so the email and membership checks
        // apply; the first and last names passed here are then replaced by the user's own.
        return user != null ? inviteExistingUser(user) : invite(null, email.trim(), firstName, lastName);
    }

    Response inviteExistingUser(UserModel user) {
        if (user.getEmail() == null) {
            throw OrganizationsResource.error("Invitation could not be sent because the user has no email address",
                    Response.Status.BAD_REQUEST);
        }
        if (organization.isMember(user)) {
            throw OrganizationsResource.error("User already a member of the organization", Response.Status.CONFLICT);
        }
        return invite(user, user.getEmail(), user.getFirstName(), user.getLastName());
    }

    // a new invitation (in place of a former one of the address) and its e-mail
    private Response invite(UserModel user, String email, String firstName, String lastName) {
        // Collects the invitations with exactly this address into a list first, then removes each
        // by id, so the removals run after the query has been fully read. Any number of earlier
        // invitations are dropped.
        provider.getInvitationsStream(organization, Map.of("email", email), null, null).toList()
                .forEach(i -> provider.removeInvitation(i.getId()));
        // Removal comes before creation, so after a successful call only the new invitation
        // remains for the address.
        send(provider.createInvitation(organization, email, firstName, lastName), user);
        return Response.noContent().build();
    }

    // the link (action token for a user, registration for a new address) stored with the invitation and mailed
    private void send(OrganizationInvitationModel invitation, UserModel user) {
        int seconds = realm.getActionTokenGeneratedByAdminLifespan();
        // Expiry is in epoch seconds: at 1,000 s with a lifespan of 3,600 s it is 4,600.
        int expiration = (int) (System.currentTimeMillis() / 1000) + seconds;
        // The token carries no user id when the address has no account yet.
        InviteOrgActionToken token = new InviteOrgActionToken(user == null ? null : user.getId(), expiration,
                invitation.getEmail(), Constants.ACCOUNT_MANAGEMENT_CLIENT_ID);
        // The token id is the invitation id, and the token also carries the organization id and
        // redirect URL.
        token.setId(invitation.getId());
        token.setOrgId(organization.getId());
        token.setRedirectUri(organization.getRedirectUrl());
        String key = token.serialize(session, realm);
        // An existing user gets the login-actions action-token link with the token as key. A new
        // address gets the account client's registration endpoint with the token as a token
        // parameter and the account page as redirect_uri.
        String link = user != null
                ? Urls.realmBase(OIDCHttpRequest.getBaseUri()).path("{realm}/login-actions/action-token")
                        .queryParam("key", key).build(realm.getName()).toString()
                : Urls.realmBase(OIDCHttpRequest.getBaseUri()).path("{realm}/protocol/openid-connect/registrations")
                        .queryParam("client_id", Constants.ACCOUNT_MANAGEMENT_CLIENT_ID).queryParam("response_type", "code")
                        .queryParam("redirect_uri", Urls.accountBase(OIDCHttpRequest.getBaseUri(), realm.getName()) + "/")
                        .queryParam("token", key).build(realm.getName()).toString();
        // Relies on the provider returning OrganizationInvitationEntity instances; any other model
        // type throws ClassCastException here.
        OrganizationInvitationEntity entity = (OrganizationInvitationEntity) invitation;
        // Also runs on resend, so each send replaces the stored expiry and link with fresh ones.
        entity.setExpiresAt(expiration);
        entity.setInviteLink(link);
        try {
            session.getProvider(EmailTemplateProvider.class).setRealm(realm)
                    .setUser(user != null ? user : recipient(invitation))
                    .sendOrgInviteEmail(organization, link, seconds / 60);
        } catch (EmailException e) {
            // Rollback-only also undoes the invitation changes made earlier in this request before
            // the 500 is thrown.
            session.getTransactionManager().setRollbackOnly();
            throw OrganizationsResource.error("Failed to send invite email", Response.Status.INTERNAL_SERVER_ERROR);
        }
    }

    // the recipient of an invitation of a new address: no user yet, its address and names only
    private static UserModel recipient(OrganizationInvitationModel invitation) {
        // Gives the mail template a stand-alone UserModel for an address without an account.
        // getUsername and getEmail return the address, the name getters return the invitation's
        // names, getAttributes returns an empty map, and every other method returns null.
        return (UserModel) Proxy.newProxyInstance(UserModel.class.getClassLoader(), new Class<?>[] {UserModel.class},
                (proxy, method, args) -> switch (method.getName()) {
                    case "getUsername", "getEmail" -> invitation.getEmail();
                    case "getFirstName" -> invitation.getFirstName();
                    case "getLastName" -> invitation.getLastName();
                    case "getAttributes" -> Map.of();
                    default -> null;
                });
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<OrganizationInvitationRepresentation> getInvitations(@QueryParam("first") Integer first,
            @QueryParam("max") Integer max, @QueryParam("status") String status, @QueryParam("email") String email,
            @QueryParam("search") String search, @QueryParam("firstName") String firstName,
            @QueryParam("lastName") String lastName) {
        auth.realm().requireViewRealm();
        // Uses a HashMap because Map.of rejects null values; null or blank filters are removed
        // afterwards, so status=" " filters nothing.
        Map<String, String> filters = new HashMap<>();
        filters.put("status", status);
        filters.put("email", email);
        filters.put("search", search);
        filters.put("firstName", firstName);
        filters.put("lastName", lastName);
        filters.values().removeIf(v -> v == null || v.isBlank());
        // Collected to a list so the query and conversion finish inside this call.
        return provider.getInvitationsStream(organization, filters, first, max).map(this::toRepresentation).toList().stream();
    }

    @Path("/{id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public OrganizationInvitationRepresentation getInvitation(@PathParam("id") String id) {
        auth.realm().requireViewRealm();
        return toRepresentation(invitation(id));
    }

    @Path("/{id}")
    @DELETE
    public Response deleteInvitation(@PathParam("id") String id) {
        auth.realm().requireManageRealm();
        // invitation(id) checks the id belongs to this organization before removal, so an id of
        // another organization gives 404.
        provider.removeInvitation(invitation(id).getId());
        return Response.noContent().build();
    }

    @Path("/{id}/resend")
    @POST
    public Response resendInvitation(@PathParam("id") String id) {
        auth.realm().requireManageRealm();
        OrganizationInvitationModel invitation = invitation(id);
        // The user is looked up again at resend time, so an address that has registered since the
        // first mail now gets the action-token link.
        UserModel user = session.users().getUserByEmail(realm, invitation.getEmail());
        if (user != null && organization.isMember(user)) {
            throw OrganizationsResource.error("User already a member of the organization", Response.Status.CONFLICT);
        }
        send(invitation, user);
        return Response.noContent().build();
    }

    /**
     * Throws 404 when the id is unknown or the invitation belongs to another organization.
     */
    private OrganizationInvitationModel invitation(String id) {
        OrganizationInvitationModel invitation = provider.getInvitationById(id);
        if (invitation == null || !organization.getId().equals(invitation.getOrganizationId())) {
            throw new NotFoundException("Invitation not found");
        }
        return invitation;
    }

    private OrganizationInvitationRepresentation toRepresentation(OrganizationInvitationModel invitation) {
        OrganizationInvitationRepresentation rep = new OrganizationInvitationRepresentation();
        rep.setId(invitation.getId());
        rep.setOrganizationId(invitation.getOrganizationId());
        rep.setEmail(invitation.getEmail());
        rep.setFirstName(invitation.getFirstName());
        rep.setLastName(invitation.getLastName());
        rep.setSentDate(invitation.getCreatedAt());
        rep.setExpiresAt(invitation.getExpiresAt());
        // Converts the status by enum name, so both enums need the same constant names, or valueOf
        // throws IllegalArgumentException.
        rep.setStatus(OrganizationInvitationRepresentation.Status.valueOf(invitation.getStatus().name()));
        rep.setInviteLink(invitation.getInviteLink());
        return rep;
    }
}
