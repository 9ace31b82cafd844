package org.keycloak.services.resources.admin.permissions;

import jakarta.ws.rs.ForbiddenException;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.keycloak.Config;
import org.keycloak.authorization.AuthorizationProvider;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.jpa.entities.ScopeEntity;
import org.keycloak.authorization.permission.ResourcePermission;
import org.keycloak.authorization.policy.evaluation.DefaultPolicyEvaluator;
import org.keycloak.authorization.policy.evaluation.EvaluationContext;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.AdminRoles;
import org.keycloak.models.ClientModel;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.services.resources.admin.AdminAuth;

/**
 * The rights of the caller of the admin API in one realm, from its admin roles: a user of the master realm holds them
 * as roles of the realm's {@code <realm>-realm} client of the master realm (the master {@code admin} role is composite
 * of all of them), a user of the realm itself as roles of its {@code realm-management} client.
 */
public class AdminPermissionEvaluator {

    private static final String[] ANY_ADMIN_ROLE = Stream.concat(Stream.of(AdminRoles.REALM_ADMIN, AdminRoles.IMPERSONATION),
            Stream.of(AdminRoles.ALL_REALM_ROLES)).toArray(String[]::new);

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminAuth auth;

    AdminPermissionEvaluator(KeycloakSession session, RealmModel realm, AdminAuth auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    public KeycloakSession getSession() {
        return session;
    }

    public RealmModel getRealm() {
        return realm;
    }

    public AdminAuth adminAuth() {
        return auth;
    }

    public RealmPermissionEvaluator realm() {
        return new RealmPermissionEvaluator(this);
    }

    public UserPermissionEvaluator users() {
        return new UserPermissionEvaluator(this);
    }

    public GroupPermissionEvaluator groups() {
        return new GroupPermissionEvaluator(this);
    }

    public ClientPermissionEvaluator clients() {
        return new ClientPermissionEvaluator(this);
    }

    public RolePermissionEvaluator roles() {
        return new RolePermissionEvaluator(this);
    }

    /**
     * The client whose roles administer the realm for the caller: the realm's client in the master realm for a master
     * realm caller, {@code realm-management} for a caller of the realm itself, none otherwise.
     */
    ClientModel adminClient() {
        UserModel user = auth == null ? null : auth.getUser();
        if (user == null || auth.getRealm() == null) {
            return null;
        }
        if (auth.getRealm().getName().equals(Config.getAdminRealm())) {
            return realm.getMasterAdminClient();
        }
        if (auth.getRealm().getId().equals(realm.getId())) {
            return realm.getClientByClientId(Constants.REALM_MANAGEMENT_CLIENT_ID);
        }
        return null;
    }

    public boolean hasOneAdminRole(String... adminRoles) {
        ClientModel client = adminClient();
        if (client == null) {
            return false;
        }
        for (String name : adminRoles) {
            RoleModel role = client.getRole(name);
            if (role != null && auth.getUser().hasRole(role)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a fine-grained admin permission (v2) of the realm grants the caller one of the scopes on a resource of
     * the type (its id, or null for all of them): a scope permission of the admin-permissions client for the resource
     * type, on all its resources or on this one, whose policies grant the caller.
     */
    public boolean hasPermission(String resourceType, String id, String... scopes) {
        ClientModel client = realm.getClientByClientId(AdminPermissions.ADMIN_PERMISSIONS_CLIENT_ID);
        if (!Boolean.parseBoolean(realm.getAttribute(AdminPermissions.ADMIN_PERMISSIONS_ENABLED)) || client == null
                || auth == null || auth.getUser() == null) {
            return false;
        }
        StoreFactory store = session.getProvider(StoreFactory.class);
        ResourceServerEntity server = store.findResourceServer(client.getId());
        ResourceEntity type = server == null ? null : RepresentationToModel.findResource(store, server, resourceType);
        if (type == null) {
            return false;
        }
        ResourceEntity resource = id == null ? null : RepresentationToModel.findResource(store, server, id);
        EvaluationContext context = new EvaluationContext(auth.getUser(), auth.getClient(), Set.of(), Map.of(), Map.of(), null);
        DefaultPolicyEvaluator evaluator = new DefaultPolicyEvaluator(session.getProvider(AuthorizationProvider.class));
        for (String name : scopes) {
            ScopeEntity scope = RepresentationToModel.findScope(store, server, name);
            if (scope == null) {
                continue;
            }
            ResourcePermission permission = new ResourcePermission(server, type, List.of(scope));
            boolean granted = DefaultPolicyEvaluator.permissionsOf(store, server, resource != null ? resource : type, List.of(scope)).stream()
                    .filter(p -> "scope".equals(p.getType()) && resourceType.equals(p.getConfig().get("defaultResourceType")))
                    .filter(p -> p.getResources().isEmpty() || resource != null && p.getResources().contains(resource))
                    .anyMatch(p -> evaluator.evaluate(p, permission, context).isGranted());
            if (granted) {
                return true;
            }
        }
        return false;
    }

    public boolean hasAnyAdminRole() {
        return hasOneAdminRole(ANY_ADMIN_ROLE);
    }

    public void requireAnyAdminRole() {
        if (!hasAnyAdminRole()) {
            throw new ForbiddenException();
        }
    }

    /**
     * Whether the caller is a user of the master realm with the given realm role of the master realm, e.g.
     * {@code admin} or {@code create-realm}.
     */
    public boolean hasMasterRealmRole(String name) {
        if (auth == null || auth.getUser() == null || auth.getRealm() == null
                || !auth.getRealm().getName().equals(Config.getAdminRealm())) {
            return false;
        }
        RoleModel role = auth.getRealm().getRole(name);
        return role != null && auth.getUser().hasRole(role);
    }

    /**
     * Whether the role is a role of this realm's {@code realm-management} client or of its client in the master realm.
     */
    boolean isAdminRoleOfRealm(RoleModel role) {
        if (!role.isClientRole()) {
            return false;
        }
        ClientModel masterAdminClient = realm.getMasterAdminClient();
        ClientModel realmManagement = realm.getClientByClientId(Constants.REALM_MANAGEMENT_CLIENT_ID);
        return masterAdminClient != null && masterAdminClient.getId().equals(role.getContainerId())
                || realmManagement != null && realmManagement.getId().equals(role.getContainerId());
    }

    /**
     * Whether the role is one of the admin API's: a role of a realm's admin client or a realm role of the master
     * realm that grants admin rights.
     */
    boolean isAdminRole(RoleModel role) {
        if (role.isClientRole()) {
            ClientModel client = (ClientModel) role.getContainer();
            if (client.getClientId().equals(Constants.REALM_MANAGEMENT_CLIENT_ID)) {
                return true;
            }
            RealmModel clientRealm = client.getRealm();
            return clientRealm.getName().equals(Config.getAdminRealm())
                    && client.getClientId().endsWith("-realm")
                    && session.realms().getRealmsStream().anyMatch(r -> r.getMasterAdminClient() != null
                            && r.getMasterAdminClient().getId().equals(client.getId()));
        }
        RealmModel roleRealm = (RealmModel) role.getContainer();
        return roleRealm.getName().equals(Config.getAdminRealm())
                && (role.getName().equals(AdminRoles.ADMIN) || role.getName().equals(AdminRoles.CREATE_REALM));
    }
}
