/*
 * Answers every OPTIONS request below this resource with a 200 that lists the allowed methods.
 * When the request carries an Origin header, it also echoes that origin back with the allowed
 * headers, credentials and a cache time.
 */
package org.keycloak.services.resources.account;

import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.Response;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;

/**
 * Answers the CORS preflight requests of the account REST API.
 */
public class CorsPreflightService {

    private static final String ALLOWED_METHODS = "GET, POST, PUT, DELETE, OPTIONS";
    private static final String ALLOWED_HEADERS = "Origin, Accept, X-Requested-With, Content-Type, Access-Control-Request-Method, "
            + "Access-Control-Request-Headers, Authorization";

    @OPTIONS
    @Path("/{any:.*}")
    public Response preflight() {
        Response.ResponseBuilder response = Response.ok().header("Access-Control-Allow-Methods", ALLOWED_METHODS);
        // The Origin header is read from the request being handled; without it the response
        // carries only the method list.
        String origin = CurrentRequestManager.get().getHttpHeaders().getHeaderString("Origin");
        if (origin != null) {
            response.header("Access-Control-Allow-Origin", origin)
                    .header("Access-Control-Allow-Credentials", "true")
                    .header("Access-Control-Allow-Headers", ALLOWED_HEADERS)
                    .header("Access-Control-Max-Age", "3600");
        }
        return response.build();
    }
}
