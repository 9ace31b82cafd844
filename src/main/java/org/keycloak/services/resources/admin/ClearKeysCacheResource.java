/*
 * Empties the cache of external public keys for an administrator who may manage the realm. The
 * permission check runs first; only then is the provider looked up from the session and cleared.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.cache.CachePublicKeyProvider;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Clears the cache of external public keys, POST /admin/realms/{realm}/clear-keys-cache.
 */
public class ClearKeysCacheResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public ClearKeysCacheResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @POST
    public void clearKeysCache() {
        // Nothing is looked up or cleared until this check has passed.
        auth.realm().requireManageRealm();
        CachePublicKeyProvider cache = session.getProvider(CachePublicKeyProvider.class);
        // When the session yields no such provider, the request still succeeds with no content and
        // nothing is cleared.
        if (cache != null) {
            cache.clearCache();
        }
    }
}
