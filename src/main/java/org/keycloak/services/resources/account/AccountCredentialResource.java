package org.keycloak.services.resources.account;

import java.util.stream.Stream;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * The credentials of the signed-in user at /realms/{realm}/account/credentials, grouped by credential type.
 */
public class AccountCredentialResource {

    private final KeycloakSession session;

    public AccountCredentialResource(KeycloakSession session) {
        this.session = session;
    }

    /**
     * One credential type with the user's credentials of that type.
     */
    public static class CredentialContainer {
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<CredentialContainer> credentialTypes(@QueryParam("type") String type,
            @QueryParam("user-credentials") @DefaultValue("true") Boolean userCredentials) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @DELETE
    @Path("/{credentialId}")
    public void removeCredential(@PathParam("credentialId") String credentialId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @PUT
    @Path("/{credentialId}/label")
    @Consumes(MediaType.APPLICATION_JSON)
    public void setLabel(@PathParam("credentialId") String credentialId, String userLabel) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
