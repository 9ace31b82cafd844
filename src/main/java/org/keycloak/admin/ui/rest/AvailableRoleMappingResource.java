/*
 * For a client scope, client, group, composite role or user, answers which roles it does not map
 * yet and the caller may map. Each endpoint looks the target up by id, answering 404 when it is
 * absent, and then checks view permission on it. It then hands the target's current mappings and a
 * map-permission predicate to available. available collects the mapped role ids and drops those
 * from the roles ClientRoles.allRoles returns for the realm. It keeps the ones the predicate
 * accepts and passes them, with search, first and max, to ClientRoles.page.
 */
package org.keycloak.admin.ui.rest;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.keycloak.admin.ui.rest.model.ClientRole;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Realm and client roles not yet mapped directly to a user, group, client scope, client or composite role, that the
 * caller may map, at .../ui-ext/available-roles.
 */
public class AvailableRoleMappingResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public AvailableRoleMappingResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @Path("/clientScopes/{id}")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<ClientRole> listAvailableClientScopeRoleMappings(@PathParam("id") String id,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max,
            @QueryParam("search") @DefaultValue("") String search) {
        // The lookup comes before the permission check, so an unknown id gives 404 whatever the
        // caller's rights.
        ClientScopeModel clientScope = realm.getClientScopeById(id);
        if (clientScope == null) {
            throw new NotFoundException("Could not find client scope");
        }
        auth.clients().requireView(clientScope);
        return available(clientScope.getScopeMappingsStream(), auth.roles()::canMapClientScope, search, first, max);
    }

    @Path("/clients/{id}")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<ClientRole> listAvailableClientRoleMappings(@PathParam("id") String id,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max,
            @QueryParam("search") @DefaultValue("") String search) {
        ClientModel client = realm.getClientById(id);
        if (client == null) {
            throw new NotFoundException("Could not find client");
        }
        auth.clients().requireView(client);
        // Like client scopes, clients are matched against their scope mappings and filtered with
        // canMapClientScope.
        return available(client.getScopeMappingsStream(), auth.roles()::canMapClientScope, search, first, max);
    }

    @Path("/groups/{id}")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<ClientRole> listAvailableGroupRoleMappings(@PathParam("id") String id,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max,
            @QueryParam("search") @DefaultValue("") String search) {
        GroupModel group = realm.getGroupById(id);
        if (group == null) {
            throw new NotFoundException("Could not find group");
        }
        auth.groups().requireView(group);
        // Groups, like users, are matched against their role mappings and filtered with
        // canMapRole.
        return available(group.getRoleMappingsStream(), auth.roles()::canMapRole, search, first, max);
    }

    @Path("/roles/{id}")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<ClientRole> listAvailableRoleMappings(@PathParam("id") String id,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max,
            @QueryParam("search") @DefaultValue("") String search) {
        RoleModel role = session.roles().getRoleById(realm, id);
        if (role == null) {
            throw new NotFoundException("Could not find role");
        }
        auth.roles().requireView(role);
        // The role itself is counted as mapped alongside its composites, so it is never offered as
        // a composite of itself.
        return available(Stream.concat(Stream.of(role), role.getCompositesStream()), auth.roles()::canMapComposite,
                search, first, max);
    }

    @Path("/users/{id}")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<ClientRole> listAvailableUserRoleMappings(@PathParam("id") String id,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max,
            @QueryParam("search") @DefaultValue("") String search) {
        UserModel user = session.users().getUserById(realm, id);
        if (user == null) {
            throw new NotFoundException("Could not find user");
        }
        auth.users().requireView(user);
        return available(user.getRoleMappingsStream(), auth.roles()::canMapRole, search, first, max);
    }

    private List<ClientRole> available(Stream<RoleModel> mapped, Predicate<RoleModel> canMap, String search, int first,
            int max) {
        // A set of ids gives a fast membership test and compares roles by id, not by object
        // identity.
        Set<String> mappedIds = mapped.map(RoleModel::getId).collect(Collectors.toSet());
        // The mapped filter runs before canMap, so the permission predicate is only asked about
        // unmapped roles. E.g. with mapped r1 and r2 and candidates r1 to r4, only r3 and r4 reach
        // canMap, and those it accepts go on to ClientRoles.page.
        return ClientRoles.page(ClientRoles.allRoles(realm).filter(role -> !mappedIds.contains(role.getId()))
                .filter(canMap), search, first, max);
    }
}
