package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * Clears the realm cache, POST /admin/realms/{realm}/clear-realm-cache.
 */
public class ClearRealmCacheResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public ClearRealmCacheResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @POST
    public void clearRealmCache() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
