package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * Clears the cache of certificate revocation lists, POST /admin/realms/{realm}/clear-crl-cache.
 */
public class ClearCrlCacheResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public ClearCrlCacheResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @POST
    public void clearCrlCache() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
