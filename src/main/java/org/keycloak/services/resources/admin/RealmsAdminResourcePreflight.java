/*
 * Answers OPTIONS requests on any path below the realms resource with a CORS preflight that allows
 * GET, PUT, POST and DELETE; it gives its parent a null AdminAuth.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * Answers the CORS preflight requests under /admin/realms.
 */
public class RealmsAdminResourcePreflight extends RealmsAdminResource {

    public RealmsAdminResourcePreflight(KeycloakSession session) {
        super(session, null);
    }

    @Path("/{any:.*}")
    @OPTIONS
    public Response preFlight() {
        return AdminCorsPreflightService.preflight("GET", "PUT", "POST", "DELETE");
    }
}
