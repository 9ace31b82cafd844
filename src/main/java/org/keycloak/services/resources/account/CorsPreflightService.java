package org.keycloak.services.resources.account;

import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.Response;

/**
 * Answers the CORS preflight requests of the account REST API.
 */
public class CorsPreflightService {

    @OPTIONS
    @Path("/{any:.*}")
    public Response preflight() {
        return Response.ok().header("Access-Control-Allow-Methods", "GET, POST, PUT, DELETE, OPTIONS").build();
    }
}
