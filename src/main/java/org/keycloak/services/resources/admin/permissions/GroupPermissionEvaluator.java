/*
 * Answers the admin's rights on the realm's groups as boolean can methods, each paired with a
 * require method that throws ForbiddenException. Realm-wide rights come from the user admin roles,
 * since no group-specific role is checked. The per-group overloads add the fine-grained Groups
 * permission on the group's id.
 */
package org.keycloak.services.resources.admin.permissions;

import jakarta.ws.rs.ForbiddenException;

import org.keycloak.models.AdminRoles;
import org.keycloak.models.GroupModel;

/**
 * Rights on the groups of the realm; groups are managed with the users.
 */
public class GroupPermissionEvaluator {

    private final AdminPermissionEvaluator root;

    GroupPermissionEvaluator(AdminPermissionEvaluator root) {
        this.root = root;
    }

    public boolean canList() {
        // query-groups alone allows listing, and any caller who may view groups may list them too.
        return root.hasOneAdminRole(AdminRoles.QUERY_GROUPS) || canView();
    }

    public void requireList() {
        if (!canList()) {
            throw new ForbiddenException();
        }
    }

    public boolean canView() {
        return root.hasOneAdminRole(AdminRoles.VIEW_USERS, AdminRoles.MANAGE_USERS);
    }

    public boolean canView(GroupModel group) {
        return canView() || root.hasPermission("Groups", group.getId(), "view", "manage");
    }

    public void requireView(GroupModel group) {
        if (!canView(group)) {
            throw new ForbiddenException();
        }
    }

    public boolean canManage() {
        return root.hasOneAdminRole(AdminRoles.MANAGE_USERS);
    }

    public void requireManage() {
        if (!canManage()) {
            throw new ForbiddenException();
        }
    }

    public boolean canManage(GroupModel group) {
        return canManage() || root.hasPermission("Groups", group.getId(), "manage");
    }

    public void requireManage(GroupModel group) {
        if (!canManage(group)) {
            throw new ForbiddenException();
        }
    }

    public boolean canViewMembers(GroupModel group) {
        // Member visibility follows the user view right of root.users(), not group view. So
        // view-users, or a Users view permission asked with no user id, shows the members of every
        // group.
        return root.users().canView() || root.hasPermission("Groups", group.getId(), "view-members", "manage-members");
    }

    public void requireViewMembers(GroupModel group) {
        if (!canViewMembers(group)) {
            throw new ForbiddenException();
        }
    }

    public boolean canManageMembership(GroupModel group) {
        // Whoever may manage the group may also change its membership, while manage-membership
        // grants only the latter.
        return canManage(group) || root.hasPermission("Groups", group.getId(), "manage-membership");
    }

    public void requireManageMembership(GroupModel group) {
        if (!canManageMembership(group)) {
            throw new ForbiddenException();
        }
    }
}
