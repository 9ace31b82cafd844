package org.keycloak.broker.saml;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * The assertion consumer and single logout service of a SAML v2.0 identity provider at
 * /realms/{realm}/broker/{alias}/endpoint, and the service provider metadata.
 */
public class SAMLEndpoint {

    private final KeycloakSession session;

    public SAMLEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @GET
    @Path("/descriptor")
    public Response getSPDescriptor() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    public Response redirectBinding(@QueryParam("SAMLRequest") String samlRequest,
            @QueryParam("SAMLResponse") String samlResponse, @QueryParam("SAMLart") String samlArt,
            @QueryParam("RelayState") String relayState) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response postBinding(@FormParam("SAMLRequest") String samlRequest,
            @FormParam("SAMLResponse") String samlResponse, @FormParam("SAMLart") String samlArt,
            @FormParam("RelayState") String relayState) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/clients/{client_id}")
    public Response redirectBindingIdpInitiated(@QueryParam("SAMLRequest") String samlRequest,
            @QueryParam("SAMLResponse") String samlResponse, @QueryParam("RelayState") String relayState,
            @PathParam("client_id") String clientId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Path("/clients/{client_id}")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response postBindingIdpInitiated(@FormParam("SAMLRequest") String samlRequest,
            @FormParam("SAMLResponse") String samlResponse, @FormParam("RelayState") String relayState,
            @PathParam("client_id") String clientId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
