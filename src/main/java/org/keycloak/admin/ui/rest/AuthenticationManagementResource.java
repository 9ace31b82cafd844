package org.keycloak.admin.ui.rest;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;
import java.util.stream.Stream;

import org.keycloak.admin.ui.rest.model.Authentication;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.RequiredActionProviderRepresentation;

/**
 * Authentication flows and required actions as the admin console lists them, at .../ui-ext/authentication-management.
 */
public class AuthenticationManagementResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public AuthenticationManagementResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @Path("/flows")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<Authentication> listIdentityProviders() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/required-actions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RequiredActionProviderRepresentation> getRequiredActions() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{type}/{id}")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<String> listUsed(@PathParam("id") String id, @PathParam("type") String type,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max,
            @QueryParam("search") @DefaultValue("") String search) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
