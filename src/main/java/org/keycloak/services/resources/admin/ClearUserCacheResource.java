package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * Clears the user cache, POST /admin/realms/{realm}/clear-user-cache.
 */
public class ClearUserCacheResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public ClearUserCacheResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @POST
    public void clearUserCache() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
