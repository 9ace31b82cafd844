package org.keycloak.services.resources.admin;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import java.net.URI;
import java.util.Map;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;

/**
 * The answers of the admin API besides representations: 201 Created with the new resource's location, and errors
 * with an {@code errorMessage}.
 */
public final class AdminResponses {

    private AdminResponses() {
    }

    /**
     * 201 Created, located at the request's path followed by the given segment (e.g. the new object's id).
     */
    public static Response created(String segment) {
        ResteasyReactiveRequestContext request = CurrentRequestManager.get();
        URI location = request == null ? UriBuilder.fromPath("").path(segment).build()
                : request.getUriInfo().getAbsolutePathBuilder().path(segment).build();
        return Response.created(location).build();
    }

    public static WebApplicationException error(String message, Response.Status status) {
        return new WebApplicationException(message, Response.status(status).type(MediaType.APPLICATION_JSON_TYPE)
                .entity(Map.of("errorMessage", message)).build());
    }

    public static WebApplicationException exists(String message) {
        return error(message, Response.Status.CONFLICT);
    }

    public static WebApplicationException badRequest(String message) {
        return error(message, Response.Status.BAD_REQUEST);
    }
}
