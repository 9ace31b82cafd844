package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.ClientScopeRepresentation;

/**
 * One client scope, at /admin/realms/{realm}/client-scopes/{client-scope-id}.
 */
public class ClientScopeResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public ClientScopeResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ClientScopeRepresentation getClientScope() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response update(ClientScopeRepresentation rep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @DELETE
    public Response deleteClientScope() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/protocol-mappers")
    public ProtocolMappersResource getProtocolMappers() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/scope-mappings")
    public ScopeMappedResource getScopeMappedResource() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
