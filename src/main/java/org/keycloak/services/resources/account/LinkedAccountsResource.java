package org.keycloak.services.resources.account;

import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * The identity provider links of the signed-in user at /realms/{realm}/account/linked-accounts.
 */
public class LinkedAccountsResource {

    private final KeycloakSession session;

    public LinkedAccountsResource(KeycloakSession session) {
        this.session = session;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response linkedAccounts(@QueryParam("linked") Boolean linked, @QueryParam("search") String search,
            @QueryParam("first") Integer firstResult, @QueryParam("max") Integer maxResults) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/{providerAlias}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response buildLinkedAccountURI(@PathParam("providerAlias") String providerAlias,
            @QueryParam("redirectUri") String redirectUri) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @DELETE
    @Path("/{providerAlias}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response removeLinkedAccount(@PathParam("providerAlias") String providerAlias) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
