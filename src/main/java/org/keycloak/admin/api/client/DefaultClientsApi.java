package org.keycloak.admin.api.client;

import jakarta.validation.Valid;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import java.util.stream.Stream;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.admin.v2.ClientRepresentation;

/**
 * The clients of a realm in the admin API v2.
 */
public class DefaultClientsApi implements ClientsApi {

    private final KeycloakSession session;
    private final RealmModel realm;

    public DefaultClientsApi(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @Override
    public Stream<ClientRepresentation> getClients() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Override
    public Response createClient(@Valid ClientRepresentation client) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Override
    public ClientApi client(String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
