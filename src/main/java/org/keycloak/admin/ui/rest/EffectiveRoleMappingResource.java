package org.keycloak.admin.ui.rest;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;

import org.keycloak.admin.ui.rest.model.ClientRole;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * Effective (composite) role mappings, at .../ui-ext/effective-roles.
 */
public class EffectiveRoleMappingResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public EffectiveRoleMappingResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @Path("/clientScopes/{id}")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<ClientRole> listCompositeClientScopeRoleMappings(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/clients/{id}")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<ClientRole> listCompositeClientsRoleMappings(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/groups/{id}")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<ClientRole> listCompositeGroupsRoleMappings(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/realm-roles")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<ClientRole> listCompositeRealmRoleMappings() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/users/{id}")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<ClientRole> listCompositeUsersRoleMappings(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
