package org.keycloak.admin.api;

import jakarta.ws.rs.Path;

import org.keycloak.admin.api.realm.DefaultRealmsApi;
import org.keycloak.admin.api.realm.RealmsApi;
import org.keycloak.models.KeycloakSession;

/**
 * Entry of the admin API v2.
 */
public class DefaultAdminApi implements AdminApi {

    private final KeycloakSession session;

    public DefaultAdminApi(KeycloakSession session) {
        this.session = session;
    }

    @Path("/realms")
    public RealmsApi realms() {
        return new DefaultRealmsApi(session);
    }
}
