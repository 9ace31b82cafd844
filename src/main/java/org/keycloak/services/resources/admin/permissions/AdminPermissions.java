package org.keycloak.services.resources.admin.permissions;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.ClientModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.authorization.DecisionStrategy;
import org.keycloak.representations.idm.authorization.ResourceRepresentation;
import org.keycloak.representations.idm.authorization.ScopeRepresentation;
import org.keycloak.services.resources.admin.AdminAuth;

/**
 * Entry point of the admin permission checks.
 */
public final class AdminPermissions {

    private AdminPermissions() {
    }

    public static final String ADMIN_PERMISSIONS_ENABLED = "adminPermissionsEnabled";
    public static final String ADMIN_PERMISSIONS_CLIENT_ID = "admin-permissions";

    // the resource types of fine-grained admin permissions (v2) and their scopes
    private static final Map<String, List<String>> RESOURCE_TYPES = Map.of(
            "Users", List.of("view", "manage", "impersonate", "map-roles", "manage-group-membership"),
            "Groups", List.of("view", "manage", "view-members", "manage-members", "manage-membership", "impersonate-members"),
            "Clients", List.of("view", "manage", "map-roles", "map-roles-client-scope", "map-roles-composite"),
            "Roles", List.of("map-role", "map-role-client-scope", "map-role-composite"));

    /**
     * Turns fine-grained admin permissions (v2) of a realm on: its admin-permissions client, a resource server with
     * a resource per resource type (Users, Groups, Clients, Roles) and their scopes, where the realm's administrators
     * write the permissions the admin API follows.
     */
    public static void enable(KeycloakSession session, RealmModel realm) {
        realm.setAttribute(ADMIN_PERMISSIONS_ENABLED, true);
        StoreFactory store = session.getProvider(StoreFactory.class);
        ClientModel client = realm.getClientByClientId(ADMIN_PERMISSIONS_CLIENT_ID);
        if (client == null) {
            client = realm.addClient(ADMIN_PERMISSIONS_CLIENT_ID);
            client.setName(ADMIN_PERMISSIONS_CLIENT_ID);
            client.setProtocol("openid-connect");
            client.setBearerOnly(true);
            client.setFullScopeAllowed(false);
        }
        if (store.findResourceServer(client.getId()) != null) {
            return;
        }
        ResourceServerEntity server = store.createResourceServer(client.getId());
        server.setDecisionStrategy(DecisionStrategy.AFFIRMATIVE);
        for (Map.Entry<String, List<String>> type : RESOURCE_TYPES.entrySet()) {
            ResourceRepresentation resource = new ResourceRepresentation();
            resource.setName(type.getKey());
            resource.setType(type.getKey());
            resource.setScopes(type.getValue().stream().map(name -> {
                ScopeRepresentation scope = new ScopeRepresentation();
                scope.setName(name);
                return scope;
            }).collect(Collectors.toList()));
            RepresentationToModel.toModel(resource, server, session, null);
        }
    }

    /**
     * The resource of one user (by id or username), group, client (by id or client id) or role (by id) in the admin
     * permissions of the realm, made on first use with the scopes of its type and named by the object's id; null
     * when the server is not the realm's admin-permissions one or there is no such object.
     */
    public static ResourceEntity resource(KeycloakSession session, RealmModel realm, ResourceServerEntity server,
            String type, String idOrName) {
        ClientModel client = realm.getClientByClientId(ADMIN_PERMISSIONS_CLIENT_ID);
        if (client == null || !client.getId().equals(server.getId()) || !RESOURCE_TYPES.containsKey(type)) {
            return null;
        }
        String id = switch (type) {
            case "Users" -> {
                UserModel user = session.users().getUserById(realm, idOrName);
                user = user != null ? user : session.users().getUserByUsername(realm, idOrName);
                yield user == null ? null : user.getId();
            }
            case "Groups" -> {
                GroupModel group = session.groups().getGroupById(realm, idOrName);
                yield group == null ? null : group.getId();
            }
            case "Clients" -> {
                ClientModel target = realm.getClientById(idOrName);
                target = target != null ? target : realm.getClientByClientId(idOrName);
                yield target == null ? null : target.getId();
            }
            default -> {
                RoleModel role = session.roles().getRoleById(realm, idOrName);
                yield role == null ? null : role.getId();
            }
        };
        if (id == null) {
            return null;
        }
        StoreFactory store = session.getProvider(StoreFactory.class);
        ResourceEntity existing = RepresentationToModel.findResource(store, server, id);
        if (existing != null) {
            return existing;
        }
        ResourceRepresentation resource = new ResourceRepresentation();
        resource.setName(id);
        resource.setType(type);
        resource.setScopes(RESOURCE_TYPES.get(type).stream().map(name -> {
            ScopeRepresentation scope = new ScopeRepresentation();
            scope.setName(name);
            return scope;
        }).collect(Collectors.toList()));
        return RepresentationToModel.toModel(resource, server, session, null);
    }

    /**
     * What the caller may do in the given realm.
     */
    public static AdminPermissionEvaluator evaluator(KeycloakSession session, RealmModel realm, AdminAuth auth) {
        return new AdminPermissionEvaluator(session, realm, auth);
    }
}
