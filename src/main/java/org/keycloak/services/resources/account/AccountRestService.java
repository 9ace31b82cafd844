/*
 * Implements the account API for the user held in AccountAuth. It covers profile reading and
 * updating through the user profile provider and listing applications with their session, offline
 * and consent state. It also covers consent reads, grants, updates and revocations with events,
 * group memberships and supported locales. Sub-resources for sessions, credentials, resources,
 * organizations and linked accounts are built per request from the same session and auth. Each
 * endpoint here checks roles through auth before reading or writing data. validationErrors is
 * package-visible and turns profile validation failures into a 400 body.
 */
package org.keycloak.services.resources.account;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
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
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.models.AccountRoles;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.UserConsentModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.account.ClientRepresentation;
import org.keycloak.representations.account.ConsentRepresentation;
import org.keycloak.representations.account.ConsentScopeRepresentation;
import org.keycloak.representations.account.UserRepresentation;
import org.keycloak.representations.idm.GroupRepresentation;
import org.keycloak.services.managers.UserConsentManager;
import org.keycloak.services.managers.UserSessionManager;
import org.keycloak.services.resources.account.resources.ResourcesService;
import org.keycloak.userprofile.UserProfile;
import org.keycloak.userprofile.UserProfileContext;
import org.keycloak.userprofile.UserProfileProvider;
import org.keycloak.userprofile.ValidationException;
import org.keycloak.validate.ValidationError;

/**
 * The account REST API of the signed-in user at /realms/{realm}/account (JSON) and /realms/{realm}/account/v1.
 */
public class AccountRestService {

    private final KeycloakSession session;
    private final AccountAuth auth;

