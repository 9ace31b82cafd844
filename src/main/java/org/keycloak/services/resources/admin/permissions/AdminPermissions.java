package org.keycloak.services.resources.admin.permissions;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.services.resources.admin.AdminAuth;

/**
 * Entry point of the admin permission checks.
 */
public final class AdminPermissions {

    private AdminPermissions() {
    }

    /**
     * What the caller may do in the given realm.
     */
    public static AdminPermissionEvaluator evaluator(KeycloakSession session, RealmModel realm, AdminAuth auth) {
        return new AdminPermissionEvaluator(session, realm, auth);
    }
}
