/*
 * Lists the enabled organizations the signed-in user belongs to, for a caller holding
 * manage-account or view-profile. Each call builds a JPA organization provider for the realm and
 * keeps only enabled organizations among those found by membership. It then maps each with the
 * admin resource's toRepresentation and answers with a JSON list.
 */
package org.keycloak.services.resources.account;

import java.util.List;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.AccountRoles;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.OrganizationModel;
import org.keycloak.organization.OrganizationProvider;
import org.keycloak.organization.jpa.JpaOrganizationProvider;
import org.keycloak.representations.idm.OrganizationRepresentation;

/**
 * The organizations the signed-in user is a member of, at /realms/{realm}/account/organizations.
 */
public class OrganizationsResource {

    private final KeycloakSession session;
    private final AccountAuth auth;

    public OrganizationsResource(KeycloakSession session, AccountAuth auth) {
        this.session = session;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getOrganizations() {
        auth.requireOneOf(AccountRoles.MANAGE_ACCOUNT, AccountRoles.VIEW_PROFILE);
        OrganizationProvider provider = new JpaOrganizationProvider(session, auth.getRealm());
        // A disabled organization is left out even while the user is still a member; a user with
        // no memberships still gets 200 with an empty list.
        List<OrganizationRepresentation> organizations = provider.getByMember(auth.getUser())
                .filter(OrganizationModel::isEnabled)
                .map(organization -> org.keycloak.organization.admin.resource.OrganizationsResource
                        .toRepresentation(organization, true))
                .toList();
        return Response.ok(organizations, MediaType.APPLICATION_JSON_TYPE).build();
    }
}
