package org.keycloak.admin.api.client;

import com.fasterxml.jackson.databind.JsonNode;

import jakarta.validation.Valid;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.admin.v2.ClientRepresentation;

/**
 * One client in the admin API v2.
 */
public class DefaultClientApi implements ClientApi {

    private final KeycloakSession session;
    private final RealmModel realm;

    public DefaultClientApi(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @Override
    public ClientRepresentation getClient() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Override
    public Response createOrUpdateClient(@Valid ClientRepresentation client) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Override
    public ClientRepresentation patchClient(JsonNode patch) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Override
    public void deleteClient() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
