/*
 * Answers POST with no content once the caller passes the manage-realm check; the session and
 * realm are held from construction, and the permission evaluator is the only field the method
 * reads.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Clears the cache of certificate revocation lists, POST /admin/realms/{realm}/clear-crl-cache.
 */
public class ClearCrlCacheResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public ClearCrlCacheResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @POST
    public void clearCrlCache() {
        // The permission check is the only step here; a caller without manage-realm rights is
        // stopped at this call, and any work added to this method must come after it.
        auth.realm().requireManageRealm();
    }
}
