/*
 * Manages which roles of one client, scopedClient, are in the scope of a ScopeContainerModel.
 * Reads first run the view Runnable and writes the manage Runnable, both supplied by the owner;
 * adding a role also needs map-client-scope rights on it. Roles in a request are looked up by name
 * among scopedClient's roles, and an id, when given, must match. Listings are brief unless the
 * composite listing is asked for full representations.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.ScopeContainerModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.representations.idm.RoleRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Client-level scope mappings of a client or client scope, at .../scope-mappings/clients/{client}.
 */
public class ScopeMappedClientResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    private final ScopeContainerModel scopeContainer;
    /**
     * The client whose roles are mapped, as opposed to the container that receives the mappings.
     */
    private final ClientModel scopedClient;
    private final Runnable managePermission;
    private final Runnable viewPermission;

    public ScopeMappedClientResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth,
            ScopeContainerModel scopeContainer, ClientModel scopedClient, Runnable managePermission,
            Runnable viewPermission) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.scopeContainer = scopeContainer;
        this.scopedClient = scopedClient;
        this.managePermission = managePermission;
        this.viewPermission = viewPermission;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getClientScopeMappings() {
        viewPermission.run();
        return scopeContainer.getScopeMappingsStream().filter(this::isScopedClientRole)
                .map(ModelToRepresentation::toBriefRepresentation).toList().stream();
    }

    /**
     * Matches roles owned by scopedClient by comparing the role's container id with the client's
     * id.
     */
    private boolean isScopedClientRole(RoleModel role) {
        return role.isClientRole() && role.getContainerId().equals(scopedClient.getId());
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void addClientScopeMapping(List<RoleRepresentation> roles) {
        managePermission.run();
        // With a null body there is nothing to add.
        if (roles == null) {
            return;
        }
        for (RoleRepresentation rep : roles) {
            // Each role is resolved, checked and added in turn, so a failure midway comes after
            // the earlier roles of the list have been added.
            RoleModel role = clientRole(rep);
            auth.roles().requireMapClientScope(role);
            scopeContainer.addScopeMapping(role);
        }
    }

    @DELETE
    @Consumes(MediaType.APPLICATION_JSON)
    public void deleteClientScopeMapping(List<RoleRepresentation> roles) {
        managePermission.run();
        List<RoleModel> toRemove = new ArrayList<>();
        // A null body removes every mapping of this client's roles; mappings of other clients'
        // roles and of realm roles stay.
        if (roles == null) {
            toRemove.addAll(scopeContainer.getScopeMappingsStream().filter(this::isScopedClientRole).toList());
        } else {
            for (RoleRepresentation rep : roles) {
                toRemove.add(clientRole(rep));
            }
        }
        // Every role is resolved before any is removed, so an unknown role fails the request with
        // nothing deleted.
        toRemove.forEach(scopeContainer::deleteScopeMapping);
    }

    private RoleModel clientRole(RoleRepresentation rep) {
        // A name is required, and a supplied id must equal the id of the role found under that
        // name in scopedClient, else 404.
        RoleModel role = rep.getName() == null ? null : scopedClient.getRole(rep.getName());
        if (role == null || rep.getId() != null && !role.getId().equals(rep.getId())) {
            throw new NotFoundException("Role not found");
        }
        return role;
    }

    @Path("/available")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getAvailableClientScopeMappings() {
        viewPermission.run();
        // Offers this client's roles that are not yet in scope and that the caller may map.
        return scopedClient.getRolesStream().filter(r -> !scopeContainer.hasScope(r)).filter(auth.roles()::canMapClientScope)
                .map(ModelToRepresentation::toBriefRepresentation).toList().stream();
    }

    @Path("/composite")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getCompositeClientScopeMappings(@QueryParam("briefRepresentation") @DefaultValue("true") boolean briefRepresentation) {
        viewPermission.run();
        // Lists this client's roles for which hasScope holds; briefRepresentation defaults to
        // true, and false gives full representations.
        return scopedClient.getRolesStream().filter(scopeContainer::hasScope).map(briefRepresentation
                ? ModelToRepresentation::toBriefRepresentation : ModelToRepresentation::toRepresentation)
                .toList().stream();
    }
}
