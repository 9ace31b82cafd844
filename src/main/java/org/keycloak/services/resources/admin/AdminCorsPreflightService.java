/*
 * Builds the CORS preflight replies of the admin API. The catch-all OPTIONS endpoint allows GET,
 * PUT, POST and DELETE, and other resources call the static helper with their own list of methods.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.Response;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;

/**
 * Answers the CORS preflight requests (OPTIONS) of the admin REST API.
 */
public class AdminCorsPreflightService {

    private static final String ALLOWED_HEADERS = "Origin, Accept, X-Requested-With, Content-Type, Access-Control-Request-Method, "
            + "Access-Control-Request-Headers, DPoP, Authorization";

    @Path("/{any:.*}")
    @OPTIONS
    public Response preflight() {
        return preflight("GET", "PUT", "POST", "DELETE");
    }

    /**
     * The request's Origin is echoed back with credentials allowed and a one-hour cache (3600 s).
     * Without an Origin header the reply is a bare 200 with no CORS headers.
     */
    static Response preflight(String... allowedMethods) {
        Response.ResponseBuilder response = Response.ok();
        String origin = CurrentRequestManager.get().getHttpHeaders().getHeaderString("Origin");
        if (origin != null) {
            response.header("Access-Control-Allow-Origin", origin)
                    .header("Access-Control-Allow-Credentials", "true")
                    .header("Access-Control-Allow-Methods", String.join(", ", allowedMethods))
                    .header("Access-Control-Allow-Headers", ALLOWED_HEADERS)
                    .header("Access-Control-Max-Age", "3600");
        }
        return response.build();
    }
}
