/*
 * Returns effective role lists for a client scope, a client, a group, a user or the realm
 * defaults. Each endpoint finds its object by id and answers 404 when it is missing, then checks
 * that the caller may view it. It passes the directly mapped roles to ClientRoles.expand, which
 * adds every role reachable through composites once each. ClientRoles.page then runs with no
 * search, start 0 and max -1, which returns the full list as ClientRole entries, sorted by client
 * id and then by name.
 */
package org.keycloak.admin.ui.rest;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.util.List;

import org.keycloak.admin.ui.rest.model.ClientRole;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Effective role mappings (the mapped roles with every role their composites contain), all of them sorted, at
 * .../ui-ext/effective-roles.
 */
public class EffectiveRoleMappingResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public EffectiveRoleMappingResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @Path("/clientScopes/{id}")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<ClientRole> listCompositeClientScopeRoleMappings(@PathParam("id") String id) {
        // The lookup comes before requireView, which needs the found object, so an unknown id ends
        // in 404 before any permission check.
        ClientScopeModel clientScope = realm.getClientScopeById(id);
        if (clientScope == null) {
            throw new NotFoundException("Could not find client scope");
        }
        auth.clients().requireView(clientScope);
        // Client scopes contribute their scope mappings. For example, a mapping to composite role
        // A that contains B and C returns A, B and C, with realm roles first because a null client
        // id sorts as the empty string.
        return ClientRoles.page(ClientRoles.expand(clientScope.getScopeMappingsStream()), null, 0, -1);
    }

    @Path("/clients/{id}")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<ClientRole> listCompositeClientsRoleMappings(@PathParam("id") String id) {
        ClientModel client = realm.getClientById(id);
        if (client == null) {
            throw new NotFoundException("Could not find client");
        }
        auth.clients().requireView(client);
        // Clients are expanded from their scope mappings, not from the roles the client defines.
        return ClientRoles.page(ClientRoles.expand(client.getScopeMappingsStream()), null, 0, -1);
    }

    @Path("/groups/{id}")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<ClientRole> listCompositeGroupsRoleMappings(@PathParam("id") String id) {
        GroupModel group = realm.getGroupById(id);
        if (group == null) {
            throw new NotFoundException("Could not find group");
        }
        auth.groups().requireView(group);
        // Groups, like users, are expanded from their role mappings.
        return ClientRoles.page(ClientRoles.expand(group.getRoleMappingsStream()), null, 0, -1);
    }

    /**
     * The roles that users of the realm get by default: those of its default role, composites expanded.
     */
    @Path("/realm-roles")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<ClientRole> listCompositeRealmRoleMappings() {
        auth.realm().requireViewRealm();
        // Expansion starts from the default role's composites, so the default role itself appears
        // only if one of them contains it.
        return ClientRoles.page(ClientRoles.expand(realm.getDefaultRole().getCompositesStream()), null, 0, -1);
    }

    @Path("/users/{id}")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<ClientRole> listCompositeUsersRoleMappings(@PathParam("id") String id) {
        // Users are looked up through the session's user provider rather than through the realm.
        UserModel user = session.users().getUserById(realm, id);
        if (user == null) {
            throw new NotFoundException("Could not find user");
        }
        auth.users().requireView(user);
        return ClientRoles.page(ClientRoles.expand(user.getRoleMappingsStream()), null, 0, -1);
    }
}
