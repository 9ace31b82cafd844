package org.keycloak.services.resources;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * Identity brokering at /realms/{realm}/broker: starts a login at an external identity provider, receives its
 * callbacks, links accounts and gives the stored external tokens.
 */
public class IdentityBrokerService {

    private final KeycloakSession session;

    public IdentityBrokerService(KeycloakSession session) {
        this.session = session;
    }

    @GET
    @Path("/{provider_alias}/link")
    public Response clientInitiatedAccountLinking(@PathParam("provider_alias") String providerAlias,
            @QueryParam("redirect_uri") String redirectUri, @QueryParam("client_id") String clientId,
            @QueryParam("nonce") String nonce, @QueryParam("hash") String hash) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @OPTIONS
    @Path("/{provider_alias}/link")
    public Response clientIntiatedAccountLinkingPreflight(@PathParam("provider_alias") String providerAlias) {
        return Response.ok().header("Access-Control-Allow-Methods", "GET, OPTIONS").build();
    }

    @POST
    @Path("/{provider_alias}/login")
    public Response performPostLogin(@PathParam("provider_alias") String providerAlias,
            @QueryParam("session_code") String code, @QueryParam("client_id") String clientId,
            @QueryParam("client_data") String clientData, @QueryParam("tab_id") String tabId,
            @QueryParam("login_hint") String loginHint) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/{provider_alias}/login")
    public Response performLogin(@PathParam("provider_alias") String providerAlias,
            @QueryParam("session_code") String code, @QueryParam("client_id") String clientId,
            @QueryParam("tab_id") String tabId, @QueryParam("client_data") String clientData,
            @QueryParam("login_hint") String loginHint) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{provider_alias}/endpoint")
    public Object getEndpoint(@PathParam("provider_alias") String providerAlias) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @OPTIONS
    @Path("/{provider_alias}/token")
    public Response retrieveTokenPreflight() {
        return Response.ok().header("Access-Control-Allow-Methods", "GET, OPTIONS").build();
    }

    @GET
    @Path("/{provider_alias}/token")
    public Response retrieveToken(@PathParam("provider_alias") String providerAlias) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/after-first-broker-login")
    public Response afterFirstBrokerLogin(@QueryParam("session_code") String code,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/after-post-broker-login")
    public Response afterPostBrokerLoginFlow(@QueryParam("session_code") String code,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
