/*
 * Serves the admin REST operations on one already-loaded organization: reading it, replacing its
 * fields, deleting it, and routing the identity-provider, invitation and member sub-paths to their
 * own resources. Each instance holds the session, realm, permission evaluator, provider and
 * organization it was built with, and passes the same five objects to every sub-resource it
 * creates. Reads require view-realm rights and changes require manage-realm rights. Field copying,
 * JSON mapping and error responses come from the static helpers of OrganizationsResource, so both
 * resources shape data and errors the same way.
 */
package org.keycloak.organization.admin.resource;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.OrganizationModel;
import org.keycloak.models.RealmModel;
import org.keycloak.organization.OrganizationProvider;
import org.keycloak.representations.idm.OrganizationRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * One organization, at /admin/realms/{realm}/organizations/{org-id}.
 */
public class OrganizationResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    private final OrganizationProvider provider;
    private final OrganizationModel organization;

    /**
     * Leaves all five fields null, so any endpoint called on such an instance fails at the first
     * use of auth; real requests reach the five-argument constructor through
     * OrganizationsResource.get.
     */
    public OrganizationResource() {
        this(null, null, null, null, null);
    }

    public OrganizationResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth,
            OrganizationProvider provider, OrganizationModel organization) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.provider = provider;
        this.organization = organization;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public OrganizationRepresentation get() {
        auth.realm().requireViewRealm();
        // The full form (brief = false) is returned here, so the organization's attributes are
        // included, unlike the list endpoints' default.
        return OrganizationsResource.toRepresentation(organization, false);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response update(OrganizationRepresentation organizationRep) {
        auth.realm().requireManageRealm();
        if (organizationRep == null) {
            throw OrganizationsResource.error("Organization cannot be null.", Response.Status.BAD_REQUEST);
        }
        // The name is mandatory on every update; the whole representation replaces the stored
        // fields, so a missing name would otherwise blank it.
        if (organizationRep.getName() == null || organizationRep.getName().isBlank()) {
            throw OrganizationsResource.error("Name can not be null", Response.Status.BAD_REQUEST);
        }
        // A null alias keeps the stored one. Any other value must equal it, because
        // OrganizationsResource.update never writes the alias.
        if (organizationRep.getAlias() != null && !organizationRep.getAlias().equals(organization.getAlias())) {
            throw OrganizationsResource.error("Cannot change the alias", Response.Status.BAD_REQUEST);
        }
        // The lookup runs only when the name changes. It uses the provider's exact search, which
        // compares the lowercased name and also domain names, so the filter then keeps only
        // another organization with this exact name. Example: renaming to "Beta" while
        // organization X is named "Beta" gives 409; renaming to "beta" finds X in the query, but
        // equals fails, so no conflict is raised here.
        if (!organizationRep.getName().equals(organization.getName())
                && provider.getAllStream(organizationRep.getName(), true, null, null)
                .anyMatch(o -> !o.getId().equals(organization.getId()) && o.getName().equals(organizationRep.getName()))) {
            throw OrganizationsResource.error("A organization with the same name already exists.", Response.Status.CONFLICT);
        }
        try {
            OrganizationsResource.update(organization, organizationRep);
        } catch (ModelDuplicateException e) {
            // Marks the transaction rollback-only so that no field already set before the
            // exception is committed, then answers 409 with the exception's message.
            session.getTransactionManager().setRollbackOnly();
            throw OrganizationsResource.error(e.getMessage(), Response.Status.CONFLICT);
        }
        return Response.noContent().build();
    }

    @DELETE
    public Response delete() {
        auth.realm().requireManageRealm();
        // The provider unlinks the identity providers, deletes the invitations and removes the
        // internal group before the organization row; the answer is 204 whatever it returns.
        provider.remove(organization);
        return Response.noContent().build();
    }

    /**
     * The sub-resource locators do no permission check of their own and hand over the same context
     * objects.
     */
    @Path("/identity-providers")
    public OrganizationIdentityProvidersResource identityProvider() {
        return new OrganizationIdentityProvidersResource(session, realm, auth, provider, organization);
    }

    @Path("/invitations")
    public OrganizationInvitationResource invitations() {
        return new OrganizationInvitationResource(session, realm, auth, provider, organization);
    }

    @Path("/members")
    public OrganizationMemberResource members() {
        return new OrganizationMemberResource(session, realm, auth, provider, organization);
    }
}
