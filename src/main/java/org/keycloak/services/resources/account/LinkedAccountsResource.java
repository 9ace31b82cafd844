package org.keycloak.services.resources.account;

import java.util.List;

import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.AccountRoles;
import org.keycloak.models.KeycloakSession;

/**
 * The identity provider links of the signed-in user at /realms/{realm}/account/linked-accounts. The model layer has
 * no identity provider store yet, so a realm has no identity providers a user could link to: the list is empty and
 * every alias is unknown (404).
 */
public class LinkedAccountsResource {

    private final KeycloakSession session;
    private final AccountAuth auth;

    public LinkedAccountsResource(KeycloakSession session, AccountAuth auth) {
        this.session = session;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response linkedAccounts(@QueryParam("linked") Boolean linked, @QueryParam("search") String search,
            @QueryParam("first") Integer firstResult, @QueryParam("max") Integer maxResults) {
        auth.requireOneOf(AccountRoles.MANAGE_ACCOUNT, AccountRoles.VIEW_PROFILE);
        return Response.ok(List.of()).build();
    }

    @GET
    @Path("/{providerAlias}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response buildLinkedAccountURI(@PathParam("providerAlias") String providerAlias,
            @QueryParam("redirectUri") String redirectUri) {
        auth.require(AccountRoles.MANAGE_ACCOUNT);
        throw new NotFoundException("Identity provider not found");
    }

    @DELETE
    @Path("/{providerAlias}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response removeLinkedAccount(@PathParam("providerAlias") String providerAlias) {
        auth.require(AccountRoles.MANAGE_ACCOUNT);
        throw new NotFoundException("Identity provider not found");
    }
}