    public AccountRestService(KeycloakSession session, AccountAuth auth) {
        this.session = session;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public UserRepresentation account(@QueryParam("userProfileMetadata") Boolean userProfileMetadata) {
        auth.requireOneOf(AccountRoles.MANAGE_ACCOUNT, AccountRoles.VIEW_PROFILE);
        UserModel user = auth.getUser();
        UserProfile profile = session.getProvider(UserProfileProvider.class).create(UserProfileContext.ACCOUNT, null, user);
        // The readable attributes are copied so that the removals below do not touch the profile's
        // own map; only attributes readable in the ACCOUNT context appear.
        Map<String, List<String>> attributes = new LinkedHashMap<>(profile.getReadableAttributes());
        UserRepresentation rep = new UserRepresentation();
        rep.setId(user.getId());
        // The four standard attributes move to top-level fields using their first value, and
        // whatever remains goes into attributes. E.g. {username:[jdoe], email:[j@x], phone:[1]}
        // gives username jdoe, email j@x and attributes {phone:[1]}.
        rep.setUsername(first(attributes.remove(UserModel.USERNAME)));
        rep.setEmail(first(attributes.remove(UserModel.EMAIL)));
        rep.setFirstName(first(attributes.remove(UserModel.FIRST_NAME)));
        rep.setLastName(first(attributes.remove(UserModel.LAST_NAME)));
        // emailVerified comes from the user model, not from the profile attributes.
        rep.setEmailVerified(user.isEmailVerified());
        // An empty remainder leaves attributes unset instead of sending an empty map.
        if (!attributes.isEmpty()) {
            rep.setAttributes(attributes);
        }
        // Metadata is included only when the parameter is exactly true; absent or false omits it.
        if (Boolean.TRUE.equals(userProfileMetadata)) {
            rep.setUserProfileMetadata(profile.getMetadata());
        }
        return rep;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response updateAccount(UserRepresentation rep) {
        auth.require(AccountRoles.MANAGE_ACCOUNT);
        Map<String, List<String>> attributes = new HashMap<>();
        if (rep.getAttributes() != null) {
            attributes.putAll(rep.getAttributes());
        }
        // Top-level fields override the same keys sent in attributes, e.g. attributes {email:[a]}
        // plus email "b" yields email [b]. A null field leaves any attributes entry as it was.
        putIfNotNull(attributes, UserModel.USERNAME, rep.getUsername());
        putIfNotNull(attributes, UserModel.EMAIL, rep.getEmail());
        putIfNotNull(attributes, UserModel.FIRST_NAME, rep.getFirstName());
        putIfNotNull(attributes, UserModel.LAST_NAME, rep.getLastName());
        UserProfile profile = session.getProvider(UserProfileProvider.class)
                .create(UserProfileContext.ACCOUNT, attributes, auth.getUser());
        try {
            // Validation failures become a 400 through validationErrors; on success the response
            // is 204 with no body.
            profile.update();
        } catch (ValidationException e) {
            return validationErrors(e.getErrors());
        }
        return Response.noContent().build();
    }

    @Path("/sessions")
    public SessionResource sessions() {
        // Each sub-resource is a new object per request that shares this request's session and
        // auth.
        return new SessionResource(session, auth);
    }

    @Path("/credentials")
    public AccountCredentialResource credentials() {
        return new AccountCredentialResource(session, auth);
    }

    @Path("/resources")
    public ResourcesService resources() {
        return new ResourcesService(session, auth);
    }

    @Path("/organizations")
    public OrganizationsResource organizations() {
        return new OrganizationsResource(session, auth);
    }

    @Path("/linked-accounts")
    public LinkedAccountsResource linkedAccounts() {
        return new LinkedAccountsResource(session, auth);
    }

    /**
     * The applications of the user: those with a session or an offline token of the user and those always displayed in the console,
     * optionally only those whose client id or name contains {@code name}.
     */
    @GET
    @Path("/applications")
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ClientRepresentation> applications(@QueryParam("name") String name) {
        auth.requireOneOf(AccountRoles.MANAGE_ACCOUNT, AccountRoles.VIEW_APPLICATIONS);
        // Collects the keys of the authenticated client sessions in all of the user's online
        // sessions. Below they are matched against client.getId(), the internal id, not the client
        // id.
        Set<String> inUse = session.sessions().getUserSessionsStream(auth.getRealm(), auth.getUser())
                .flatMap(userSession -> userSession.getAuthenticatedClientSessions().keySet().stream())
                .collect(Collectors.toSet());
        Set<String> offline = new UserSessionManager(session).findClientsWithOfflineToken(auth.getRealm(), auth.getUser());
        // Consents are keyed by the internal client id so they can be matched to realm clients
        // below.
        Map<String, UserConsentModel> consents = session.users().getConsentsStream(auth.getRealm(), auth.getUser().getId())
                .collect(Collectors.toMap(consent -> consent.getClient().getId(), consent -> consent));
        List<ClientRepresentation> applications = new ArrayList<>();
        // A client is listed only when it is enabled and at least one of these holds: it is in a
        // session, it has an offline token, it is always displayed, or it has a consent. A
        // disabled client is hidden even with a consent.
        auth.getRealm().getClientsStream()
                .filter(client -> client.isEnabled() && (inUse.contains(client.getId()) || offline.contains(client.getId())
                        || client.isAlwaysDisplayInConsole() || consents.containsKey(client.getId())))
                .filter(client -> name == null || matches(client, name))
                .forEach(client -> {
                    ClientRepresentation rep = toRepresentation(client, inUse.contains(client.getId()),
                            offline.contains(client.getId()));
                    UserConsentModel consent = consents.get(client.getId());
                    rep.setConsent(consent == null ? null : toRepresentation(consent));
                    applications.add(rep);
                });
        return applications.stream();
    }

    /**
     * The user's consent to the client: its granted client scopes and dates; 204 when there is none.
     */
    @GET
    @Path("/applications/{clientId}/consent")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getConsent(@PathParam("clientId") String clientId) {
        auth.requireOneOf(AccountRoles.MANAGE_CONSENT, AccountRoles.VIEW_CONSENT);
        // The path holds the public client id, and an unknown one gives 404; the consent lookup
        // then uses the internal id.
        ClientModel client = consentClient(clientId);
        UserConsentModel consent = session.users().getConsentByClient(auth.getRealm(), auth.getUser().getId(), client.getId());
        if (consent == null) {
            return Response.noContent().build();
        }
        return Response.ok(toRepresentation(consent)).build();
    }

    /**
     * Revokes the consent: the client's sessions of the user end too.
     */
    @DELETE
    @Path("/applications/{clientId}/consent")
    public Response revokeConsent(@PathParam("clientId") String clientId) {
        auth.require(AccountRoles.MANAGE_CONSENT);
        ClientModel client = consentClient(clientId);
        UserConsentManager.revokeConsentToClient(session, client, auth.getUser());
        // The REVOKE_GRANT event is recorded only after revocation returns without throwing.
        event(EventType.REVOKE_GRANT, client).success();
        return Response.noContent().build();
    }

    @POST
    @Path("/applications/{clientId}/consent")
    @Produces(MediaType.APPLICATION_JSON)
    public Response grantConsent(@PathParam("clientId") String clientId, ConsentRepresentation consent) {
        // POST and PUT share upsertConsent, so both create the consent when missing and replace it
        // when present.
        return upsertConsent(clientId, consent);
    }

    @PUT
    @Path("/applications/{clientId}/consent")
    @Produces(MediaType.APPLICATION_JSON)
    public Response updateConsent(@PathParam("clientId") String clientId, ConsentRepresentation consent) {
        return upsertConsent(clientId, consent);
    }

    // grants the scopes of the representation (by id), adding the consent or replacing the scopes of the existing one
    private Response upsertConsent(String clientId, ConsentRepresentation rep) {
        auth.require(AccountRoles.MANAGE_CONSENT);
        ClientModel client = consentClient(clientId);
        // The consent is built fresh from the listed scopes only, so an update replaces the
        // earlier scopes rather than merging. A null body or list stores a consent with no scopes.
        UserConsentModel consent = new UserConsentModel(client);
        for (ConsentScopeRepresentation scopeRep : rep == null || rep.getGrantedScopes() == null
                ? List.<ConsentScopeRepresentation>of() : rep.getGrantedScopes()) {
            // The first null or unknown scope id aborts with a 404 JSON body before anything is
            // stored, e.g. "Scope with id [null] not found".
            ClientScopeModel scope = scopeRep.getId() == null ? null : auth.getRealm().getClientScopeById(scopeRep.getId());
            if (scope == null) {
                return Response.status(Response.Status.NOT_FOUND).type(MediaType.APPLICATION_JSON_TYPE)
                        .entity(Map.of("errorMessage", "Scope with id [" + scopeRep.getId() + "] not found")).build();
            }
            consent.addGrantedClientScope(scope);
        }
        String userId = auth.getUser().getId();
        // Whether a consent already exists decides both the storage call and the event type,
        // UPDATE_CONSENT versus GRANT_CONSENT.
        boolean exists = session.users().getConsentByClient(auth.getRealm(), userId, client.getId()) != null;
        if (exists) {
            session.users().updateConsent(auth.getRealm(), userId, consent);
        } else {
            session.users().addConsent(auth.getRealm(), userId, consent);
        }
        event(exists ? EventType.UPDATE_CONSENT : EventType.GRANT_CONSENT, client).success();
        // The stored consent is read back so the response carries the dates as saved.
        return Response.ok(toRepresentation(session.users().getConsentByClient(auth.getRealm(), userId, client.getId()))).build();
    }

    private ClientModel consentClient(String clientId) {
        ClientModel client = auth.getRealm().getClientByClientId(clientId);
        if (client == null) {
            throw new NotFoundException("No client with clientId: " + clientId + " found.");
        }
        return client;
    }

    private EventBuilder event(EventType type, ClientModel client) {
        // The builder carries realm, client, user and remote address, and nothing is recorded
        // until the caller calls success().
        return new EventBuilder(auth.getRealm(), session).event(type).client(client).user(auth.getUser())
                .ipAddress(OIDCHttpRequest.getRemoteAddress());
    }

    private static ConsentRepresentation toRepresentation(UserConsentModel consent) {
        ConsentRepresentation rep = new ConsentRepresentation();
        List<ConsentScopeRepresentation> scopes = new ArrayList<>();
        for (ClientScopeModel scope : consent.getGrantedClientScopes()) {
            ConsentScopeRepresentation scopeRep = new ConsentScopeRepresentation();
            scopeRep.setId(scope.getId());
            scopeRep.setName(scope.getName());
            String text = scope.getAttribute("consent.screen.text");
            // The display text comes from the scope's consent.screen.text attribute, falling back
            // to the scope name when that is absent or empty.
            scopeRep.setDisplayText(text == null || text.isEmpty() ? scope.getName() : text);
            scopes.add(scopeRep);
        }
        rep.setGrantedScopes(scopes);
        // Missing dates are reported as 0 rather than null.
        rep.setCreatedDate(consent.getCreatedDate() == null ? 0 : consent.getCreatedDate());
        rep.setLastUpdatedDate(consent.getLastUpdatedDate() == null ? 0 : consent.getLastUpdatedDate());
        return rep;
    }

    @GET
    @Path("/groups")
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<GroupRepresentation> groupMemberships(
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean briefRepresentation) {
        auth.require(AccountRoles.VIEW_GROUPS);
        // The default briefRepresentation=true requests the non-full group form, and the groups
        // are collected to a list before the stream is returned.
        return auth.getUser().getGroupsStream()
                .map(group -> ModelToRepresentation.toRepresentation(group, !briefRepresentation))
                .collect(Collectors.toList()).stream();
    }

    @GET
    @Path("/supportedLocales")
    @Produces(MediaType.APPLICATION_JSON)
    public List<String> supportedLocales() {
        auth.requireOneOf(AccountRoles.MANAGE_ACCOUNT, AccountRoles.VIEW_PROFILE);
        return auth.getRealm().getSupportedLocalesStream().collect(Collectors.toList());
    }

    /**
     * 400 with the error of the one attribute that failed, or with all errors under {@code errors}.
     */
    static Response validationErrors(List<ValidationError> errors) {
        // Requires at least one error, because reps.get(0) is read below. Each error becomes
        // field, errorMessage and params, with params turned to strings via String.valueOf, so a
        // null becomes "null".
        List<Map<String, Object>> reps = new ArrayList<>();
        for (ValidationError error : errors) {
            Map<String, Object> rep = new LinkedHashMap<>();
            rep.put("field", error.getInputHint());
            rep.put("errorMessage", error.getMessage());
            List<String> params = new ArrayList<>();
            for (Object param : error.getInputHintWithMessageParameters()) {
                params.add(String.valueOf(param));
            }
            rep.put("params", params);
            reps.add(rep);
        }
        // A single error is sent as that object alone. Several are sent as the first error's
        // message plus the full list under errors.
        Object entity = reps.size() == 1 ? reps.get(0) : Map.of("errorMessage", reps.get(0).get("errorMessage"), "errors", reps);
        return Response.status(Response.Status.BAD_REQUEST).type(MediaType.APPLICATION_JSON_TYPE).entity(entity).build();
    }

    private ClientRepresentation toRepresentation(ClientModel client, boolean inUse, boolean offlineAccess) {
        ClientRepresentation rep = new ClientRepresentation();
        rep.setClientId(client.getClientId());
        rep.setClientName(client.getName());
        rep.setDescription(client.getDescription());
        rep.setUserConsentRequired(client.isConsentRequired());
        rep.setInUse(inUse);
        rep.setOfflineAccess(offlineAccess);
        // The AUTH_BASE_URL_PROP placeholder in the root URL is replaced by the server base URL
        // without its trailing slash.
        String rootUrl = client.getRootUrl() == null ? null
                : client.getRootUrl().replace(Constants.AUTH_BASE_URL_PROP, stripSlash(OIDCHttpRequest.getBaseUri().toString()));
        rep.setRootUrl(rootUrl);
        rep.setBaseUrl(client.getBaseUrl());
        String baseUrl = client.getBaseUrl();
        // With no base URL, the root URL is the effective URL. A base starting with "/" is
        // appended to the root minus one trailing slash when a root exists, e.g. root "R/" and
        // base "/home" give "R/home". Any other base is used as is.
        rep.setEffectiveUrl(baseUrl == null ? rootUrl
                : rootUrl != null && baseUrl.startsWith("/") ? stripSlash(rootUrl) + baseUrl : baseUrl);
        rep.setLogoUri(client.getAttribute("logoUri"));
        rep.setPolicyUri(client.getAttribute("policyUri"));
        rep.setTosUri(client.getAttribute("tosUri"));
        return rep;
    }

    private static boolean matches(ClientModel client, String name) {
        // Both sides are lower-cased, so the match ignores case; a client without a name is
        // matched on client id only.
        String search = name.toLowerCase();
        return client.getClientId().toLowerCase().contains(search)
                || client.getName() != null && client.getName().toLowerCase().contains(search);
    }

    private static String stripSlash(String url) {
        // Removes exactly one trailing slash, e.g. "a//" becomes "a/".
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private static String first(List<String> values) {
        // Returns null for an absent or empty list, so missing standard attributes leave the
        // fields null.
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static void putIfNotNull(Map<String, List<String>> attributes, String name, String value) {
        // A null value leaves the map untouched; otherwise it stores a one-element list, replacing
        // any earlier entry for that name.
        if (value != null) {
            attributes.put(name, List.of(value));
        }
    }
}
