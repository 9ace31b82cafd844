package org.keycloak.services.resources.admin;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.stream.Stream;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.RoleRepresentation;

/**
 * Granted and not granted scope mappings of a role container for a client, at .../evaluate-scopes/scope-mappings/{roleContainerId}.
 */
public class ClientScopeEvaluateScopeMappingsResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final ClientModel client;

    public ClientScopeEvaluateScopeMappingsResource(KeycloakSession session, RealmModel realm, ClientModel client) {
        this.session = session;
        this.realm = realm;
        this.client = client;
    }

    @Path("/granted")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getGrantedScopeMappings() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/not-granted")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getNotGrantedScopeMappings() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
