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
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.oidc.OIDCClientRepresentation;
import org.keycloak.services.clientregistration.ClientRegistrationProvider;

/**
 * OpenID Connect Dynamic Client Registration (/realms/{realm}/clients-registrations/openid-connect).
 */
public class OIDCClientRegistrationProvider implements ClientRegistrationProvider {

    private final KeycloakSession session;

    public OIDCClientRegistrationProvider(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createOIDC(OIDCClientRepresentation clientOIDC) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/{clientId}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getOIDC(@PathParam("clientId") String clientId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @PUT
    @Path("/{clientId}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response updateOIDC(@PathParam("clientId") String clientId, OIDCClientRepresentation clientOIDC) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @DELETE
    @Path("/{clientId}")
    public Response deleteOIDC(@PathParam("clientId") String clientId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @OPTIONS
    public Response preflight() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @OPTIONS
    @Path("/{clientId}")
    public Response preflightClient() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Override
    public void close() {
    }
}
