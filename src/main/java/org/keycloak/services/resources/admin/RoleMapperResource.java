/*
 * Reads and changes the roles mapped to one RoleMapperModel. Realm roles are handled here, and
 * client roles through a ClientRoleMappingsResource. The owner supplies two Runnables that throw
 * when the caller may not view or may not manage these mappings; each handler runs the matching
 * one first. Each single grant or removal also needs map-role rights on that role. Roles in a
 * request are resolved by name within the realm, and an id, when given, must match.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleMapperModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.representations.idm.ClientMappingsRepresentation;
import org.keycloak.representations.idm.MappingsRepresentation;
import org.keycloak.representations.idm.RoleRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Role mappings of a user or group, at .../role-mappings.
 */
public class RoleMapperResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    /**
     * The entity whose mappings are read and changed; it is passed unchanged to the client
     * sub-resource.
     */
    private final RoleMapperModel roleMapper;
    private final Runnable managePermission;
    /**
     * Run at the start of every read; it throws to deny.
     */
    private final Runnable viewPermission;

    /**
     * @param managePermission throws when the caller may not change the mappings
     * @param viewPermission throws when the caller may not see them
     */
    public RoleMapperResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth,
            RoleMapperModel roleMapper, Runnable managePermission, Runnable viewPermission) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.roleMapper = roleMapper;
        this.managePermission = managePermission;
        this.viewPermission = viewPermission;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public MappingsRepresentation getRoleMappings() {
        viewPermission.run();
        // Collects the stream into a list so toMappings can walk it twice, once for realm roles
        // and once for client roles.
        return toMappings(roleMapper.getRoleMappingsStream().toList());
    }

    /**
     * The realm mappings and, per client, the client mappings among the roles.
     */
    static MappingsRepresentation toMappings(List<RoleModel> roles) {
        MappingsRepresentation rep = new MappingsRepresentation();
        List<RoleRepresentation> realmMappings = roles.stream().filter(r -> !r.isClientRole())
                .map(ModelToRepresentation::toBriefRepresentation).collect(Collectors.toList());
        // Each part is set only when it is non-empty, so a mapper with no realm roles leaves the
        // realm mappings unset rather than empty.
        if (!realmMappings.isEmpty()) {
            rep.setRealmMappings(realmMappings);
        }
        Map<String, ClientMappingsRepresentation> clientMappings = new HashMap<>();
        for (RoleModel role : roles) {
            if (!role.isClientRole()) {
                continue;
            }
            // A client role's container is its client, and this cast relies on that.
            ClientModel client = (ClientModel) role.getContainer();
            // Groups roles by clientId: roles r1 and r2 of client app and r3 of client web give
            // two entries, app with [r1, r2] and web with [r3].
            ClientMappingsRepresentation mappings = clientMappings.computeIfAbsent(client.getClientId(), k -> {
                ClientMappingsRepresentation m = new ClientMappingsRepresentation();
                m.setId(client.getId());
                m.setClient(client.getClientId());
                m.setMappings(new ArrayList<>());
                return m;
            });
            mappings.getMappings().add(ModelToRepresentation.toBriefRepresentation(role));
        }
        if (!clientMappings.isEmpty()) {
            rep.setClientMappings(clientMappings);
        }
        return rep;
    }

    @Path("/clients/{client-id}")
    public ClientRoleMappingsResource getUserClientRoleMappingsResource(@PathParam("client-id") String client) {
        ClientModel clientModel = realm.getClientById(client);
        if (clientModel == null) {
            throw new NotFoundException("Client not found");
        }
        // The sub-resource gets the same mapper and the same permission callbacks.
        return new ClientRoleMappingsResource(session, realm, auth, roleMapper, clientModel, managePermission, viewPermission);
    }

    @Path("/realm")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getRealmRoleMappings() {
        viewPermission.run();
        return roleMapper.getRealmRoleMappingsStream().map(ModelToRepresentation::toBriefRepresentation)
                .toList().stream();
    }

    @Path("/realm")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void addRealmRoleMappings(List<RoleRepresentation> roles) {
        managePermission.run();
        // With a null body, only the manage check runs.
        if (roles == null) {
            return;
        }
        // Each role is resolved, checked and granted in turn, so a missing or denied role stops
        // the loop after the earlier roles of the list have already been granted in this call.
        for (RoleRepresentation rep : roles) {
            RoleModel role = realmRole(rep);
            auth.roles().requireMapRole(role);
            roleMapper.grantRole(role);
        }
    }

    @Path("/realm")
    @DELETE
    @Consumes(MediaType.APPLICATION_JSON)
    public void deleteRealmRoleMappings(List<RoleRepresentation> roles) {
        managePermission.run();
        List<RoleModel> toRemove = new ArrayList<>();
        // A null body means remove every realm role mapping. Otherwise every role is resolved
        // first, so an unknown role fails the request before anything is removed.
        if (roles == null) {
            toRemove.addAll(roleMapper.getRealmRoleMappingsStream().toList());
        } else {
            for (RoleRepresentation rep : roles) {
                toRemove.add(realmRole(rep));
            }
        }
        // Map-role rights are checked per role during removal, so a denied role stops the loop
        // after earlier ones have been removed.
        for (RoleModel role : toRemove) {
            auth.roles().requireMapRole(role);
            roleMapper.deleteRoleMapping(role);
        }
    }

    private RoleModel realmRole(RoleRepresentation rep) {
        RoleModel role = rep.getName() == null ? null : realm.getRole(rep.getName());
        // A name is required, and a supplied id must equal the named role's id: name admin with
        // another role's id gives 404. By operator precedence the test reads role == null || (id
        // != null && ids differ).
        if (role == null || rep.getId() != null && !role.getId().equals(rep.getId())) {
            throw new NotFoundException("Role not found");
        }
        return role;
    }

    @Path("/realm/available")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getAvailableRealmRoleMappings() {
        viewPermission.run();
        // Offers realm roles the mapper does not have that the caller may map.
        return realm.getRolesStream().filter(r -> !roleMapper.hasRole(r)).filter(auth.roles()::canMapRole)
                .map(ModelToRepresentation::toBriefRepresentation).toList().stream();
    }

    @Path("/realm/composite")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getCompositeRealmRoleMappings(@QueryParam("briefRepresentation") @DefaultValue("true") boolean briefRepresentation) {
        viewPermission.run();
        // Filters all realm roles by hasRole rather than listing direct mappings;
        // briefRepresentation defaults to true, and false gives full representations.
        return realm.getRolesStream().filter(roleMapper::hasRole).map(briefRepresentation
                ? ModelToRepresentation::toBriefRepresentation : ModelToRepresentation::toRepresentation)
                .toList().stream();
    }
}
