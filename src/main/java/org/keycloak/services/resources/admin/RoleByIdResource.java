/*
 * Exposes a realm's roles by id: reading, updating and deleting a role, listing and changing its
 * composites, and its management-permission setting. Every handler first resolves the id through
 * role(), which turns an unknown id into 404. It then asks the permission evaluator whether the
 * caller may view or manage that role, and only then does any work. Updates, deletes, composite
 * changes and paging are delegated to static helpers of RoleContainerResource, so this class
 * follows the same rules as those helpers.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.keycloak.common.Profile;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.representations.idm.ManagementPermissionReference;
import org.keycloak.representations.idm.RoleRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Roles addressed by id, at /admin/realms/{realm}/roles-by-id.
 */
public class RoleByIdResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    /**
     * Permission evaluator for this realm, used for each role's view or manage check.
     */
    private final AdminPermissionEvaluator auth;

    public RoleByIdResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @Path("/{role-id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RoleRepresentation getRole(@PathParam("role-id") String id) {
        // The lookup comes before the permission check, so an unknown id gives 404 rather than a
        // permission error.
        RoleModel role = role(id);
        auth.roles().requireView(role);
        return ModelToRepresentation.toRepresentation(role);
    }

    @Path("/{role-id}")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateRole(@PathParam("role-id") String id, RoleRepresentation rep) {
        RoleModel role = role(id);
        auth.roles().requireManage(role);
        RoleContainerResource.updateRole(session, rep, role);
    }

    @Path("/{role-id}")
    @DELETE
    public void deleteRole(@PathParam("role-id") String id) {
        RoleModel role = role(id);
        auth.roles().requireManage(role);
        RoleContainerResource.deleteRole(realm, role);
    }

    @Path("/{role-id}/composites")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getRoleComposites(@PathParam("role-id") String id,
            @QueryParam("search") String search, @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        RoleModel role = role(id);
        auth.roles().requireView(role);
        // Composites are sorted by name before filtering and paging, so pages follow a fixed
        // order.
        Stream<RoleModel> composites = role.getCompositesStream().sorted(Comparator.comparing(RoleModel::getName));
        // A null or blank search keeps every composite. Otherwise matching is a case-insensitive
        // substring test: a search for Adm matches realm-admin.
        if (search != null && !search.isBlank()) {
            String lower = search.toLowerCase();
            composites = composites.filter(r -> r.getName().toLowerCase().contains(lower));
        }
        // Applying first and max is left to RoleContainerResource.page; the results are brief
        // representations.
        return RoleContainerResource.page(composites, first, max).map(ModelToRepresentation::toBriefRepresentation)
                .toList().stream();
    }

    @Path("/{role-id}/composites")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void addComposites(@PathParam("role-id") String id, List<RoleRepresentation> roles) {
        RoleModel role = role(id);
        auth.roles().requireManage(role);
        RoleContainerResource.addComposites(session, realm, auth, role, roles);
    }

    @Path("/{role-id}/composites")
    @DELETE
    @Consumes(MediaType.APPLICATION_JSON)
    public void deleteComposites(@PathParam("role-id") String id, List<RoleRepresentation> roles) {
        RoleModel role = role(id);
        auth.roles().requireManage(role);
        RoleContainerResource.deleteComposites(session, realm, role, roles);
    }

    @Path("/{role-id}/composites/clients/{clientUuid}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getClientRoleComposites(@PathParam("role-id") String id,
            @PathParam("clientUuid") String clientUuid) {
        RoleModel role = role(id);
        auth.roles().requireView(role);
        // The path segment is the client's internal id, not its clientId.
        ClientModel client = realm.getClientById(clientUuid);
        if (client == null) {
            throw new NotFoundException("Could not find client");
        }
        // Keeps only the client roles whose container id equals that client's id.
        return role.getCompositesStream().filter(r -> r.isClientRole() && r.getContainerId().equals(client.getId()))
                .map(ModelToRepresentation::toBriefRepresentation).toList().stream();
    }

    @Path("/{role-id}/composites/realm")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getRealmRoleComposites(@PathParam("role-id") String id) {
        RoleModel role = role(id);
        auth.roles().requireView(role);
        // Keeps only realm-level composites, with no sorting or paging, unlike the general
        // composites listing.
        return role.getCompositesStream().filter(r -> !r.isClientRole()).map(ModelToRepresentation::toBriefRepresentation)
                .toList().stream();
    }

    @Path("/{role-id}/management/permissions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference getManagementPermissions(@PathParam("role-id") String id) {
        RoleModel role = role(id);
        auth.roles().requireView(role);
        ManagementPermissionReference ref = new ManagementPermissionReference();
        ref.setEnabled(false);
        return ref;
    }

    @Path("/{role-id}/management/permissions")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference setManagementPermissionsEnabled(@PathParam("role-id") String id,
            ManagementPermissionReference ref) {
        // The manage check runs before the feature check, so a caller without rights gets the
        // permission error even when the feature is off.
        auth.roles().requireManage(role(id));
        if (!Profile.isFeatureEnabled(Profile.Feature.ADMIN_FINE_GRAINED_AUTHZ)) {
            throw AdminResponses.badRequest("Feature not enabled");
        }
        return ref;
    }

    private RoleModel role(String id) {
        // The lookup is scoped to this realm; a null result becomes 404.
        RoleModel role = session.roles().getRoleById(realm, id);
        if (role == null) {
            throw new NotFoundException("Could not find role with id");
        }
        return role;
    }
}
