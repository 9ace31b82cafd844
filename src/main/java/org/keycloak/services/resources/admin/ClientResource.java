/*
 * Serves the admin REST endpoints for one client: reading, updating and deleting it, its secret
 * and rotated secret, its default and optional client scopes, registered nodes, sessions and
 * service account user. It also hands sub-paths to separate resources for authorization,
 * certificates, roles, protocol mappers and scope mappings. Each endpoint first asks the
 * AdminPermissionEvaluator for view or manage rights on this client, which throws when they are
 * missing. An update runs, in order, through the realm's client policies, URL validation and a
 * client-id uniqueness check before it is written. After the write, a service account user is
 * created if the client now needs one.
 */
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
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.authorization.admin.AuthorizationService;
import org.keycloak.common.Profile;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.protocol.ClientInstallationProvider;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.adapters.action.GlobalRequestResult;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.representations.idm.ClientScopeRepresentation;
import org.keycloak.representations.idm.CredentialRepresentation;
import org.keycloak.representations.idm.ManagementPermissionReference;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.representations.idm.UserSessionRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyEvent;
import org.keycloak.services.clientpolicy.ClientPolicyException;
import org.keycloak.services.clientpolicy.ClientPolicyManager;
import org.keycloak.services.clientregistration.ClientRegistrationErrors;
import org.keycloak.services.clientregistration.ClientRegistrationTokenUtils;
import org.keycloak.services.clientregistration.policy.RegistrationAuth;
import org.keycloak.services.managers.ResourceAdminManager;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * One client, at /admin/realms/{realm}/clients/{client-uuid}.
 */
public class ClientResource {

    /**
     * These client attribute keys hold the previous secret after rotation and its creation and
     * expiration times. invalidateRotatedSecret removes all three together, so no timing attribute
     * is left behind without its secret.
     */
    static final String ROTATED_SECRET = "client.secret.rotated";
    static final String ROTATED_SECRET_CREATION_TIME = "client.secret.rotated.creation.time";
    static final String ROTATED_SECRET_EXPIRATION_TIME = "client.secret.rotated.expiration.time";
    private static final String SERVICE_ACCOUNT_USER_PREFIX = "service-account-";
    /**
     * This page size is used by both session listings when max is absent or negative.
     */
    private static final int DEFAULT_MAX_SESSIONS = 100;

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    private final ClientModel client;

