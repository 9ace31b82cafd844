package org.keycloak.authorization.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.authorization.ResourceServerRepresentation;

/**
 * The resource server of a client, at .../authz/resource-server.
 */
public class ResourceServerService {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final ClientModel client;

    public ResourceServerService(KeycloakSession session, RealmModel realm, ClientModel client) {
        this.session = session;
        this.realm = realm;
        this.client = client;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ResourceServerRepresentation findById() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response update(ResourceServerRepresentation server) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/import")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response importSettings(ResourceServerRepresentation rep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/permission")
    public PermissionService getPermissionTypeResource() {
        return new PermissionService(session, realm, client);
    }

    @Path("/policy")
    public PolicyService getPolicyResource() {
        return new PolicyService(session, realm, client);
    }

    @Path("/resource")
    public ResourceSetService getResourceSetResource() {
        return new ResourceSetService(session, realm, client);
    }

    @Path("/scope")
    public ScopeService getScopeResource() {
        return new ScopeService(session, realm, client);
    }

    @Path("/settings")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ResourceServerRepresentation exportSettings() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
