/*
 * Serves the client-role mappings of one role holder for one client: listing, granting and
 * removing them, and listing roles that are still available or already held. The caller supplies
 * the manage and view checks as Runnables, and each endpoint runs one of them before doing
 * anything else. Every role granted or removed also needs map-role permission on that role. Roles
 * in request bodies are resolved by name within this client.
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
import org.keycloak.models.RoleMapperModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.representations.idm.RoleRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Client-level role mappings of a user or group, at .../role-mappings/clients/{client-id}.
 */
public class ClientRoleMappingsResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    private final RoleMapperModel roleMapper;
    private final ClientModel client;
    private final Runnable managePermission;
    private final Runnable viewPermission;

    public ClientRoleMappingsResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth,
            RoleMapperModel roleMapper, ClientModel client, Runnable managePermission, Runnable viewPermission) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.roleMapper = roleMapper;
        this.client = client;
        this.managePermission = managePermission;
        this.viewPermission = viewPermission;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getClientRoleMappings() {
        viewPermission.run();
        return roleMapper.getClientRoleMappingsStream(client).map(ModelToRepresentation::toBriefRepresentation)
                .toList().stream();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void addClientRoleMapping(List<RoleRepresentation> roles) {
        managePermission.run();
        // A missing body grants nothing. Otherwise entries are resolved, checked and granted one
        // at a time, so an entry that fails stops the loop with the earlier entries of the request
        // already granted.
        if (roles == null) {
            return;
        }
        for (RoleRepresentation rep : roles) {
            RoleModel role = clientRole(rep);
            auth.roles().requireMapRole(role);
            roleMapper.grantRole(role);
        }
    }

    @DELETE
    @Consumes(MediaType.APPLICATION_JSON)
    public void deleteClientRoleMapping(List<RoleRepresentation> roles) {
        managePermission.run();
        List<RoleModel> toRemove = new ArrayList<>();
        // A missing body removes every mapping of this client's roles. The current mappings are
        // copied into a list before any deletion, so the loop does not read a stream while
        // changing the mappings it comes from.
        if (roles == null) {
            toRemove.addAll(roleMapper.getClientRoleMappingsStream(client).toList());
        } else {
            for (RoleRepresentation rep : roles) {
                toRemove.add(clientRole(rep));
            }
        }
        for (RoleModel role : toRemove) {
            auth.roles().requireMapRole(role);
            roleMapper.deleteRoleMapping(role);
        }
    }

    private RoleModel clientRole(RoleRepresentation rep) {
        // A role is matched by name within this client, and if an id is sent too it must equal the
        // found role's id. A name with a mismatching id gets 404, and an entry without a name
        // always gets 404.
        RoleModel role = rep.getName() == null ? null : client.getRole(rep.getName());
        if (role == null || rep.getId() != null && !role.getId().equals(rep.getId())) {
            throw new NotFoundException("Role not found");
        }
        return role;
    }

    @Path("/available")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getAvailableClientRoleMappings() {
        viewPermission.run();
        // Available roles are the client roles for which hasRole is false and that the caller may
        // map.
        return client.getRolesStream().filter(r -> !roleMapper.hasRole(r)).filter(auth.roles()::canMapRole)
                .map(ModelToRepresentation::toBriefRepresentation).toList().stream();
    }

    @Path("/composite")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getCompositeClientRoleMappings(@QueryParam("briefRepresentation") @DefaultValue("true") boolean briefRepresentation) {
        viewPermission.run();
        // Composite roles are the client roles for which hasRole is true. briefRepresentation
        // defaults to true, and false returns the full representation of each role.
        return client.getRolesStream().filter(roleMapper::hasRole).map(briefRepresentation
                ? ModelToRepresentation::toBriefRepresentation : ModelToRepresentation::toRepresentation)
                .toList().stream();
    }
}