    public ClientResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth, ClientModel client) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.client = client;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ClientRepresentation getClient() {
        auth.clients().requireView(client);
        // access adds this caller's view, configure and manage rights to the returned
        // representation, so the response carries the permissions alongside the data.
        ClientRepresentation rep = ModelToRepresentation.toRepresentation(client, session);
        rep.setAccess(access(auth, client));
        return rep;
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response update(ClientRepresentation rep) {
        auth.clients().requireManage(client);
        if (rep == null) {
            throw AdminResponses.badRequest("Client representation is missing");
        }
        // Policies run before anything is written, so a policy that refuses leaves the client
        // untouched. They see both the current model and the incoming representation.
        triggerClientPolicies(session, auth, ClientPolicyEvent.UPDATE, client, rep);
        // Invalid URLs are rejected here, before the client id check and before any change to the
        // model.
        validateUrls(rep);
        // A clientId is checked only when one is sent and it differs from the current value. A
        // blank id is refused, and an id already used in the realm is reported as already
        // existing.
        if (rep.getClientId() != null && !rep.getClientId().equals(client.getClientId())) {
            if (rep.getClientId().isBlank()) {
                throw AdminResponses.badRequest("Client id is missing");
            }
            if (realm.getClientByClientId(rep.getClientId()) != null) {
                throw AdminResponses.exists("Client " + rep.getClientId() + " already exists");
            }
        }
        try {
            RepresentationToModel.updateClient(rep, client, session);
            // This runs after the update, so a request that turns service accounts on also creates
            // the service account user in the same transaction.
            enableServiceAccount(session, realm, client);
        } catch (ModelDuplicateException e) {
            // Marking the transaction rollback-only keeps changes already applied to the model
            // from being committed. A duplicate that the earlier clientId check did not catch ends
            // here with the same exists error.
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.exists("Client " + rep.getClientId() + " already exists");
        } catch (ModelException e) {
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.badRequest(e.getMessage());
        }
        return Response.noContent().build();
    }

    /**
     * Runs the realm's client policies on a client created or updated through the admin API by the calling admin;
     * a refusal answers 400 with the policy's error.
     */
    static void triggerClientPolicies(KeycloakSession session, AdminPermissionEvaluator auth, ClientPolicyEvent event,
            ClientModel client, ClientRepresentation rep) {
        try {
            session.getProvider(ClientPolicyManager.class).triggerOnEvent(ClientPolicyContext.clientUpdate(event, client, rep,
                    ClientPolicyContext.BY_AUTHENTICATED_USER, auth.adminAuth().getUser()));
        } catch (ClientPolicyException e) {
            // The policy's error code and detail are kept separate in the registration-style error
            // response.
            throw ClientRegistrationErrors.error(e.getError(), e.getErrorDetail(), Response.Status.BAD_REQUEST);
        }
    }

    @DELETE
    public void deleteClient() {
        auth.clients().requireManage(client);
        // && binds tighter than ||. Deletion is refused when the client is the realm's master
        // admin client, which is checked only when one is set, or when its clientId is the
        // realm-management client id.
        if (realm.getMasterAdminClient() != null && realm.getMasterAdminClient().getId().equals(client.getId())
                || Constants.REALM_MANAGEMENT_CLIENT_ID.equals(client.getClientId())) {
            throw AdminResponses.badRequest("Cannot delete the client that administers the realm");
        }
        realm.removeClient(client.getId());
    }

    @Path("/authz")
    public AuthorizationService authorization() {
        // With the authorization feature off, the sub-path answers 404 instead of serving the
        // authorization resource.
        if (!Profile.isFeatureEnabled(Profile.Feature.AUTHORIZATION)) {
            throw new NotFoundException();
        }
        return new AuthorizationService(session, realm, auth, client);
    }

    @Path("/certificates/{attr}")
    public ClientAttributeCertificateResource getCertficateResource(@PathParam("attr") String attributePrefix) {
        return new ClientAttributeCertificateResource(session, realm, auth, client, attributePrefix);
    }

    @Path("/client-secret")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public CredentialRepresentation getClientSecret() {
        auth.clients().requireView(client);
        // View permission is enough to read the current secret. It comes back as a credential of
        // type secret holding the raw value.
        return secret(client.getSecret());
    }

    @Path("/client-secret")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public CredentialRepresentation regenerateSecret() {
        auth.clients().requireManage(client);
        // The new secret is written first and then read back through getSecret, so the response
        // shows what the model stored.
        client.setSecret(RepresentationToModel.generateSecret());
        return secret(client.getSecret());
    }

    @Path("/client-secret/rotated")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public CredentialRepresentation getClientRotatedSecret() {
        auth.clients().requireView(client);
        String rotated = client.getAttribute(ROTATED_SECRET);
        // A client with no rotated-secret attribute gets 404, for example one whose rotated secret
        // was invalidated through the DELETE endpoint.
        if (rotated == null) {
            throw new NotFoundException("Client does not have a rotated secret");
        }
        return secret(rotated);
    }

    @Path("/client-secret/rotated")
    @DELETE
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response invalidateRotatedSecret() {
        auth.clients().requireManage(client);
        client.removeAttribute(ROTATED_SECRET);
        client.removeAttribute(ROTATED_SECRET_CREATION_TIME);
        client.removeAttribute(ROTATED_SECRET_EXPIRATION_TIME);
        return Response.noContent().build();
    }

    @Path("/default-client-scopes")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ClientScopeRepresentation> getDefaultClientScopes() {
        auth.clients().requireView(client);
        // getClientScopes(true) gives the default scopes keyed by name. Each is reduced to its id
        // and name, and the list is built before returning.
        return client.getClientScopes(true).values().stream().map(ClientResource::toBrief).toList().stream();
    }

    @Path("/default-client-scopes/{clientScopeId}")
    @PUT
    public void addDefaultClientScope(@PathParam("clientScopeId") String clientScopeId) {
        addClientScope(clientScopeId, true);
    }

    @Path("/default-client-scopes/{clientScopeId}")
    @DELETE
    public void removeDefaultClientScope(@PathParam("clientScopeId") String clientScopeId) {
        removeClientScope(clientScopeId);
    }

    @Path("/evaluate-scopes")
    public ClientScopeEvaluateResource clientScopeEvaluateResource() {
        return new ClientScopeEvaluateResource(session, realm, auth, client);
    }

    @Path("/installation/providers/{providerId}")
    @GET
    public Response getInstallationProvider(@PathParam("providerId") String providerId) {
        auth.clients().requireView(client);
        ClientInstallationProvider provider = session.getProvider(ClientInstallationProvider.class, providerId);
        // This reads as provider == null || (docker-v2 && Docker off). Both an unknown provider id
        // and the Docker installer with the Docker feature disabled answer 404 Unknown Provider.
        if (provider == null || "docker-v2".equals(provider.getProtocol()) && !Profile.isFeatureEnabled(Profile.Feature.DOCKER)) {
            throw new NotFoundException("Unknown Provider");
        }
        // The installation is generated against the base URI of the current request.
        return provider.generateInstallation(session, realm, client, OIDCHttpRequest.getBaseUri());
    }

    @Path("/management/permissions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference getManagementPermissions() {
        auth.clients().requireView(client);
        ManagementPermissionReference ref = new ManagementPermissionReference();
        // This endpoint reports fine-grained permissions as disabled for this client.
        ref.setEnabled(false);
        return ref;
    }

    @Path("/management/permissions")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference setManagementPermissionsEnabled(ManagementPermissionReference ref) {
        auth.clients().requireManage(client);
        if (!Profile.isFeatureEnabled(Profile.Feature.ADMIN_FINE_GRAINED_AUTHZ)) {
            throw AdminResponses.badRequest("Feature not enabled");
        }
        return ref;
    }

    @Path("/nodes")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void registerNode(Map<String, String> formParams) {
        auth.clients().requireManage(client);
        // A null body, or a node value that is missing, empty or only whitespace, is refused with
        // 400 before anything is registered.
        String node = formParams == null ? null : formParams.get("node");
        if (node == null || node.isBlank()) {
            throw AdminResponses.badRequest("Node not found in params");
        }
        // The registration time is stored as whole seconds since the epoch, cast to int. For
        // example, 12_345_678 ms becomes 12_345.
        client.registerNode(node, (int) (System.currentTimeMillis() / 1000));
    }

    @Path("/nodes/{node}")
    @DELETE
    public void unregisterNode(@PathParam("node") String node) {
        auth.clients().requireManage(client);
        // A null node map and an unknown node both answer 404.
        if (client.getRegisteredNodes() == null || !client.getRegisteredNodes().containsKey(node)) {
            throw new NotFoundException("Client does not have node ");
        }
        client.unregisterNode(node);
    }

    @Path("/offline-session-count")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Long> getOfflineSessionCount() {
        auth.clients().requireView(client);
        return Map.of("count", session.sessions().getOfflineSessionsCount(realm, client));
    }

    @Path("/offline-sessions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<UserSessionRepresentation> getOfflineUserSessions(@QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResults) {
        auth.clients().requireView(client);
        // firstResult is passed through as given, null included. max falls back to 100 when it is
        // null or negative, so max=-1 returns at most 100 sessions, while max=0 is passed on as 0.
        // Each session is converted with this client's id.
        return session.sessions().getOfflineUserSessionsStream(realm, client, firstResult,
                        maxResults != null && maxResults >= 0 ? maxResults : DEFAULT_MAX_SESSIONS)
                .map(userSession -> UserResource.toRepresentation(userSession, client.getId())).toList().stream();
    }

    @Path("/optional-client-scopes")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ClientScopeRepresentation> getOptionalClientScopes() {
        auth.clients().requireView(client);
        // getClientScopes(false) gives the optional scopes, reduced to id and name like the
        // default list.
        return client.getClientScopes(false).values().stream().map(ClientResource::toBrief).toList().stream();
    }

    @Path("/optional-client-scopes/{clientScopeId}")
    @PUT
    public void addOptionalClientScope(@PathParam("clientScopeId") String clientScopeId) {
        addClientScope(clientScopeId, false);
    }

    @Path("/optional-client-scopes/{clientScopeId}")
    @DELETE
    public void removeOptionalClientScope(@PathParam("clientScopeId") String clientScopeId) {
        removeClientScope(clientScopeId);
    }

    @Path("/protocol-mappers")
    public ProtocolMappersResource getProtocolMappers() {
        // The two callbacks let the mapper resource run this client's manage and view checks for
        // its own writes and reads.
        return new ProtocolMappersResource(session, realm, auth, client, () -> auth.clients().requireManage(client),
                () -> auth.clients().requireView(client));
    }

    @Path("/push-revocation")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public GlobalRequestResult pushRevocation() {
        auth.clients().requireManage(client);
        return new ResourceAdminManager(session).pushClientRevocationPolicy(realm, client);
    }

    @Path("/registration-access-token")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ClientRepresentation regenerateRegistrationAccessToken() {
        auth.clients().requireManage(client);
        // A new registration access token is issued, and it is set on a freshly built
        // representation of the client that the response returns.
        String token = ClientRegistrationTokenUtils.updateRegistrationAccessToken(session, client, RegistrationAuth.AUTHENTICATED);
        ClientRepresentation rep = ModelToRepresentation.toRepresentation(client, session);
        rep.setRegistrationAccessToken(token);
        return rep;
    }

    @Path("/roles")
    public RoleContainerResource getRoleContainerResource() {
        return new RoleContainerResource(session, realm, auth, client);
    }

    @Path("/scope-mappings")
    public ScopeMappedResource getScopeMappedResource() {
        return new ScopeMappedResource(session, realm, auth, client, () -> auth.clients().requireManage(client),
                () -> auth.clients().requireView(client));
    }

    @Path("/service-account-user")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public UserRepresentation getServiceAccountUser() {
        auth.clients().requireView(client);
        // The two failures are told apart: a client without service accounts gets 400, and one
        // with them enabled but no linked user gets 404.
        UserModel user = session.users().getServiceAccount(client);
        if (user == null) {
            if (!client.isServiceAccountsEnabled()) {
                throw AdminResponses.badRequest("Service account not enabled for the client '" + client.getClientId() + "'");
            }
            throw new NotFoundException("Service account user not found");
        }
        return ModelToRepresentation.toRepresentation(session, realm, user);
    }

    @Path("/session-count")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Long> getApplicationSessionCount() {
        auth.clients().requireView(client);
        return Map.of("count", session.sessions().getActiveUserSessions(realm, client));
    }

    @Path("/test-nodes-available")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public GlobalRequestResult testNodesAvailable() {
        auth.clients().requireManage(client);
        return new ResourceAdminManager(session).testNodesAvailability(realm, client);
    }

    @Path("/user-sessions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<UserSessionRepresentation> getUserSessions(@QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResults) {
        auth.clients().requireView(client);
        // Sorting by start time and then by id gives a fixed order, so consecutive first/max pages
        // over the same sessions neither overlap nor skip any.
        Stream<UserSessionModel> sessions = session.sessions().getUserSessionsStream(realm, client)
                .sorted(Comparator.comparingInt(UserSessionModel::getStarted).thenComparing(UserSessionModel::getId));
        // A null, zero or negative first skips nothing. For example, first=20 with no max skips 20
        // sessions and returns up to the next 100.
        if (firstResult != null && firstResult > 0) {
            sessions = sessions.skip(firstResult);
        }
        sessions = sessions.limit(maxResults != null && maxResults >= 0 ? maxResults : DEFAULT_MAX_SESSIONS);
        return sessions.map(UserResource::toRepresentation).toList().stream();
    }

    private void addClientScope(String clientScopeId, boolean defaultScope) {
        auth.clients().requireManage(client);
        ClientScopeModel clientScope = clientScope(clientScopeId);
        // A missing protocol counts as OIDC on both sides. A client with no protocol accepts an
        // OIDC scope, but a scope with protocol saml is refused for it.
        String protocol = client.getProtocol() == null ? RepresentationToModel.OIDC : client.getProtocol();
        String scopeProtocol = clientScope.getProtocol() == null ? RepresentationToModel.OIDC : clientScope.getProtocol();
        if (!protocol.equals(scopeProtocol)) {
            throw AdminResponses.badRequest("Client scope " + clientScope.getName() + " has protocol " + scopeProtocol
                    + ", but client has protocol " + protocol);
        }
        // This looks in the opposite kind: adding a scope as default fails when it is already
        // optional, and the reverse. The message names the kind the scope is already linked as.
        if (client.getClientScopes(!defaultScope).containsKey(clientScope.getName())) {
            throw AdminResponses.exists("Client scope " + clientScope.getName() + " is already linked to the client as "
                    + (defaultScope ? "an optional" : "a default") + " scope");
        }
        client.addClientScope(clientScope, defaultScope);
    }

    private void removeClientScope(String clientScopeId) {
        auth.clients().requireManage(client);
        // The default and optional DELETE endpoints both call this with no kind given. An unknown
        // scope id answers 404 through clientScope.
        client.removeClientScope(clientScope(clientScopeId));
    }

    private ClientScopeModel clientScope(String id) {
        ClientScopeModel clientScope = realm.getClientScopeById(id);
        if (clientScope == null) {
            throw new NotFoundException("Client scope not found");
        }
        return clientScope;
    }

    private static ClientScopeRepresentation toBrief(ClientScopeModel clientScope) {
        ClientScopeRepresentation rep = new ClientScopeRepresentation();
        rep.setId(clientScope.getId());
        rep.setName(clientScope.getName());
        return rep;
    }

    private static CredentialRepresentation secret(String value) {
        CredentialRepresentation rep = new CredentialRepresentation();
        rep.setType("secret");
        rep.setValue(value);
        return rep;
    }

    /**
     * configure and manage both come from canManage, so they always hold the same value. view
     * comes from canView.
     */
    static Map<String, Boolean> access(AdminPermissionEvaluator auth, ClientModel client) {
        Map<String, Boolean> access = new HashMap<>();
        access.put("view", auth.clients().canView(client));
        access.put("configure", auth.clients().canManage(client));
        access.put("manage", auth.clients().canManage(client));
        return access;
    }

    /**
     * The URLs a client is reached at must be http(s) URLs (or the relative and placeholder forms of the built-in
     * clients).
     */
    static void validateUrls(ClientRepresentation rep) {
        validateUrl(rep.getRootUrl(), "rootUrl");
        validateUrl(rep.getBaseUrl(), "baseUrl");
        validateUrl(rep.getAdminUrl(), "adminUrl");
        if (rep.getRedirectUris() != null) {
            for (String uri : rep.getRedirectUris()) {
                // The value is trimmed and lowercased first, so variants such as "
                // JavaScript:..." are refused too. Other redirect URIs and null entries pass this
                // loop unchanged.
                if (uri != null && uri.trim().toLowerCase().startsWith("javascript:")) {
                    throw AdminResponses.badRequest("Client redirect uri is not a valid URI");
                }
            }
        }
    }

    private static void validateUrl(String url, String name) {
        // Null, empty, values starting with / such as /admin, and ${...} placeholders skip the
        // scheme and host checks.
        if (url == null || url.isEmpty() || url.startsWith("/") || url.startsWith("${")) {
            return;
        }
        try {
            URI uri = new URI(url);
            if (!"http".equalsIgnoreCase(uri.getScheme()) && !"https".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null) {
                throw AdminResponses.badRequest("Invalid URL in " + name);
            }
        } catch (URISyntaxException e) {
            // A string the URI parser cannot read gets the same 400 message, which names the
            // offending field.
            throw AdminResponses.badRequest("Invalid URL in " + name);
        }
    }

    /**
     * Gives a client with service accounts enabled its service account user, {@code service-account-<clientId>}.
     */
    public static void enableServiceAccount(KeycloakSession session, RealmModel realm, ClientModel client) {
        // The method returns early when service accounts are off or the user already exists.
        // Calling it on every update therefore never creates a second user.
        if (!client.isServiceAccountsEnabled() || session.users().getServiceAccount(client) != null) {
            return;
        }
        // The username is the prefix plus the clientId. For example, clientId app gives
        // service-account-app.
        UserModel user = session.users().addUser(realm, null, SERVICE_ACCOUNT_USER_PREFIX + client.getClientId(), true, false);
        user.setEnabled(true);
        // The link to the client's internal id is what getServiceAccount relies on to find this
        // user later.
        user.setServiceAccountClientLink(client.getId());
        // The UMA protection role is granted only when the client defines it.
        if (client.getRole(AuthorizationService.UMA_PROTECTION) != null) {
            user.grantRole(client.getRole(AuthorizationService.UMA_PROTECTION));
        }
    }
}
