/*
 * Serves the admin REST endpoints for one realm: reading, updating and deleting it, querying and
 * clearing login and admin events, managing default scopes and groups, session actions, partial
 * export and import, and an SMTP test mail. The session, realm and permission evaluator are fixed
 * per instance and shared by every method. Endpoints check the caller's rights through the
 * evaluator, usually as their first step, or return a nested resource built from the same three
 * objects. The two event queries share parseEnum and parseDate, which turn bad query values into
 * 400 responses. Model failures during writes mark the transaction rollback-only before an error
 * response is thrown.
 */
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
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.jboss.logging.Logger;

import org.keycloak.Config;
import org.keycloak.authentication.CredentialRegistrator;
import org.keycloak.authentication.RequiredActionProvider;
import org.keycloak.common.Profile;
import org.keycloak.common.util.MultivaluedHashMap;
import org.keycloak.email.EmailException;
import org.keycloak.email.EmailTemplateProvider;
import org.keycloak.events.Event;
import org.keycloak.events.EventListenerProvider;
import org.keycloak.events.EventQuery;
import org.keycloak.events.EventStoreProvider;
import org.keycloak.events.EventType;
import org.keycloak.events.admin.AdminEvent;
import org.keycloak.events.admin.AdminEventQuery;
import org.keycloak.events.admin.OperationType;
import org.keycloak.events.admin.ResourceType;
import org.keycloak.exportimport.ClientDescriptionConverter;
import org.keycloak.exportimport.ClientDescriptionConverterFactory;
import org.keycloak.exportimport.util.ExportUtils;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RequiredActionProviderModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.policy.PasswordPolicyConfigException;
import org.keycloak.organization.admin.resource.OrganizationsResource;
import org.keycloak.representations.adapters.action.GlobalRequestResult;
import org.keycloak.representations.idm.AdminEventRepresentation;
import org.keycloak.representations.idm.AuthDetailsRepresentation;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.representations.idm.ClientScopeRepresentation;
import org.keycloak.representations.idm.ComponentExportRepresentation;
import org.keycloak.representations.idm.EventRepresentation;
import org.keycloak.representations.idm.GroupRepresentation;
import org.keycloak.representations.idm.ManagementPermissionReference;
import org.keycloak.representations.idm.RealmEventsConfigRepresentation;
import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.services.managers.ResourceAdminManager;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.services.resources.admin.ext.AdminRealmResourceProvider;
import org.keycloak.util.JsonSerialization;
import org.keycloak.workflow.admin.resource.WorkflowsResource;

/**
 * One realm of the admin REST API, at /admin/realms/{realm}.
 */
public class RealmAdminResource {

    private static final Logger logger = Logger.getLogger(RealmAdminResource.class);

    /**
     * Result cap used by both event queries when the caller sends no "max" parameter.
     */
    private static final int DEFAULT_MAX_EVENTS = 100;

    /**
     * Request-scoped session through which every provider, store and transaction is reached.
     */
    private final KeycloakSession session;
    private final RealmModel realm;
    /**
     * Permission evaluator for the calling admin; passed unchanged to each nested resource built
     * here.
     */
    private final AdminPermissionEvaluator auth;

