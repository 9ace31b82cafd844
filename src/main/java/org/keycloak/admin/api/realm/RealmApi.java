package org.keycloak.admin.api.realm;

import jakarta.ws.rs.Path;

import org.keycloak.admin.api.client.ClientsApi;

/**
 * One realm of the admin API v2, at /admin/api/v2/realms/{name}.
 */
public interface RealmApi {

    @Path("/clients")
    ClientsApi clients();
}
