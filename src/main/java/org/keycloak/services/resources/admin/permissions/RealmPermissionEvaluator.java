/*
 * Answers the admin's rights on realm settings, events and identity providers from admin roles
 * alone, asked through root. Each can method has a require twin that throws ForbiddenException. No
 * fine-grained permission is consulted in this class.
 */
package org.keycloak.services.resources.admin.permissions;

import jakarta.ws.rs.ForbiddenException;

import org.keycloak.models.AdminRoles;

/**
 * Rights on the realm's settings.
 */
public class RealmPermissionEvaluator {

    private final AdminPermissionEvaluator root;

    RealmPermissionEvaluator(AdminPermissionEvaluator root) {
        this.root = root;
    }

    public boolean canViewRealm() {
        // Each manage role here also passes the matching view check, so manage-realm alone is
        // enough to view.
        return root.hasOneAdminRole(AdminRoles.VIEW_REALM, AdminRoles.MANAGE_REALM);
    }

    public void requireViewRealm() {
        if (!canViewRealm()) {
            throw new ForbiddenException();
        }
    }

    public boolean canManageRealm() {
        return root.hasOneAdminRole(AdminRoles.MANAGE_REALM);
    }

    public void requireManageRealm() {
        if (!canManageRealm()) {
            throw new ForbiddenException();
        }
    }

    public boolean canViewEvents() {
        return root.hasOneAdminRole(AdminRoles.VIEW_EVENTS, AdminRoles.MANAGE_EVENTS);
    }

    public void requireViewEvents() {
        if (!canViewEvents()) {
            throw new ForbiddenException();
        }
    }

    public void requireManageEvents() {
        // Managing events has no can method: the role test is inline, and manage-events is the
        // only role accepted.
        if (!root.hasOneAdminRole(AdminRoles.MANAGE_EVENTS)) {
            throw new ForbiddenException();
        }
    }

    public boolean canViewIdentityProviders() {
        return root.hasOneAdminRole(AdminRoles.VIEW_IDENTITY_PROVIDERS, AdminRoles.MANAGE_IDENTITY_PROVIDERS);
    }

    public void requireViewIdentityProviders() {
        if (!canViewIdentityProviders()) {
            throw new ForbiddenException();
        }
    }

    public void requireManageIdentityProviders() {
        // Only manage-identity-providers passes; view-identity-providers is not enough.
        if (!root.hasOneAdminRole(AdminRoles.MANAGE_IDENTITY_PROVIDERS)) {
            throw new ForbiddenException();
        }
    }
}
