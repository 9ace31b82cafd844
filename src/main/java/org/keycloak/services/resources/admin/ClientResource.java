package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.authorization.admin.AuthorizationService;
import org.keycloak.common.Profile;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.adapters.action.GlobalRequestResult;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.representations.idm.ClientScopeRepresentation;
import org.keycloak.representations.idm.CredentialRepresentation;
import org.keycloak.representations.idm.ManagementPermissionReference;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.representations.idm.UserSessionRepresentation;

/**
 * One client, at /admin/realms/{realm}/clients/{client-uuid}.
 */
public class ClientResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final ClientModel client;

    public ClientResource(KeycloakSession session, RealmModel realm, ClientModel client) {
        this.session = session;
        this.realm = realm;
        this.client = client;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ClientRepresentation getClient() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response update(ClientRepresentation rep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @DELETE
    public void deleteClient() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/authz")
    public AuthorizationService authorization() {
        if (!Profile.isFeatureEnabled(Profile.Feature.AUTHORIZATION)) {
            throw new NotFoundException();
        }
        return new AuthorizationService(session, realm, client);
    }

    @Path("/certificates/{attr}")
    public ClientAttributeCertificateResource getCertficateResource(@PathParam("attr") String attributePrefix) {
        return new ClientAttributeCertificateResource(session, realm, client, attributePrefix);
    }

    @Path("/client-secret")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public CredentialRepresentation getClientSecret() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/client-secret")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public CredentialRepresentation regenerateSecret() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/client-secret/rotated")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public CredentialRepresentation getClientRotatedSecret() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/client-secret/rotated")
    @DELETE
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response invalidateRotatedSecret() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/default-client-scopes")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ClientScopeRepresentation> getDefaultClientScopes() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/default-client-scopes/{clientScopeId}")
    @PUT
    public void addDefaultClientScope(@PathParam("clientScopeId") String clientScopeId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/default-client-scopes/{clientScopeId}")
    @DELETE
    public void removeDefaultClientScope(@PathParam("clientScopeId") String clientScopeId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/evaluate-scopes")
    public ClientScopeEvaluateResource clientScopeEvaluateResource() {
        return new ClientScopeEvaluateResource(session, realm, client);
    }

    @Path("/installation/providers/{providerId}")
    @GET
    public Response getInstallationProvider(@PathParam("providerId") String providerId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/management/permissions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference getManagementPermissions() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/management/permissions")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference setManagementPermissionsEnabled(ManagementPermissionReference ref) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/nodes")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void registerNode(Map<String, String> formParams) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/nodes/{node}")
    @DELETE
    public void unregisterNode(@PathParam("node") String node) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/offline-session-count")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Long> getOfflineSessionCount() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/offline-sessions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<UserSessionRepresentation> getOfflineUserSessions(@QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResults) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/optional-client-scopes")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ClientScopeRepresentation> getOptionalClientScopes() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/optional-client-scopes/{clientScopeId}")
    @PUT
    public void addOptionalClientScope(@PathParam("clientScopeId") String clientScopeId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/optional-client-scopes/{clientScopeId}")
    @DELETE
    public void removeOptionalClientScope(@PathParam("clientScopeId") String clientScopeId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/protocol-mappers")
    public ProtocolMappersResource getProtocolMappers() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/push-revocation")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public GlobalRequestResult pushRevocation() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/registration-access-token")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ClientRepresentation regenerateRegistrationAccessToken() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/roles")
    public RoleContainerResource getRoleContainerResource() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/scope-mappings")
    public ScopeMappedResource getScopeMappedResource() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/service-account-user")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public UserRepresentation getServiceAccountUser() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/session-count")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Long> getApplicationSessionCount() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/test-nodes-available")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public GlobalRequestResult testNodesAvailable() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/user-sessions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<UserSessionRepresentation> getUserSessions(@QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResults) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
