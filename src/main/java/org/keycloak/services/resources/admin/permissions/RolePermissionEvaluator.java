package org.keycloak.services.resources.admin.permissions;

import jakarta.ws.rs.ForbiddenException;

import java.util.Arrays;

import org.keycloak.models.AdminRoles;
import org.keycloak.models.ClientModel;
import org.keycloak.models.RoleContainerModel;
import org.keycloak.models.RoleModel;

/**
 * Rights on roles: any admin may list and view them; a realm role is managed with the realm, a client role with its
 * client; a role is mapped by a user manager, made a composite by its manager, a client scope by a client manager,
 * or by a fine-grained permission on the role (or its client); admin roles only as {@link #checkAdminRoles} says.
 */
public class RolePermissionEvaluator {

    // the resource types of clients and roles in fine-grained admin permissions
    private static final String CLIENTS = "Clients";
    private static final String ROLES = "Roles";

    private final AdminPermissionEvaluator root;

    RolePermissionEvaluator(AdminPermissionEvaluator root) {
        this.root = root;
    }

    public boolean canList(RoleContainerModel container) {
        return root.hasAnyAdminRole();
    }

    public void requireList(RoleContainerModel container) {
        if (!canList(container)) {
            throw new ForbiddenException();
        }
    }

    public boolean canView(RoleContainerModel container) {
        return root.hasAnyAdminRole();
    }

    public void requireView(RoleContainerModel container) {
        if (!canView(container)) {
            throw new ForbiddenException();
        }
    }

    public boolean canView(RoleModel role) {
        return canView(role.getContainer());
    }

    public void requireView(RoleModel role) {
        if (!canView(role)) {
            throw new ForbiddenException();
        }
    }

    public boolean canManage(RoleContainerModel container) {
        if (container instanceof ClientModel client) {
            return root.clients().canManage(client);
        }
        return root.realm().canManageRealm();
    }

    public void requireManage(RoleContainerModel container) {
        if (!canManage(container)) {
            throw new ForbiddenException();
        }
    }

    public boolean canManage(RoleModel role) {
        return canManage(role.getContainer());
    }

    public void requireManage(RoleModel role) {
        if (!canManage(role)) {
            throw new ForbiddenException();
        }
    }

    /**
     * A user manager, or a fine-grained permission to map the role (or the roles of its client).
     */
    public boolean canMapRole(RoleModel role) {
        return checkAdminRoles(role) && (root.hasOneAdminRole(AdminRoles.MANAGE_USERS)
                || role.getContainer() instanceof ClientModel client && root.hasPermission(CLIENTS, client.getId(), "map-roles")
                || root.hasPermission(ROLES, role.getId(), "map-role"));
    }

    /**
     * An admin role of this realm (of its {@code realm-management} client or of its client in the master realm) may be
     * granted by a caller with the same right in the realm, {@code realm-admin} by one with all of them; any other
     * admin role only by a caller who holds it.
     */
    private boolean checkAdminRoles(RoleModel role) {
        if (!root.isAdminRole(role) || root.adminAuth().getUser().hasRole(role)) {
            return true;
        }
        if (!root.isAdminRoleOfRealm(role)) {
            return false;
        }
        if (role.getName().equals(AdminRoles.REALM_ADMIN)) {
            return Arrays.stream(AdminRoles.ALL_REALM_ROLES).allMatch(name -> root.hasOneAdminRole(name));
        }
        return root.hasOneAdminRole(role.getName());
    }

    public void requireMapRole(RoleModel role) {
        if (!canMapRole(role)) {
            throw new ForbiddenException();
        }
    }

    public boolean canMapComposite(RoleModel role) {
        return checkAdminRoles(role) && (canManage(role)
                || role.getContainer() instanceof ClientModel client
                        && root.hasPermission(CLIENTS, client.getId(), "map-roles-composite")
                || root.hasPermission(ROLES, role.getId(), "map-role-composite"));
    }

    public void requireMapComposite(RoleModel role) {
        if (!canMapComposite(role)) {
            throw new ForbiddenException();
        }
    }

    public boolean canMapClientScope(RoleModel role) {
        return checkAdminRoles(role) && (root.clients().canManage()
                || role.getContainer() instanceof ClientModel client
                        && root.hasPermission(CLIENTS, client.getId(), "map-roles-client-scope")
                || root.hasPermission(ROLES, role.getId(), "map-role-client-scope"));
    }

    public void requireMapClientScope(RoleModel role) {
        if (!canMapClientScope(role)) {
            throw new ForbiddenException();
        }
    }
}
