package org.keycloak.services.resources.account;

import java.util.List;
import java.util.stream.Stream;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.account.ClientRepresentation;
import org.keycloak.representations.account.ConsentRepresentation;
import org.keycloak.representations.account.UserRepresentation;
import org.keycloak.representations.idm.GroupRepresentation;
import org.keycloak.services.resources.account.resources.ResourcesService;

/**
 * The account REST API of the signed-in user at /realms/{realm}/account (JSON) and /realms/{realm}/account/v1.
 */
public class AccountRestService {

    private final KeycloakSession session;

    public AccountRestService(KeycloakSession session) {
        this.session = session;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public UserRepresentation account(@QueryParam("userProfileMetadata") Boolean userProfileMetadata) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response updateAccount(UserRepresentation rep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/sessions")
    public SessionResource sessions() {
        return new SessionResource(session);
    }

    @Path("/credentials")
    public AccountCredentialResource credentials() {
        return new AccountCredentialResource(session);
    }

    @Path("/resources")
    public ResourcesService resources() {
        return new ResourcesService(session);
    }

    @Path("/organizations")
    public OrganizationsResource organizations() {
        return new OrganizationsResource(session);
    }

    @Path("/linked-accounts")
    public LinkedAccountsResource linkedAccounts() {
        return new LinkedAccountsResource(session);
    }

    @GET
    @Path("/applications")
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ClientRepresentation> applications(@QueryParam("name") String name) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/applications/{clientId}/consent")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getConsent(@PathParam("clientId") String clientId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @DELETE
    @Path("/applications/{clientId}/consent")
    public Response revokeConsent(@PathParam("clientId") String clientId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Path("/applications/{clientId}/consent")
    @Produces(MediaType.APPLICATION_JSON)
    public Response grantConsent(@PathParam("clientId") String clientId, ConsentRepresentation consent) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @PUT
    @Path("/applications/{clientId}/consent")
    @Produces(MediaType.APPLICATION_JSON)
    public Response updateConsent(@PathParam("clientId") String clientId, ConsentRepresentation consent) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/groups")
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<GroupRepresentation> groupMemberships(
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean briefRepresentation) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/supportedLocales")
    @Produces(MediaType.APPLICATION_JSON)
    public List<String> supportedLocales() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
