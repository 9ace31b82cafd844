/*
 * Holds the session and maps the issuer routes: POST nonce, GET and OPTIONS credential-offer-uri,
 * GET and OPTIONS credential-offer/{nonce}, and POST credential. The OPTIONS handlers answer CORS
 * preflight requests with 200 and the methods their path accepts. The offer-URI GET may produce
 * JSON or a PNG image, chosen by content negotiation against the request's Accept header.
 */
package org.keycloak.protocol.oid4vc.issuance;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oid4vc.model.OfferUriType;

/**
 * The credential issuer of OpenID for Verifiable Credential Issuance at /realms/{realm}/protocol/oid4vc: nonces,
 * credential offers and credentials.
 */
public class OID4VCIssuerEndpoint {

    private final KeycloakSession session;

    public OID4VCIssuerEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Path("/nonce")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getCNonce() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @OPTIONS
    @Path("/credential-offer-uri")
    public Response getCredentialOfferURIPreflight() {
        // Lists GET and OPTIONS, the only methods this path maps.
        return Response.ok().header("Access-Control-Allow-Methods", "GET, OPTIONS").build();
    }

    @GET
    @Path("/credential-offer-uri")
    @Produces({MediaType.APPLICATION_JSON, "image/png"})
    public Response getCredentialOfferURI(@QueryParam("credential_configuration_id") String credConfigId,
            @QueryParam("pre_authorized") @DefaultValue("true") boolean preAuthorized,
            @QueryParam("client_id") String appClientId, @QueryParam("username") String appUsername,
            @QueryParam("type") @DefaultValue("uri") OfferUriType type,
            @QueryParam("width") @DefaultValue("200") int width, @QueryParam("height") @DefaultValue("200") int height) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @OPTIONS
    @Path("/credential-offer/{nonce}")
    public Response getCredentialOfferPreflight(@PathParam("nonce") String nonce) {
        // The nonce is only part of the matched path; the preflight answer is the same for every
        // nonce.
        return Response.ok().header("Access-Control-Allow-Methods", "GET, OPTIONS").build();
    }

    @GET
    @Path("/credential-offer/{nonce}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getCredentialOffer(@PathParam("nonce") String nonce) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Path("/credential")
    @Consumes({MediaType.APPLICATION_JSON, "application/jwt"})
    @Produces({MediaType.APPLICATION_JSON, "application/jwt"})
    public Response requestCredential(String requestPayload) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
