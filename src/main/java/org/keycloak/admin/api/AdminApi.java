package org.keycloak.admin.api;

import jakarta.ws.rs.Path;

import org.keycloak.admin.api.realm.RealmsApi;

/**
 * Entry of the admin API v2, at /admin/api/v2.
 */
public interface AdminApi {

    @Path("/realms")
    RealmsApi realms();
}
