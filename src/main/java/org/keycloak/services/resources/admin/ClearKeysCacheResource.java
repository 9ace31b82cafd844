package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * Clears the cache of external public keys, POST /admin/realms/{realm}/clear-keys-cache.
 */
public class ClearKeysCacheResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public ClearKeysCacheResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @POST
    public void clearKeysCache() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
