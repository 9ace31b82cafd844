package org.keycloak.admin.ui.rest;

import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.stream.Stream;

import org.keycloak.admin.ui.rest.model.RealmNameRepresentation;
import org.keycloak.models.KeycloakSession;

/**
 * Names of the realms the admin can see, at .../ui-ext/realms.
 */
public class UIRealmsResource {

    private final KeycloakSession session;

    public UIRealmsResource(KeycloakSession session) {
        this.session = session;
    }

    @Path("/names")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RealmNameRepresentation> getRealms(@QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("10") int max, @QueryParam("search") @DefaultValue("") String search) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
