package org.keycloak.protocol.docker;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * Issues Docker registry bearer tokens (Docker token authentication specification) for the requested service and
 * scope, after HTTP Basic authentication of the user.
 */
public class DockerEndpoint {

    private final KeycloakSession session;

    public DockerEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @GET
    public Response build() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
