package org.keycloak.protocol.saml;

import java.io.InputStream;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * The SAML 2.0 identity provider of a realm at /realms/{realm}/protocol/saml: redirect, POST, SOAP and artifact
 * bindings, the IdP metadata and IdP-initiated SSO.
 */
public class SamlService {

    protected final KeycloakSession session;

    public SamlService(KeycloakSession session) {
        this.session = session;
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
    @Path("/descriptor")
    @Produces(MediaType.APPLICATION_XML)
    public String getDescriptor() throws Exception {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/clients/{client}")
    @Produces("text/html; charset=utf-8")
    public Response idpInitiatedSSO(@PathParam("client") String clientUrlName, @QueryParam("RelayState") String relayState) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Consumes({"application/soap+xml", MediaType.TEXT_XML})
    public Response soapBinding(InputStream inputStream) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Path("/resolve")
    @Consumes({"application/soap+xml", MediaType.TEXT_XML})
    public Response artifactResolutionService(InputStream inputStream) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
