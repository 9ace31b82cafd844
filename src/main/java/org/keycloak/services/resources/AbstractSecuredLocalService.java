package org.keycloak.services.resources;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

/**
 * Base of a local service secured by a login through the realm: the login redirect lands on /login-redirect.
 */
public abstract class AbstractSecuredLocalService {

    @GET
    @Path("/login-redirect")
    public Response loginRedirect(@QueryParam("code") String code, @QueryParam("state") String state,
            @QueryParam("error") String error, @QueryParam("path") String path,
            @QueryParam("referrer") String referrer) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
