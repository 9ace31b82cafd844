package org.keycloak.protocol.docker;

import jakarta.ws.rs.Path;

import org.keycloak.models.KeycloakSession;

/**
 * The Docker registry v2 token authentication of a realm at /realms/{realm}/protocol/docker-v2.
 */
public class DockerV2LoginProtocolService {

    private final KeycloakSession session;

    public DockerV2LoginProtocolService(KeycloakSession session) {
        this.session = session;
    }

    @Path("/auth")
    public Object auth() {
        return new DockerEndpoint(session);
    }
}