    public RealmAdminResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RealmRepresentation getRealm() {
        // Admins allowed to view the realm get the full representation; any other admin gets only
        // the brief one, and a caller with no admin role is rejected by requireAnyAdminRole.
        if (auth.realm().canViewRealm()) {
            return ModelToRepresentation.toRepresentation(session, realm, true);
        }
        auth.requireAnyAdminRole();
        return ModelToRepresentation.toBriefRepresentation(realm);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateRealm(RealmRepresentation rep) {
        auth.realm().requireManageRealm();
        // Checked after the permission check, so an unauthorized caller is refused before any body
        // validation.
        if (rep == null) {
            throw AdminResponses.badRequest("Realm representation is missing");
        }
        String newName = rep.getRealm();
        // Rename checks run only when a name is given and differs from the current one, so
        // resending the same name passes straight through to the update.
        if (newName != null && !newName.equals(realm.getName())) {
            if (newName.isBlank()) {
                throw AdminResponses.badRequest("Realm name cannot be empty");
            }
            if (realm.getName().equals(Config.getAdminRealm())) {
                throw AdminResponses.badRequest("Can't rename master realm");
            }
            // Checked before the update so a clash returns a conflict without touching the realm.
            if (session.realms().getRealmByName(newName) != null) {
                throw AdminResponses.exists("Realm with same name exists");
            }
        }
        try {
            RepresentationToModel.updateRealm(rep, realm, session);
        } catch (ModelDuplicateException e) {
            // The update may already have changed part of the realm; marking the transaction
            // rollback-only keeps those partial changes from being committed.
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.exists(e.getMessage());
        } catch (ModelException | PasswordPolicyConfigException e) {
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.badRequest(e.getMessage());
        }
        // realm.getName() now returns the name after the update, so the management client's id and
        // display name are recomputed from the new name. This runs whenever the body names a
        // realm, even an unchanged one, and never for the admin realm itself.
        ClientModel masterAdminClient = realm.getMasterAdminClient();
        if (newName != null && masterAdminClient != null && !realm.getName().equals(Config.getAdminRealm())) {
            masterAdminClient.setClientId(KeycloakModelUtils.getMasterRealmAdminManagementClientId(realm.getName()));
            masterAdminClient.setName(realm.getName() + " Realm");
        }
        return Response.noContent().build();
    }

    @DELETE
    public void deleteRealm() {
        auth.realm().requireManageRealm();
        // Compared by name against the configured admin realm, which can never be deleted through
        // this endpoint.
        if (realm.getName().equals(Config.getAdminRealm())) {
            throw AdminResponses.badRequest("The master realm cannot be removed");
        }
        // A false result from removeRealm is reported as 404.
        if (!new RealmManager(session).removeRealm(realm)) {
            throw new NotFoundException("Realm doesn't exist");
        }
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
        auth.realm().requireViewEvents();
        // The query is always limited to this realm's id; each optional filter below is added only
        // when its parameter is present.
        AdminEventQuery query = session.getProvider(EventStoreProvider.class).createAdminQuery().realm(realm.getId());
        if (authRealm != null) {
            query.authRealm(authRealm);
        }
        if (authClient != null) {
            query.authClient(authClient);
        }
        if (authUser != null) {
            query.authUser(authUser);
        }
        if (authIpAddress != null) {
            query.authIpAddress(authIpAddress);
        }
        if (resourcePath != null) {
            query.resourcePath(resourcePath);
        }
        // An absent or empty list means no operation filter. Each name must match an enum constant
        // exactly, and one bad entry fails the whole request with 400.
        if (operationTypes != null && !operationTypes.isEmpty()) {
            query.operation(operationTypes.stream().map(t -> parseEnum(OperationType.class, t, "operationTypes"))
                    .toArray(OperationType[]::new));
        }
        if (resourceTypes != null && !resourceTypes.isEmpty()) {
            query.resourceType(resourceTypes.stream().map(t -> parseEnum(ResourceType.class, t, "resourceTypes"))
                    .toArray(ResourceType[]::new));
        }
        if (dateFrom != null) {
            // The upper bound passes endOfDay=true, so a day-only dateTo covers the whole day;
            // dateFrom starts at that day's midnight.
            query.fromTime(parseDate(dateFrom, "Date(From)", false));
        }
        if (dateTo != null) {
            query.toTime(parseDate(dateTo, "Date(To)", true));
        }
        if (firstResult != null) {
            query.firstResult(firstResult);
        }
        // Without "max" at most 100 events are returned; a given "max" is passed through
        // unchanged.
        query.maxResults(maxResults == null ? DEFAULT_MAX_EVENTS : maxResults);
        // Only "asc", in any letter case, gives oldest first; a missing or other value gives
        // newest first.
        if ("asc".equalsIgnoreCase(direction)) {
            query.orderByAscTime();
        } else {
            query.orderByDescTime();
        }
        // The results are collected into a list before streaming, so the store's stream is fully
        // read inside this method.
        return query.getResultStream().map(RealmAdminResource::toRepresentation).toList().stream();
    }

    @Path("/admin-events")
    @DELETE
    public void clearAdminEvents() {
        auth.realm().requireManageEvents();
        session.getProvider(EventStoreProvider.class).clearAdmin(realm);
    }

    @Path("/attack-detection")
    public AttackDetectionResource getAttackDetection() {
        // The returned resource receives the same evaluator, session and realm.
        auth.requireAnyAdminRole();
        return new AttackDetectionResource(session, realm, auth);
    }

    @Path("/authentication")
    public AuthenticationManagementResource flows() {
        auth.requireAnyAdminRole();
        return new AuthenticationManagementResource(session, realm, auth);
    }

    @Path("/client-description-converter")
    @POST
    @Consumes({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML, MediaType.TEXT_PLAIN})
    @Produces(MediaType.APPLICATION_JSON)
    public ClientRepresentation convertClientDescription(String description) {
        // Needs only the right to list clients; the description is converted but nothing is
        // stored.
        auth.clients().requireList();
        // Uses the first registered converter factory whose isSupported accepts the text; if none
        // does, the request fails with 400 "Unsupported format". Each factory is cast to
        // ClientDescriptionConverterFactory.
        ClientDescriptionConverterFactory factory = session.getKeycloakSessionFactory().getProviderFactoriesStream(ClientDescriptionConverter.class)
                .map(ClientDescriptionConverterFactory.class::cast).filter(f -> f.isSupported(description)).findFirst()
                .orElseThrow(() -> AdminResponses.badRequest("Unsupported format"));
        try {
            return factory.create(session).convertToInternal(description);
        } catch (IllegalArgumentException e) {
            throw AdminResponses.badRequest(e.getMessage());
        }
    }

    @Path("/client-policies/policies")
    public ClientPoliciesResource getClientPoliciesResource() {
        auth.requireAnyAdminRole();
        return new ClientPoliciesResource(session, realm, auth);
    }

    @Path("/client-policies/profiles")
    public ClientProfilesResource getClientProfilesResource() {
        auth.requireAnyAdminRole();
        return new ClientProfilesResource(session, realm, auth);
    }

    @Path("/client-registration-policy")
    public ClientRegistrationPolicyResource getClientRegistrationPolicy() {
        auth.requireAnyAdminRole();
        return new ClientRegistrationPolicyResource(session, realm);
    }

    @Path("/client-scopes")
    public ClientScopesResource getClientScopes() {
        // No check is made here; the nested resource receives the evaluator.
        return new ClientScopesResource(session, realm, auth);
    }

    @Path("/client-session-stats")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<Map<String, String>> getClientSessionStats() {
        auth.realm().requireViewRealm();
        // Keyed by client UUID; the LinkedHashMap keeps clients in the order they were first seen
        // across both passes.
        Map<String, Map<String, String>> stats = new LinkedHashMap<>();
        // First pass counts online sessions, the second offline ones, each writing only its own
        // key.
        for (boolean offline : new boolean[] { false, true }) {
            session.sessions().getActiveClientSessionStats(realm, offline).forEach((clientUuid, count) -> {
                ClientModel client = realm.getClientById(clientUuid);
                // Session stats for client ids that no longer resolve to a client in the realm are
                // dropped.
                if (client != null) {
                    // A client's entry is created with both counts at "0" the first time it
                    // appears, so a client with only offline sessions still reports active "0".
                    // Example: seen only in the offline pass with count 3, the entry becomes
                    // active "0" and offline "3".
                    Map<String, String> stat = stats.computeIfAbsent(clientUuid, id -> {
                        Map<String, String> counts = new LinkedHashMap<>();
                        counts.put("id", id);
                        counts.put("clientId", client.getClientId());
                        counts.put("active", "0");
                        counts.put("offline", "0");
                        return counts;
                    });
                    stat.put(offline ? "offline" : "active", String.valueOf(count));
                }
            });
        }
        return stats.values().stream();
    }

    @Path("/client-templates")
    public ClientScopesResource getClientTemplates() {
        // The same resource as /client-scopes, reachable under a second path.
        return getClientScopes();
    }

    @Path("/client-types")
    public ClientTypesResource getClientTypesResource() {
        // When the feature is off the path answers 404 before any permission check.
        if (!Profile.isFeatureEnabled(Profile.Feature.CLIENT_TYPES)) {
            throw new NotFoundException();
        }
        auth.requireAnyAdminRole();
        return new ClientTypesResource(session, realm);
    }

    @Path("/clients")
    public ClientsResource getClients() {
        return new ClientsResource(session, realm, auth);
    }

    @Path("/clients-initial-access")
    public ClientInitialAccessResource getClientInitialAccess() {
        auth.requireAnyAdminRole();
        return new ClientInitialAccessResource(session, realm, auth);
    }

    @Path("/components")
    public ComponentResource getComponents() {
        auth.requireAnyAdminRole();
        return new ComponentResource(session, realm, auth);
    }

    @Path("/credential-registrators")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<String> getCredentialRegistrators() {
        auth.realm().requireViewRealm();
        // Keeps enabled required actions whose provider instance implements CredentialRegistrator,
        // and returns their provider ids.
        return realm.getRequiredActionProvidersStream().filter(RequiredActionProviderModel::isEnabled)
                .map(RequiredActionProviderModel::getProviderId)
                .filter(id -> session.getProvider(RequiredActionProvider.class, id) instanceof CredentialRegistrator)
                .toList().stream();
    }

    @Path("/default-default-client-scopes")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ClientScopeRepresentation> getDefaultDefaultClientScopes() {
        auth.clients().requireListClientScopes();
        // true selects the realm's default scopes and false the optional ones; each scope is
        // reduced to id and name by toBrief.
        return realm.getDefaultClientScopesStream(true).map(RealmAdminResource::toBrief).toList().stream();
    }

    @Path("/default-default-client-scopes/{clientScopeId}")
    @PUT
    public void addDefaultDefaultClientScope(@PathParam("clientScopeId") String clientScopeId) {
        auth.realm().requireManageRealm();
        // Lookup fails with 404 for an unknown id before anything is added.
        realm.addDefaultClientScope(clientScope(clientScopeId), true);
    }

    @Path("/default-default-client-scopes/{clientScopeId}")
    @DELETE
    public void removeDefaultDefaultClientScope(@PathParam("clientScopeId") String clientScopeId) {
        auth.realm().requireManageRealm();
        realm.removeDefaultClientScope(clientScope(clientScopeId));
    }

    @Path("/default-groups")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<GroupRepresentation> getDefaultGroups() {
        auth.realm().requireViewRealm();
        return realm.getDefaultGroupsStream().map(ModelToRepresentation::groupToBriefRepresentation).toList().stream();
    }

    @Path("/default-groups/{groupId}")
    @PUT
    public void addDefaultGroup(@PathParam("groupId") String groupId) {
        auth.realm().requireManageRealm();
        GroupModel group = group(groupId);
        // Adds the group only if it is not already a default group, so a repeated PUT succeeds
        // without adding it twice.
        if (realm.getDefaultGroupsStream().noneMatch(g -> g.getId().equals(group.getId()))) {
            realm.addDefaultGroup(group);
        }
    }

    @Path("/default-groups/{groupId}")
    @DELETE
    public void removeDefaultGroup(@PathParam("groupId") String groupId) {
        auth.realm().requireManageRealm();
        // Removal has no such check; the group must still exist or the call fails with 404.
        realm.removeDefaultGroup(group(groupId));
    }

    @Path("/default-optional-client-scopes")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ClientScopeRepresentation> getDefaultOptionalClientScopes() {
        auth.clients().requireListClientScopes();
        return realm.getDefaultClientScopesStream(false).map(RealmAdminResource::toBrief).toList().stream();
    }

    @Path("/default-optional-client-scopes/{clientScopeId}")
    @PUT
    public void addDefaultOptionalClientScope(@PathParam("clientScopeId") String clientScopeId) {
        auth.realm().requireManageRealm();
        realm.addDefaultClientScope(clientScope(clientScopeId), false);
    }

    @Path("/default-optional-client-scopes/{clientScopeId}")
    @DELETE
    public void removeDefaultOptionalClientScope(@PathParam("clientScopeId") String clientScopeId) {
        auth.realm().requireManageRealm();
        realm.removeDefaultClientScope(clientScope(clientScopeId));
    }

    @Path("/events")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<EventRepresentation> getEvents(@QueryParam("type") List<String> types,
            @QueryParam("client") String client, @QueryParam("user") String user,
            @QueryParam("dateFrom") String dateFrom, @QueryParam("dateTo") String dateTo,
            @QueryParam("ipAddress") String ipAddress, @QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResults, @QueryParam("direction") String direction) {
        auth.realm().requireViewEvents();
        // Same filtering, paging and ordering rules as the admin-event query, applied to the
        // realm's login events.
        EventQuery query = session.getProvider(EventStoreProvider.class).createQuery().realm(realm.getId());
        if (client != null) {
            query.client(client);
        }
        if (user != null) {
            query.user(user);
        }
        if (ipAddress != null) {
            query.ipAddress(ipAddress);
        }
        if (types != null && !types.isEmpty()) {
            // Event types must be exact enum constant names; one unknown entry rejects the
            // request.
            query.type(types.stream().map(t -> parseEnum(EventType.class, t, "type")).toArray(EventType[]::new));
        }
        if (dateFrom != null) {
            // Login events are filtered with fromDate/toDate, admin events with fromTime/toTime,
            // both given milliseconds from parseDate.
            query.fromDate(parseDate(dateFrom, "Date(From)", false));
        }
        if (dateTo != null) {
            query.toDate(parseDate(dateTo, "Date(To)", true));
        }
        if (firstResult != null) {
            query.firstResult(firstResult);
        }
        query.maxResults(maxResults == null ? DEFAULT_MAX_EVENTS : maxResults);
        if ("asc".equalsIgnoreCase(direction)) {
            query.orderByAscTime();
        } else {
            query.orderByDescTime();
        }
        return query.getResultStream().map(RealmAdminResource::toRepresentation).toList().stream();
    }

    @Path("/events")
    @DELETE
    public void clearEvents() {
        auth.realm().requireManageEvents();
        session.getProvider(EventStoreProvider.class).clear(realm);
    }

    @Path("/events/config")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RealmEventsConfigRepresentation getRealmEventsConfig() {
        auth.realm().requireViewEvents();
        RealmEventsConfigRepresentation rep = new RealmEventsConfigRepresentation();
        rep.setEventsEnabled(realm.isEventsEnabled());
        // A stored expiration of zero or less is reported as null.
        rep.setEventsExpiration(realm.getEventsExpiration() > 0 ? realm.getEventsExpiration() : null);
        rep.setEventsListeners(realm.getEventsListenersStream().toList());
        List<String> enabledTypes = realm.getEnabledEventTypesStream().toList();
        // When no event types are stored, the response lists the types marked save-by-default
        // instead of an empty list.
        rep.setEnabledEventTypes(enabledTypes.isEmpty()
                ? Stream.of(EventType.values()).filter(EventType::isSaveByDefault).map(EventType::name).toList()
                : enabledTypes);
        rep.setAdminEventsEnabled(realm.isAdminEventsEnabled());
        rep.setAdminEventsDetailsEnabled(realm.isAdminEventsDetailsEnabled());
        return rep;
    }

    @Path("/events/config")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateRealmEventsConfig(RealmEventsConfigRepresentation rep) {
        auth.realm().requireManageEvents();
        if (rep == null) {
            throw AdminResponses.badRequest("Events configuration is missing");
        }
        // All input is validated before the first setter runs, so an unknown listener or event
        // type leaves the realm's settings unchanged.
        if (rep.getEventsListeners() != null) {
            for (String listener : rep.getEventsListeners()) {
                // A listener is valid only if a provider factory with that id is registered.
                if (session.getKeycloakSessionFactory().getProviderFactory(EventListenerProvider.class, listener) == null) {
                    throw AdminResponses.badRequest("Event listener '" + listener + "' does not exist");
                }
            }
        }
        if (rep.getEnabledEventTypes() != null) {
            // The parsed values are discarded; parseEnum is called only so an unknown name fails
            // with 400.
            rep.getEnabledEventTypes().forEach(t -> parseEnum(EventType.class, t, "enabledEventTypes"));
        }
        // Enabled flag and expiration are always written; a missing expiration is stored as 0,
        // which getRealmEventsConfig then reports as null.
        realm.setEventsEnabled(rep.isEventsEnabled());
        realm.setEventsExpiration(rep.getEventsExpiration() == null ? 0 : rep.getEventsExpiration());
        // A missing list keeps the current listeners, while an empty list clears them; the HashSet
        // drops duplicates.
        if (rep.getEventsListeners() != null) {
            realm.setEventsListeners(new HashSet<>(rep.getEventsListeners()));
        }
        if (rep.getEnabledEventTypes() != null) {
            realm.setEnabledEventTypes(new HashSet<>(rep.getEnabledEventTypes()));
        }
        // The admin-event flags are nullable and change only when present in the body.
        if (rep.isAdminEventsEnabled() != null) {
            realm.setAdminEventsEnabled(rep.isAdminEventsEnabled());
        }
        if (rep.isAdminEventsDetailsEnabled() != null) {
            realm.setAdminEventsDetailsEnabled(rep.isAdminEventsDetailsEnabled());
        }
        // Records the change as an admin event of type UPDATE on the realm, with the received body
        // as its representation.
        AdminEventBuilder.send(session, realm, auth, OperationType.UPDATE, ResourceType.REALM, "events/config", rep);
    }

    /**
     * The template matches the whole rest of the path, slashes included, so nested group paths
     * reach this method in one value.
     */
    @Path("/group-by-path/{path: .*}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public GroupRepresentation getGroupByPath(@PathParam("path") String path) {
        // The list right is required before the lookup, and the view right on the group found is
        // checked afterwards, so an unknown path returns 404 to any caller who may list groups.
        auth.groups().requireList();
        GroupModel group = RepresentationToModel.findGroupByPath(realm, path);
        if (group == null) {
            throw new NotFoundException("Group path does not exist");
        }
        auth.groups().requireView(group);
        return ModelToRepresentation.toGroupHierarchy(group, true);
    }

    @Path("/groups")
    public GroupsResource getGroups() {
        // No check is made here; the nested resource receives the evaluator.
        return new GroupsResource(session, realm, auth);
    }

    @Path("/identity-provider")
    public IdentityProvidersResource getIdentityProviderResource() {
        auth.requireAnyAdminRole();
        return new IdentityProvidersResource(session, realm, auth);
    }

    @Path("/keys")
    public KeyResource keys() {
        auth.requireAnyAdminRole();
        return new KeyResource(session, realm, auth);
    }

    @Path("/localization")
    public RealmLocalizationResource getLocalization() {
        return new RealmLocalizationResource(session, realm, auth);
    }

    @Path("/logout-all")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public GlobalRequestResult logoutAll() {
        // Requires the right to manage users rather than the realm.
        auth.users().requireManage();
        // Removes the realm's user sessions, then moves the realm's not-before time to the current
        // token time, then pushes the realm's revocation policy and returns that push's result.
        session.sessions().removeUserSessions(realm);
        realm.setNotBefore((int) TokenManager.currentTime());
        return new ResourceAdminManager(session).pushRealmRevocationPolicy(realm);
    }

    @Path("/organizations")
    public OrganizationsResource organizations() {
        if (!Profile.isFeatureEnabled(Profile.Feature.ORGANIZATION)) {
            throw new NotFoundException();
        }
        auth.requireAnyAdminRole();
        return new OrganizationsResource(session, realm, auth);
    }

    @Path("/partial-export")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public Response partialExport(@QueryParam("exportGroupsAndRoles") Boolean exportGroupsAndRoles,
            @QueryParam("exportClients") Boolean exportClients) {
        auth.realm().requireViewRealm();
        // Missing flags count as false; each flag that is set adds its own permission check before
        // the export.
        boolean groupsAndRoles = exportGroupsAndRoles != null && exportGroupsAndRoles;
        boolean clients = exportClients != null && exportClients;
        if (groupsAndRoles) {
            auth.groups().requireList();
        }
        if (clients) {
            auth.clients().requireView();
        }
        // The export is built first and then masked in place before being returned.
        RealmRepresentation rep = ExportUtils.exportRealm(session, realm, false, groupsAndRoles, clients);
        if (clients) {
            // Only clients that have a secret get it replaced with the mask, so clients without
            // one keep a null secret.
            rep.getClients().stream().filter(client -> client.getSecret() != null).forEach(client -> client.setSecret("**********"));
        }
        // An identity provider's "clientSecret" entry is replaced with
        // ComponentResource.SECRET_VALUE only when present.
        rep.getIdentityProviders().forEach(idp -> idp.getConfig().computeIfPresent("clientSecret", (k, v) -> ComponentResource.SECRET_VALUE));
        Map<String, MultivaluedHashMap<String, String>> configs = new HashMap<>();
        // Goes through this class's getComponents(), so requireAnyAdminRole is checked here too;
        // the configs are collected by component id with all three filters null.
        getComponents().getComponents(null, null, null).forEach(component -> configs.put(component.getId(), component.getConfig()));
        // Each exported component's config is then replaced with the one from that listing.
        maskComponents(rep.getComponents(), configs);
        return Response.ok(rep).type(MediaType.APPLICATION_JSON_TYPE).build();
    }

    @Path("/partialImport")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response partialImport(InputStream requestBody) {
        auth.realm().requireManageRealm();
        // Unknown properties are ignored, so the "ifResourceExists" field and other extra fields
        // in the body do not fail the mapping to RealmRepresentation.
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        RealmRepresentation rep;
        PartialImport.Policy policy;
        try {
            // The body is read once into a tree, from which both the realm data and the policy are
            // taken.
            JsonNode body = mapper.readTree(requestBody);
            rep = mapper.treeToValue(body, RealmRepresentation.class);
            // A missing field gives policy FAIL; a value that is not an exact constant name raises
            // IllegalArgumentException, which is reported as 400 like malformed JSON.
            policy = PartialImport.Policy.valueOf(body.path("ifResourceExists").asText("FAIL"));
        } catch (IOException | IllegalArgumentException e) {
            throw AdminResponses.badRequest("Invalid partial import: " + e.getMessage());
        }
        try {
            return Response.ok(new PartialImport(session, realm, policy).run(rep)).type(MediaType.APPLICATION_JSON_TYPE).build();
        } catch (ModelDuplicateException e) {
            // Resources imported before the failure are in the same transaction; marking it
            // rollback-only discards them.
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.exists(e.getMessage());
        } catch (ModelException e) {
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.badRequest(e.getMessage());
        }
    }

    @Path("/push-revocation")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public GlobalRequestResult pushRevocation() {
        auth.realm().requireManageRealm();
        GlobalRequestResult result = new ResourceAdminManager(session).pushRealmRevocationPolicy(realm);
        // Unlike logout-all, this push is recorded as an ACTION admin event carrying the push
        // result.
        AdminEventBuilder.send(session, realm, auth, OperationType.ACTION, ResourceType.REALM, "push-revocation", result);
        return result;
    }

    @Path("/roles")
    public RoleContainerResource getRoleContainerResource() {
        // The realm is passed twice: once as the realm and once as the role container.
        return new RoleContainerResource(session, realm, auth, realm);
    }

    @Path("/roles-by-id")
    public RoleByIdResource rolesById() {
        return new RoleByIdResource(session, realm, auth);
    }

    @Path("/sessions/{session}")
    @DELETE
    public void deleteSession(@PathParam("session") String sessionId, @QueryParam("isOffline") boolean offline) {
        // isOffline defaults to false when absent, so the online session store is searched unless
        // the caller asks for offline.
        UserSessionModel userSession = offline ? session.sessions().getOfflineUserSession(realm, sessionId)
                : session.sessions().getUserSession(realm, sessionId);
        // The 404 comes before the permission check, because the user to check is known only from
        // the session found.
        if (userSession == null) {
            throw new NotFoundException("Session not found");
        }
        // Permission is checked against the session's owner, so managing that single user is
        // enough.
        auth.users().requireManage(userSession.getUser());
        AuthenticationManager.backchannelLogout(session, realm, userSession);
    }

    @Path("/testSMTPConnection")
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response testSMTPConnection(@FormParam("config") String config) throws Exception {
        // Form variant: the "config" field holds a JSON object that is read into a map and passed
        // to the JSON variant, which makes the permission check.
        return testSMTPConnection(JsonSerialization.readValue(config, Map.class));
    }

    @Path("/testSMTPConnection")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    /**
     * Sends the test mail to the admin's own address through the SMTP server of the given settings (a masked
     * password stands for the realm's stored one).
     */
    public Response testSMTPConnection(Map<String, String> settings) throws Exception {
        auth.realm().requireManageRealm();
        // The test mail goes to the calling admin, who must have an e-mail address; otherwise the
        // request fails with 500.
        UserModel user = auth.adminAuth().getUser();
        if (user.getEmail() == null) {
            throw AdminResponses.error("Logged in user does not have an e-mail.", Response.Status.INTERNAL_SERVER_ERROR);
        }
        // Copied so the password can be replaced without changing the caller's map.
        Map<String, String> config = new HashMap<>(settings);
        // When the client sends the mask value back, the realm's stored SMTP password is used
        // instead, so a saved password can be tested without revealing it.
        if ("**********".equals(config.get("password"))) {
            config.put("password", realm.getSmtpConfig().get("password"));
        }
        try {
            session.getProvider(EmailTemplateProvider.class).setRealm(realm).sendSmtpTestEmail(config, user);
        } catch (EmailException e) {
            // Only the cause is logged; the client receives a generic 500.
            logger.errorf("Failed to send email \n %s", e.getCause());
            throw AdminResponses.error("Failed to send email", Response.Status.INTERNAL_SERVER_ERROR);
        }
        return Response.noContent().build();
    }

    @Path("/users")
    public UsersResource users() {
        // No check is made here; the nested resource receives the evaluator.
        return new UsersResource(session, realm, auth);
    }

    @Path("/users-management-permissions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference getUserMgmtPermissions() {
        auth.realm().requireViewRealm();
        ManagementPermissionReference ref = new ManagementPermissionReference();
        // Reports fine-grained user permissions as disabled for every realm.
        ref.setEnabled(false);
        return ref;
    }

    @Path("/users-management-permissions")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference setUsersManagementPermissionsEnabled(ManagementPermissionReference ref) {
        auth.realm().requireManageRealm();
        // With the feature off the request fails with 400 after the manage-realm check.
        if (!Profile.isFeatureEnabled(Profile.Feature.ADMIN_FINE_GRAINED_AUTHZ)) {
            throw AdminResponses.badRequest("Feature not enabled");
        }
        return ref;
    }

    @Path("/workflows")
    public WorkflowsResource workflows() {
        // When the feature is off the path answers 404 before any permission check.
        if (!Profile.isFeatureEnabled(Profile.Feature.WORKFLOWS)) {
            throw new NotFoundException();
        }
        auth.requireAnyAdminRole();
        return new WorkflowsResource(session, realm);
    }

    /**
     * Literal paths in this class take precedence over this template under JAX-RS matching, so
     * only unclaimed single segments reach it, and the segment is looked up as a provider id.
     */
    @Path("/{extension}")
    public Object extension(@PathParam("extension") String extension) {
        AdminRealmResourceProvider provider = session.getProvider(AdminRealmResourceProvider.class, extension);
        // An unknown extension answers 404 before the role check, the same as an unmatched path.
        if (provider == null) {
            throw new NotFoundException();
        }
        auth.requireAnyAdminRole();
        return provider.getResource(session, realm, auth);
    }

    /**
     * Enum.valueOf is case-sensitive and needs the exact constant name; the param name is used
     * only in the 400 message.
     */
    private static <E extends Enum<E>> E parseEnum(Class<E> type, String value, String param) {
        try {
            return Enum.valueOf(type, value);
        } catch (IllegalArgumentException e) {
            throw AdminResponses.badRequest("Invalid value for '" + param + "': " + value);
        }
    }

    /**
     * A date as yyyy-MM-dd (the start of the day, or its end when it is the upper bound) or as milliseconds since
     * the epoch.
     */
    private static long parseDate(String value, String name, boolean endOfDay) {
        // A value made only of digits is taken as epoch milliseconds and used as is, with no
        // end-of-day shift; for example "123" gives 123.
        if (value.chars().allMatch(Character::isDigit)) {
            return Long.parseLong(value);
        }
        try {
            LocalDate date = LocalDate.parse(value);
            // For the upper bound the date moves to midnight of the next day in the server's
            // default zone and one millisecond is subtracted, giving the last millisecond of the
            // requested day; for the lower bound it is that day's midnight.
            return (endOfDay ? date.plusDays(1) : date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                    - (endOfDay ? 1 : 0);
        } catch (DateTimeParseException e) {
            // Only date parse errors are caught here.
            throw AdminResponses.badRequest("Invalid value for '" + name + "', expected format is yyyy-MM-dd");
        }
    }

    private static EventRepresentation toRepresentation(Event event) {
        EventRepresentation rep = new EventRepresentation();
        rep.setId(event.getId());
        rep.setTime(event.getTime());
        // A null event type stays null instead of failing on name().
        rep.setType(event.getType() == null ? null : event.getType().name());
        rep.setRealmId(event.getRealmId());
        rep.setClientId(event.getClientId());
        rep.setUserId(event.getUserId());
        rep.setSessionId(event.getSessionId());
        rep.setIpAddress(event.getIpAddress());
        rep.setError(event.getError());
        rep.setDetails(event.getDetails());
        return rep;
    }

    private static AdminEventRepresentation toRepresentation(AdminEvent event) {
        AdminEventRepresentation rep = new AdminEventRepresentation();
        rep.setId(event.getId());
        rep.setTime(event.getTime());
        rep.setRealmId(event.getRealmId());
        // Auth details are copied field by field only when present; otherwise the representation
        // has none.
        if (event.getAuthDetails() != null) {
            AuthDetailsRepresentation authDetails = new AuthDetailsRepresentation();
            authDetails.setRealmId(event.getAuthDetails().getRealmId());
            authDetails.setClientId(event.getAuthDetails().getClientId());
            authDetails.setUserId(event.getAuthDetails().getUserId());
            authDetails.setIpAddress(event.getAuthDetails().getIpAddress());
            rep.setAuthDetails(authDetails);
        }
        // A null operation type stays null; the resource type is taken from its string form as
        // stored.
        rep.setOperationType(event.getOperationType() == null ? null : event.getOperationType().name());
        rep.setResourceType(event.getResourceTypeAsString());
        rep.setResourcePath(event.getResourcePath());
        rep.setRepresentation(event.getRepresentation());
        rep.setError(event.getError());
        rep.setDetails(event.getDetails());
        return rep;
    }

    /**
     * Shared lookup for the default-scope endpoints; an id not found in this realm gives 404.
     */
    private ClientScopeModel clientScope(String id) {
        ClientScopeModel clientScope = realm.getClientScopeById(id);
        if (clientScope == null) {
            throw new NotFoundException("Client scope not found");
        }
        return clientScope;
    }

    /**
     * Shared lookup for the default-group endpoints; an id not found in this realm gives 404.
     */
    private GroupModel group(String id) {
        GroupModel group = realm.getGroupById(id);
        if (group == null) {
            throw new NotFoundException("Group not found");
        }
        return group;
    }

    /**
     * Gives the exported components the configuration the admin API shows them with: secrets masked, keys left out.
     */
    private static void maskComponents(MultivaluedHashMap<String, ComponentExportRepresentation> components,
            Map<String, MultivaluedHashMap<String, String>> configs) {
        // Recurses into each component's subcomponents with the same config map; a component whose
        // id is missing from the map gets a null config.
        components.values().forEach(list -> list.forEach(component -> {
            component.setConfig(configs.get(component.getId()));
            maskComponents(component.getSubComponents(), configs);
        }));
    }

    /**
     * Only id and name are filled; every other field of the representation is left null.
     */
    private static ClientScopeRepresentation toBrief(ClientScopeModel clientScope) {
        ClientScopeRepresentation rep = new ClientScopeRepresentation();
        rep.setId(clientScope.getId());
        rep.setName(clientScope.getName());
        return rep;
    }
}
