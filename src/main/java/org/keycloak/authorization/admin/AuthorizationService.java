package org.keycloak.authorization.admin;

import jakarta.ws.rs.Path;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * Authorization services of a client, at .../clients/{client-uuid}/authz.
 */
public class AuthorizationService {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final ClientModel client;

    public AuthorizationService(KeycloakSession session, RealmModel realm, ClientModel client) {
        this.session = session;
        this.realm = realm;
        this.client = client;
    }

    @Path("/resource-server")
    public ResourceServerService resourceServer() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
