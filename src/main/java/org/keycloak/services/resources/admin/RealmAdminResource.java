package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.FormParam;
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

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.common.Profile;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.organization.admin.resource.OrganizationsResource;
import org.keycloak.representations.adapters.action.GlobalRequestResult;
import org.keycloak.representations.idm.AdminEventRepresentation;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.representations.idm.ClientScopeRepresentation;
import org.keycloak.representations.idm.EventRepresentation;
import org.keycloak.representations.idm.GroupRepresentation;
import org.keycloak.representations.idm.ManagementPermissionReference;
import org.keycloak.representations.idm.RealmEventsConfigRepresentation;
import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.services.resources.admin.ext.AdminRealmResourceProvider;
import org.keycloak.workflow.admin.resource.WorkflowsResource;

/**
 * One realm of the admin REST API, at /admin/realms/{realm}.
 */
public class RealmAdminResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public RealmAdminResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RealmRepresentation getRealm() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateRealm(RealmRepresentation rep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @DELETE
    public void deleteRealm() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/admin-events")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<AdminEventRepresentation> getEvents(@QueryParam("operationTypes") List<String> operationTypes,
            @QueryParam("authRealm") String authRealm, @QueryParam("authClient") String authClient,
            @QueryParam("authUser") String authUser, @QueryParam("authIpAddress") String authIpAddress,
            @QueryParam("resourcePath") String resourcePath, @QueryParam("dateFrom") String dateFrom,
            @QueryParam("dateTo") String dateTo, @QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResults, @QueryParam("resourceTypes") List<String> resourceTypes,
            @QueryParam("direction") String direction) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/admin-events")
    @DELETE
    public void clearAdminEvents() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/attack-detection")
    public AttackDetectionResource getAttackDetection() {
        return new AttackDetectionResource(session, realm);
    }

    @Path("/authentication")
    public AuthenticationManagementResource flows() {
        return new AuthenticationManagementResource(session, realm);
    }

    @Path("/client-description-converter")
    @POST
    @Consumes({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML, MediaType.TEXT_PLAIN})
    @Produces(MediaType.APPLICATION_JSON)
    public ClientRepresentation convertClientDescription(String description) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/client-policies/policies")
    public ClientPoliciesResource getClientPoliciesResource() {
        return new ClientPoliciesResource(session, realm);
    }

    @Path("/client-policies/profiles")
    public ClientProfilesResource getClientProfilesResource() {
        return new ClientProfilesResource(session, realm);
    }

    @Path("/client-registration-policy")
    public ClientRegistrationPolicyResource getClientRegistrationPolicy() {
        return new ClientRegistrationPolicyResource(session, realm);
    }

    @Path("/client-scopes")
    public ClientScopesResource getClientScopes() {
        return new ClientScopesResource(session, realm);
    }

    @Path("/client-session-stats")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<Map<String, String>> getClientSessionStats() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/client-templates")
    public ClientScopesResource getClientTemplates() {
        return getClientScopes();
    }

    @Path("/client-types")
    public ClientTypesResource getClientTypesResource() {
        if (!Profile.isFeatureEnabled(Profile.Feature.CLIENT_TYPES)) {
            throw new NotFoundException();
        }
        return new ClientTypesResource(session, realm);
    }

    @Path("/clients")
    public ClientsResource getClients() {
        return new ClientsResource(session, realm);
    }

    @Path("/clients-initial-access")
    public ClientInitialAccessResource getClientInitialAccess() {
        return new ClientInitialAccessResource(session, realm);
    }

    @Path("/components")
    public ComponentResource getComponents() {
        return new ComponentResource(session, realm);
    }

    @Path("/credential-registrators")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<String> getCredentialRegistrators() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/default-default-client-scopes")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ClientScopeRepresentation> getDefaultDefaultClientScopes() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/default-default-client-scopes/{clientScopeId}")
    @PUT
    public void addDefaultDefaultClientScope(@PathParam("clientScopeId") String clientScopeId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/default-default-client-scopes/{clientScopeId}")
    @DELETE
    public void removeDefaultDefaultClientScope(@PathParam("clientScopeId") String clientScopeId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/default-groups")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<GroupRepresentation> getDefaultGroups() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/default-groups/{groupId}")
    @PUT
    public void addDefaultGroup(@PathParam("groupId") String groupId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/default-groups/{groupId}")
    @DELETE
    public void removeDefaultGroup(@PathParam("groupId") String groupId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/default-optional-client-scopes")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ClientScopeRepresentation> getDefaultOptionalClientScopes() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/default-optional-client-scopes/{clientScopeId}")
    @PUT
    public void addDefaultOptionalClientScope(@PathParam("clientScopeId") String clientScopeId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/default-optional-client-scopes/{clientScopeId}")
    @DELETE
    public void removeDefaultOptionalClientScope(@PathParam("clientScopeId") String clientScopeId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/events")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<EventRepresentation> getEvents(@QueryParam("type") List<String> types,
            @QueryParam("client") String client, @QueryParam("user") String user,
            @QueryParam("dateFrom") String dateFrom, @QueryParam("dateTo") String dateTo,
            @QueryParam("ipAddress") String ipAddress, @QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResults, @QueryParam("direction") String direction) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/events")
    @DELETE
    public void clearEvents() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/events/config")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RealmEventsConfigRepresentation getRealmEventsConfig() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/events/config")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateRealmEventsConfig(RealmEventsConfigRepresentation rep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/group-by-path/{path: .*}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public GroupRepresentation getGroupByPath(@PathParam("path") String path) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/groups")
    public GroupsResource getGroups() {
        return new GroupsResource(session, realm);
    }

    @Path("/identity-provider")
    public IdentityProvidersResource getIdentityProviderResource() {
        return new IdentityProvidersResource(session, realm);
    }

    @Path("/keys")
    public KeyResource keys() {
        return new KeyResource(session, realm);
    }

    @Path("/localization")
    public RealmLocalizationResource getLocalization() {
        return new RealmLocalizationResource(session, realm);
    }

    @Path("/logout-all")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public GlobalRequestResult logoutAll() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/organizations")
    public OrganizationsResource organizations() {
        if (!Profile.isFeatureEnabled(Profile.Feature.ORGANIZATION)) {
            throw new NotFoundException();
        }
        return new OrganizationsResource(session, realm);
    }

    @Path("/partial-export")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public Response partialExport(@QueryParam("exportGroupsAndRoles") Boolean exportGroupsAndRoles,
            @QueryParam("exportClients") Boolean exportClients) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/partialImport")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response partialImport(InputStream requestBody) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/push-revocation")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public GlobalRequestResult pushRevocation() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/roles")
    public RoleContainerResource getRoleContainerResource() {
        return new RoleContainerResource(session, realm);
    }

    @Path("/roles-by-id")
    public RoleByIdResource rolesById() {
        return new RoleByIdResource(session, realm);
    }

    @Path("/sessions/{session}")
    @DELETE
    public void deleteSession(@PathParam("session") String sessionId, @QueryParam("isOffline") boolean offline) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/testSMTPConnection")
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response testSMTPConnection(@FormParam("config") String config) throws Exception {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/testSMTPConnection")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response testSMTPConnection(Map<String, String> settings) throws Exception {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/users")
    public UsersResource users() {
        return new UsersResource(session, realm);
    }

    @Path("/users-management-permissions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference getUserMgmtPermissions() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/users-management-permissions")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference setUsersManagementPermissionsEnabled(ManagementPermissionReference ref) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/workflows")
    public WorkflowsResource workflows() {
        if (!Profile.isFeatureEnabled(Profile.Feature.WORKFLOWS)) {
            throw new NotFoundException();
        }
        return new WorkflowsResource(session, realm);
    }

    @Path("/{extension}")
    public Object extension(@PathParam("extension") String extension) {
        AdminRealmResourceProvider provider = session.getProvider(AdminRealmResourceProvider.class, extension);
        if (provider == null) {
            throw new NotFoundException();
        }
        return provider.getResource(session, realm);
    }
}
