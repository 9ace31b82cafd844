package org.keycloak.admin.api.realm;

import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;

/**
 * The realms of the admin API v2, at /admin/api/v2/realms.
 */
public interface RealmsApi {

    @Path("/{name}")
    RealmApi realm(@PathParam("name") String name);
}
