/*
 * Carries the session and the authenticated admin from AdminRootV2 down to the realms resource.
 * Each call to realms() builds a new DefaultRealmsApi with that same pair.
 */
package org.keycloak.admin.api;

import jakarta.ws.rs.Path;

import org.keycloak.admin.api.realm.DefaultRealmsApi;
import org.keycloak.admin.api.realm.RealmsApi;
import org.keycloak.models.KeycloakSession;
import org.keycloak.services.resources.admin.AdminAuth;

/**
 * Entry of the admin API v2.
 */
public class DefaultAdminApi implements AdminApi {

    private final KeycloakSession session;
    private final AdminAuth auth;

    public DefaultAdminApi(KeycloakSession session, AdminAuth auth) {
        this.session = session;
        this.auth = auth;
    }

    @Path("/realms")
    public RealmsApi realms() {
        return new DefaultRealmsApi(session, auth);
    }
}
