/*
 * Serves the OpenID Connect dynamic client registration endpoints. Each handler converts between
 * the OIDC wire format and Keycloak's internal ClientRepresentation using DescriptionConverter.
 * The actual create, get, update and delete work is done by the methods inherited from
 * AbstractClientRegistrationProvider. Every reply carries the client's registration URI, built by
 * registrationClientUri from the realm name, this provider's id and the client id. OPTIONS
 * handlers answer CORS preflight requests separately for the collection path and the per-client
 * path.
 */
package org.keycloak.services.clientregistration.oidc;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.net.URI;

import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.representations.oidc.OIDCClientRepresentation;
import org.keycloak.services.Urls;
import org.keycloak.services.clientregistration.AbstractClientRegistrationProvider;
import org.keycloak.services.clientregistration.ClientRegistrationErrors;

/**
 * OpenID Connect Dynamic Client Registration (/realms/{realm}/clients-registrations/openid-connect): RFC 7591
 * registration, RFC 7592 read, update and delete with the registration access token.
 */
public class OIDCClientRegistrationProvider extends AbstractClientRegistrationProvider {

    /**
     * The session is handed to the base class, which the inherited create, get, update, delete and
     * realm calls use.
     */
    public OIDCClientRegistrationProvider(KeycloakSession session) {
        super(session);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createOIDC(OIDCClientRepresentation clientOIDC) {
        // A missing body is refused before conversion, so DescriptionConverter never receives
        // null.
        if (clientOIDC == null) {
            throw ClientRegistrationErrors.invalidMetadata("Client metadata is missing");
        }
        // The server issues the client identifier itself, so a registration request that already
        // names one is refused as invalid metadata.
        if (clientOIDC.getClientId() != null) {
            throw ClientRegistrationErrors.invalidMetadata("Client Identifier included");
        }
        ClientRepresentation client = DescriptionConverter.toInternal(clientOIDC);
        // The issue time is stamped on the converted client before it is stored, using the current
        // time from TokenManager as a decimal string.
        client.getAttributes().put(DescriptionConverter.CLIENT_ID_ISSUED_AT, String.valueOf(TokenManager.currentTime()));
        ClientRepresentation created = create(client);
        // The URI uses the client id returned by create, because the request carried none.
        URI location = registrationClientUri(created.getClientId());
        // Response.created sets status 201 and the Location header; the same URI string is handed
        // to toExternal to build the returned entity.
        return Response.created(location).entity(DescriptionConverter.toExternal(created, location.toString())).build();
    }

    @GET
    @Path("/{clientId}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getOIDC(@PathParam("clientId") String clientId) {
        // Any lookup failure or refusal comes from the inherited get and propagates before a
        // response is built.
        ClientRepresentation client = get(clientId);
        return Response.ok(DescriptionConverter.toExternal(client, registrationClientUri(clientId).toString())).build();
    }

    @PUT
    @Path("/{clientId}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response updateOIDC(@PathParam("clientId") String clientId, OIDCClientRepresentation clientOIDC) {
        if (clientOIDC == null) {
            throw ClientRegistrationErrors.invalidMetadata("Client metadata is missing");
        }
        // Unlike registration, a client id in the body is accepted here.
        ClientRepresentation client = DescriptionConverter.toInternal(clientOIDC);
        // When the body carries no client id, the id from the path is used, so an update can omit
        // it.
        if (client.getClientId() == null) {
            client.setClientId(clientId);
        }
        // The path id, not the body's id, selects which client the inherited update changes.
        ClientRepresentation updated = update(clientId, client);
        return Response.ok(DescriptionConverter.toExternal(updated, registrationClientUri(clientId).toString())).build();
    }

    @DELETE
    @Path("/{clientId}")
    public Response deleteOIDC(@PathParam("clientId") String clientId) {
        // On success the reply is 204 with no body.
        delete(clientId);
        return Response.noContent().build();
    }

    /**
     * Preflight for the collection path, where only registration (POST) is offered.
     */
    @OPTIONS
    public Response preflight() {
        return preflightResponse("POST, OPTIONS");
    }

    /**
     * Preflight for a single client, where read, update and delete are offered.
     */
    @OPTIONS
    @Path("/{clientId}")
    public Response preflightClient() {
        return preflightResponse("GET, PUT, DELETE, OPTIONS");
    }

    private static Response preflightResponse(String methods) {
        // Access-Control-Max-Age of 3600 lets browsers cache the preflight answer for an hour.
        Response.ResponseBuilder response = Response.ok().header("Access-Control-Allow-Methods", methods)
                .header("Access-Control-Allow-Headers", "Origin, Accept, X-Requested-With, Content-Type, "
                        + "Access-Control-Request-Method, Access-Control-Request-Headers, Authorization")
                .header("Access-Control-Max-Age", 3600);
        // When the request has an Origin header, that exact origin is echoed back with credentials
        // allowed. Without one, no allow-origin header is sent.
        String origin = OIDCHttpRequest.getHttpHeaders().getHeaderString("Origin");
        if (origin != null) {
            response.header("Access-Control-Allow-Origin", origin).header("Access-Control-Allow-Credentials", "true");
        }
        return response.build();
    }

    private URI registrationClientUri(String clientId) {
        // Template values are percent-encoded by UriBuilder.build. For example, realm "demo" and
        // client "abc" give a path ending "demo/clients-registrations/openid-connect/abc" under
        // the realm base.
        return Urls.realmBase(OIDCHttpRequest.getBaseUri()).path("{realm}/clients-registrations/{provider}/{clientId}")
                .build(realm().getName(), OIDCClientRegistrationProviderFactory.PROVIDER_ID, clientId);
    }
}
