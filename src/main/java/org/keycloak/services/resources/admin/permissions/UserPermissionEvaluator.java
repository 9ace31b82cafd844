/*
 * Answers the admin's rights on the realm's users as can methods with require twins that throw
 * ForbiddenException. Each check tries admin roles through root first, then fine-grained Users
 * permissions. The realm-wide methods pass no user id; the overloads pass the user's id.
 * Impersonation also looks at the Groups permissions of the groups the user belongs to.
 */
package org.keycloak.services.resources.admin.permissions;

import jakarta.ws.rs.ForbiddenException;

import org.keycloak.models.AdminRoles;
import org.keycloak.models.UserModel;

/**
 * Rights on the users of the realm.
 */
public class UserPermissionEvaluator {

    // the resource type of users in fine-grained admin permissions
    private static final String USERS = "Users";

    private final AdminPermissionEvaluator root;

    UserPermissionEvaluator(AdminPermissionEvaluator root) {
        this.root = root;
    }

    public boolean canManage() {
        // Passing null instead of a user id makes this the realm-wide check that
        // canManage(UserModel) tries before the per-user one.
        return root.hasOneAdminRole(AdminRoles.MANAGE_USERS) || root.hasPermission(USERS, null, "manage");
    }

    public void requireManage() {
        if (!canManage()) {
            throw new ForbiddenException();
        }
    }

    public boolean canManage(UserModel user) {
        return canManage() || root.hasPermission(USERS, user.getId(), "manage");
    }

    public void requireManage(UserModel user) {
        if (!canManage(user)) {
            throw new ForbiddenException();
        }
    }

    public boolean canView() {
        return root.hasOneAdminRole(AdminRoles.VIEW_USERS, AdminRoles.MANAGE_USERS) || root.hasPermission(USERS, null, "view", "manage");
    }

    public void requireView() {
        if (!canView()) {
            throw new ForbiddenException();
        }
    }

    public boolean canView(UserModel user) {
        // The manage scope on a single user also grants viewing that user.
        return canView() || root.hasPermission(USERS, user.getId(), "view", "manage");
    }

    public void requireView(UserModel user) {
        if (!canView(user)) {
            throw new ForbiddenException();
        }
    }

    public boolean canQuery() {
        // query-users allows searching without viewing, and any view right also allows querying.
        return root.hasOneAdminRole(AdminRoles.QUERY_USERS) || canView();
    }

    public void requireQuery() {
        if (!canQuery()) {
            throw new ForbiddenException();
        }
    }

    public boolean canMapRoles(UserModel user) {
        // Mapping roles does not follow from canManage: a per-user manage permission is not
        // enough. Only manage-users or the map-roles scope on that user passes.
        return root.hasOneAdminRole(AdminRoles.MANAGE_USERS) || root.hasPermission(USERS, user.getId(), "map-roles");
    }

    public void requireMapRoles(UserModel user) {
        if (!canMapRoles(user)) {
            throw new ForbiddenException();
        }
    }

    public boolean canManageGroupMembership(UserModel user) {
        return root.hasOneAdminRole(AdminRoles.MANAGE_USERS)
                || root.hasPermission(USERS, user.getId(), "manage-group-membership");
    }

    public void requireManageGroupMembership(UserModel user) {
        if (!canManageGroupMembership(user)) {
            throw new ForbiddenException();
        }
    }

    /**
     * The impersonation role, or a permission to impersonate the user or the members of one of its groups.
     */
    public boolean canImpersonate(UserModel user) {
        // Groups are checked last, and anyMatch stops at the first group whose impersonate-members
        // permission passes. For example, a user in groups A and B can be impersonated with that
        // permission on B alone.
        return root.hasOneAdminRole(AdminRoles.IMPERSONATION) || root.hasPermission(USERS, user.getId(), "impersonate")
                || user.getGroupsStream().anyMatch(g -> root.hasPermission("Groups", g.getId(), "impersonate-members"));
    }

    public void requireImpersonate(UserModel user) {
        if (!canImpersonate(user)) {
            throw new ForbiddenException();
        }
    }
}
