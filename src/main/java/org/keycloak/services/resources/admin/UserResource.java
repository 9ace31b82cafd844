/*
 * Serves the admin REST operations on one user of a realm. These cover reading, updating and
 * deleting the user, and managing its credentials, consents, federated links, group memberships,
 * sessions and action e-mails. Most endpoints first ask the shared AdminPermissionEvaluator for
 * the needed right on the held user (view, manage, map roles, group membership or impersonate),
 * then read or change state through the KeycloakSession providers; role mappings instead pass
 * their checks to RoleMapperResource as callbacks. The four final fields, set once by the
 * constructor, are the only state the methods share. The static helpers toRepresentation, access
 * and validate turn models into response data and check incoming user data, and are visible to the
 * package.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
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

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.authentication.actiontoken.DefaultActionToken;
import org.keycloak.authentication.actiontoken.execactions.ExecuteActionsActionToken;
import org.keycloak.authentication.actiontoken.verifyemail.VerifyEmailActionToken;
import org.keycloak.component.ComponentModel;
import org.keycloak.credential.CredentialInputValidator;
import org.keycloak.credential.CredentialModel;
import org.keycloak.credential.CredentialProvider;
import org.keycloak.email.EmailException;
import org.keycloak.email.EmailTemplateProvider;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.Constants;
import org.keycloak.models.FederatedIdentityModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserCredentialModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.policy.PasswordPolicyConfigException;
import org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.idm.CredentialRepresentation;
import org.keycloak.representations.idm.FederatedIdentityRepresentation;
import org.keycloak.representations.idm.GroupRepresentation;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.representations.idm.UserSessionRepresentation;
import org.keycloak.representations.userprofile.config.UPConfig;
import org.keycloak.services.Urls;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.services.managers.BruteForceProtector;
import org.keycloak.services.managers.UserConsentManager;
import org.keycloak.services.managers.UserSessionManager;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.storage.UserStorageProvider;
import org.keycloak.userprofile.UserProfileProvider;

/**
 * One user, at /admin/realms/{realm}/users/{user-id}.
 */
public class UserResource {

    /**
     * Needs exactly one '@' with at least one non-space, non-'@' character on each side and no
     * whitespace anywhere: "a@b" matches, while "a@b@c" and "a b@c" do not. It is used with
     * matches(), so the whole string must fit.
     */
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+");

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    private final UserModel user;

    public UserResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth, UserModel user) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.user = user;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public UserRepresentation getUser(@QueryParam("userProfileMetadata") boolean userProfileMetadata) {
        auth.users().requireView(user);
        UserRepresentation rep = ModelToRepresentation.toRepresentation(session, realm, user);
        // The access map reports the caller's rights per action, so the console can tell which
        // further calls on this user will pass.
        rep.setAccess(access(auth, user));
        return rep;
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateUser(UserRepresentation rep) {
        // The permission check runs before the body is looked at, so a caller without manage
        // rights is refused even when the body is missing.
        auth.users().requireManage(user);
        if (rep == null) {
            throw AdminResponses.badRequest("User representation is missing");
        }
        // With email as username, a non-blank email overwrites the submitted username before
        // validation, so the length and uniqueness checks below run on the email. A blank or null
        // email leaves the username as sent.
        if (realm.isRegistrationEmailAsUsername() && rep.getEmail() != null && !rep.getEmail().isBlank()) {
            rep.setUsername(rep.getEmail());
        }
        // With create false, a null username is accepted; only lengths and the email form are
        // checked.
        validate(rep, false);
        // Uniqueness is looked up only when the username really changes. Because the comparison
        // ignores case, a change of case only (for example "Bob" to "bob") skips the lookup, and a
        // hit on this same user's id is not a conflict.
        if (rep.getUsername() != null && !rep.getUsername().equalsIgnoreCase(user.getUsername())) {
            UserModel other = session.users().getUserByUsername(realm, rep.getUsername());
            if (other != null && !other.getId().equals(user.getId())) {
                throw AdminResponses.exists("User exists with same username");
            }
        }
        // Email uniqueness is checked only when the realm forbids duplicates and the email changes
        // ignoring case; a null or blank email skips it.
        if (rep.getEmail() != null && !rep.getEmail().isBlank() && !realm.isDuplicateEmailsAllowed()
                && !rep.getEmail().equalsIgnoreCase(user.getEmail())) {
            UserModel other = session.users().getUserByEmail(realm, rep.getEmail());
            if (other != null && !other.getId().equals(user.getId())) {
                throw AdminResponses.exists("User exists with same email");
            }
        }
        // Only an explicit true clears the lockout state. A null (field absent) or false leaves
        // login failures and the permanent lockout as they are.
        if (rep.isEnabled() != null && rep.isEnabled()) {
            // enabled again: the brute force lockout is over
            session.loginFailures().removeUserLoginFailure(realm, user.getId());
            session.getProvider(BruteForceProtector.class).cleanUpPermanentLockout(session, realm, user);
        }
        // Profile fields are written before credentials. If either step throws, the transaction is
        // marked rollback-only, so the writes already made in this request are not committed.
        try {
            RepresentationToModel.updateUser(rep, user);
            RepresentationToModel.createCredentials(rep, user);
        } catch (ModelDuplicateException e) {
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.exists("User exists with same username or email");
        } catch (ModelException e) {
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.badRequest(e.getMessage());
        }
        return Response.noContent().build();
    }

    @DELETE
    public Response deleteUser() {
        auth.users().requireManage(user);
        // The user's sessions are removed first, then the user. A false result from removeUser
        // becomes a bad-request error.
        session.sessions().removeUserSessions(realm, user);
        if (!session.users().removeUser(realm, user)) {
            throw AdminResponses.badRequest("User couldn't be deleted");
        }
        return Response.noContent().build();
    }

    @Path("/configured-user-storage-credential-types")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<String> getConfiguredUserStorageCredentialTypes() {
        auth.users().requireView(user);
        // Only a user linked to a storage component can have credentials configured there. A local
        // user, a link to a missing component, or a provider that cannot validate credentials each
        // give an empty result.
        if (user.getFederationLink() == null) {
            return Stream.empty();
        }
        ComponentModel model = realm.getComponent(user.getFederationLink());
        UserStorageProvider provider = model == null ? null : session.getProvider(UserStorageProvider.class, model);
        if (!(provider instanceof CredentialInputValidator)) {
            return Stream.empty();
        }
        CredentialInputValidator validator = (CredentialInputValidator) provider;
        // Each credential type offered by the session's CredentialProvider implementations is
        // asked once (distinct drops repeats). A type is kept if the linked provider both supports
        // it and has it configured for this user; toList runs these checks before the method
        // returns.
        return session.getAllProviders(CredentialProvider.class).stream().map(CredentialProvider::getType).distinct()
                .filter(type -> validator.supportsCredentialType(type) && validator.isConfiguredFor(realm, user, type))
                .toList().stream();
    }

    @Path("/consents")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<Map<String, Object>> getConsents() {
        auth.users().requireView(user);
        // Clients holding an offline token are fetched up front and merged into the consent
        // entries below.
        Set<String> offline = new UserSessionManager(session).findClientsWithOfflineToken(realm, user);
        // Keyed by the client's internal id in the order consents arrive; LinkedHashMap keeps that
        // order, and offline-only clients are appended after.
        Map<String, Map<String, Object>> consents = new LinkedHashMap<>();
        session.users().getConsentsStream(realm, user.getId()).forEach(consent -> {
            Map<String, Object> rep = new LinkedHashMap<>();
            rep.put("clientId", consent.getClient().getClientId());
            rep.put("grantedClientScopes", consent.getGrantedClientScopes().stream().map(ClientScopeModel::getName).toList());
            rep.put("createdDate", consent.getCreatedDate());
            rep.put("lastUpdatedDate", consent.getLastUpdatedDate());
            // Starts empty and is replaced below if the same client also holds an offline token.
            rep.put("additionalGrants", List.of());
            consents.put(consent.getClient().getId(), rep);
        });
        // clients holding an offline token of the user show it as an additional grant
        offline.forEach(clientUuid -> {
            ClientModel client = realm.getClientById(clientUuid);
            // An offline token whose client no longer exists in the realm is skipped.
            if (client != null) {
                // A client with an offline token but no consent gets a minimal entry with only
                // clientId and empty scopes, and no dates. The mutable LinkedHashMap copy lets the
                // put on the next line succeed, which the immutable Map.of result would reject.
                Map<String, Object> rep = consents.computeIfAbsent(clientUuid, id -> new LinkedHashMap<>(Map.of(
                        "clientId", client.getClientId(), "grantedClientScopes", List.of())));
                rep.put("additionalGrants", List.of(Map.of("client", client.getClientId(), "key", "Offline Token")));
            }
        });
        return consents.values().stream();
    }

    @Path("/consents/{client}")
    @DELETE
    public void revokeConsent(@PathParam("client") String clientId) {
        auth.users().requireManage(user);
        // The path carries the public clientId, not the internal id that keys the consent listing.
        ClientModel client = realm.getClientByClientId(clientId);
        if (client == null) {
            throw new NotFoundException("Client not found");
        }
        // False means the user had neither a consent nor an offline token for this client, which
        // is reported as not found.
        if (!UserConsentManager.revokeConsentToClient(session, client, user)) {
            throw new NotFoundException("Consent nor offline token not found");
        }
    }

    @Path("/credentials")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<CredentialRepresentation> credentials() {
        auth.users().requireView(user);
        // Credentials are returned in the order the credential manager keeps them; the move
        // endpoints below change that order.
        return user.credentialManager().getStoredCredentialsStream().map(ModelToRepresentation::toRepresentation)
                .toList().stream();
    }

    @Path("/credentials/{credentialId}")
    @DELETE
    public void removeCredential(@PathParam("credentialId") String credentialId) {
        auth.users().requireManage(user);
        // The explicit lookup turns an unknown id into a 404 before any removal is attempted.
        if (user.credentialManager().getStoredCredentialById(credentialId) == null) {
            throw new NotFoundException("Credential not found");
        }
        user.credentialManager().removeStoredCredentialById(credentialId);
    }

    @Path("/credentials/{credentialId}/moveAfter/{newPreviousCredentialId}")
    @POST
    public void moveCredentialAfter(@PathParam("credentialId") String credentialId,
            @PathParam("newPreviousCredentialId") String newPreviousCredentialId) {
        auth.users().requireManage(user);
        if (user.credentialManager().getStoredCredentialById(credentialId) == null) {
            throw new NotFoundException("Credential not found");
        }
        // Places the credential directly after newPreviousCredentialId; a false result is reported
        // as that id not being found.
        if (!user.credentialManager().moveStoredCredentialTo(credentialId, newPreviousCredentialId)) {
            throw new NotFoundException("Previous credential not found");
        }
    }

    @Path("/credentials/{credentialId}/moveToFirst")
    @POST
    public void moveCredentialToFirst(@PathParam("credentialId") String credentialId) {
        // A null previous id means no predecessor, so the credential moves to the front. The
        // permission and existence checks run inside moveCredentialAfter.
        moveCredentialAfter(credentialId, null);
    }

    @Path("/credentials/{credentialId}/userLabel")
    @PUT
    @Consumes(MediaType.TEXT_PLAIN)
    public void setCredentialUserLabel(@PathParam("credentialId") String credentialId, String userLabel) {
        auth.users().requireManage(user);
        if (user.credentialManager().getStoredCredentialById(credentialId) == null) {
            throw new NotFoundException("Credential not found");
        }
        user.credentialManager().updateCredentialLabel(credentialId, userLabel);
    }

    @Path("/disable-credential-types")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void disableCredentialType(List<String> credentialTypes) {
        auth.users().requireManage(user);
        // A missing body is a no-op, not an error.
        if (credentialTypes == null) {
            return;
        }
        for (String type : credentialTypes) {
            // Passwords are never removed through this endpoint, even when listed: a list of
            // PASSWORD and OTP removes only the OTP credentials.
            if (type.equals(CredentialModel.PASSWORD)) {
                continue;
            }
            // Ids are collected into a list first, so the removals do not run while the credential
            // stream is still being read.
            user.credentialManager().getStoredCredentialsByTypeStream(type).map(CredentialModel::getId).toList()
                    .forEach(user.credentialManager()::removeStoredCredentialById);
        }
    }

    @Path("/execute-actions-email")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response executeActionsEmail(@QueryParam("redirect_uri") String redirectUri,
            @QueryParam("client_id") String clientId, @QueryParam("lifespan") Integer lifespan, List<String> actions) {
        auth.users().requireManage(user);
        // The user, client and redirect checks run before the action list is validated.
        ClientModel client = actionEmailClient(redirectUri, clientId);
        // A null action list is validated as empty. Each named action must be a registered and
        // enabled required action; otherwise the whole request fails and no mail is sent.
        for (String action : actions == null ? List.<String>of() : actions) {
            if (realm.getRequiredActionProviderByAlias(action) == null || !realm.getRequiredActionProviderByAlias(action).isEnabled()) {
                throw AdminResponses.badRequest("Provided invalid required actions");
            }
        }
        // The lifespan is in seconds, and the expiry is the current epoch second plus it. The mail
        // states whole minutes by integer division: lifespan=3600 gives 60 minutes, and
        // lifespan=90 gives 1.
        int seconds = lifespan == null ? realm.getActionTokenGeneratedByAdminLifespan() : lifespan;
        ExecuteActionsActionToken token = new ExecuteActionsActionToken(user.getId(),
                (int) (System.currentTimeMillis() / 1000) + seconds, actions, redirectUri, client.getClientId());
        try {
            // The required actions are set as a template attribute before sending so the mail can
            // list them; the link carries the serialized token.
            session.getProvider(EmailTemplateProvider.class)
                    .setAttribute(EmailTemplateProvider.TEMPLATE_ATTR_REQUIRED_ACTIONS, token.getRequiredActions())
                    .setRealm(realm).setUser(user).sendExecuteActions(actionTokenLink(token), seconds / 60);
        } catch (EmailException e) {
            // A mail failure becomes a server error that includes the mail error's message.
            throw AdminResponses.error("Failed to send execute actions email: " + e.getMessage(), Response.Status.INTERNAL_SERVER_ERROR);
        }
        return Response.noContent().build();
    }

    // the client of an e-mailed link (the account console when none is named), checked with the user and redirect_uri
    private ClientModel actionEmailClient(String redirectUri, String clientId) {
        // The user checks come first, so a user without an email or a disabled user fails before
        // any client lookup.
        if (user.getEmail() == null) {
            throw AdminResponses.badRequest("User email missing");
        }
        if (!user.isEnabled()) {
            throw AdminResponses.badRequest("User is disabled");
        }
        // A redirect is accepted only with an explicit client_id, because it is checked against
        // that client. Without a client_id, the account-management client is used.
        if (redirectUri != null && clientId == null) {
            throw AdminResponses.badRequest("Client id missing");
        }
        ClientModel client = realm.getClientByClientId(clientId == null ? Constants.ACCOUNT_MANAGEMENT_CLIENT_ID : clientId);
        if (client == null) {
            throw AdminResponses.badRequest("Client doesn't exist");
        }
        if (!client.isEnabled()) {
            throw AdminResponses.badRequest("Client is not enabled");
        }
        // A null result from verifyRedirectUri means the client does not allow this URI.
        if (redirectUri != null && AuthorizationEndpoint.verifyRedirectUri(client, redirectUri) == null) {
            throw AdminResponses.badRequest("Invalid redirect uri.");
        }
        return client;
    }

    private String actionTokenLink(DefaultActionToken token) {
        // Appends {realm}/login-actions/action-token to the realm base of the request's base URI,
        // with the serialized token as the key query parameter, and fills {realm} with the realm
        // name.
        return Urls.realmBase(OIDCHttpRequest.getBaseUri()).path("{realm}/login-actions/action-token")
                .queryParam("key", token.serialize(session, realm)).build(realm.getName()).toString();
    }

    @Path("/federated-identity")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<FederatedIdentityRepresentation> getFederatedIdentity() {
        auth.users().requireView(user);
        // Only links to identity providers still configured in the realm are listed; a link to a
        // removed alias is hidden here but not deleted.
        Set<String> idps = realm.getIdentityProvidersStream().map(IdentityProviderModel::getAlias).collect(Collectors.toSet());
        return session.users().getFederatedIdentitiesStream(realm, user).filter(identity -> idps.contains(identity.getIdentityProvider()))
                .map(identity -> {
                    FederatedIdentityRepresentation rep = new FederatedIdentityRepresentation();
                    rep.setIdentityProvider(identity.getIdentityProvider());
                    rep.setUserId(identity.getUserId());
                    rep.setUserName(identity.getUserName());
                    return rep;
                }).collect(Collectors.toList()).stream();
    }

    @Path("/federated-identity/{provider}")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response addFederatedIdentity(@PathParam("provider") String provider, FederatedIdentityRepresentation rep) {
        auth.users().requireManage(user);
        if (rep == null) {
            throw AdminResponses.badRequest("Federated identity representation is missing");
        }
        // The checks run in order: missing body, then unknown provider (404), then an existing
        // link (conflict).
        if (realm.getIdentityProviderByAlias(provider) == null) {
            throw new NotFoundException("Identity provider not found");
        }
        if (session.users().getFederatedIdentity(realm, user, provider) != null) {
            throw AdminResponses.exists("User is already linked with provider");
        }
        // The provider comes from the path; only the user id and user name are taken from the
        // body.
        session.users().addFederatedIdentity(realm, user, new FederatedIdentityModel(provider, rep.getUserId(), rep.getUserName()));
        return Response.noContent().build();
    }

    @Path("/federated-identity/{provider}")
    @DELETE
    public void removeFederatedIdentity(@PathParam("provider") String provider) {
        auth.users().requireManage(user);
        // A false result means the user had no link to this provider.
        if (!session.users().removeFederatedIdentity(realm, user, provider)) {
            throw new NotFoundException("Link not found");
        }
    }

    @Path("/groups")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<GroupRepresentation> groupMembership(@QueryParam("search") String search,
            @QueryParam("first") Integer firstResult, @QueryParam("max") Integer maxResults,
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean briefRepresentation) {
        auth.users().requireView(user);
        // Groups are sorted by name before filtering and paging, so first and max page over a
        // stable order. The String order is case-sensitive: names B, a, C sort as B, C, a.
        Stream<GroupModel> groups = user.getGroupsStream().sorted(Comparator.comparing(GroupModel::getName));
        // Search is a case-insensitive substring match on the group name; a null or blank search
        // means no filter.
        if (search != null && !search.isBlank()) {
            String lower = search.toLowerCase();
            groups = groups.filter(g -> g.getName().toLowerCase().contains(lower));
        }
        // An absent first, or one of 0 or less, skips nothing. max=0 gives an empty page, and an
        // absent or negative max means no limit. For example, first=10 and max=5 return sorted
        // matches 11 to 15.
        if (firstResult != null && firstResult > 0) {
            groups = groups.skip(firstResult);
        }
        if (maxResults != null && maxResults >= 0) {
            groups = groups.limit(maxResults);
        }
        // Brief representations are the default; briefRepresentation=false returns the full
        // representation of each group.
        return groups.map(g -> briefRepresentation ? ModelToRepresentation.groupToBriefRepresentation(g)
                : ModelToRepresentation.toRepresentation(g, true)).toList().stream();
    }

    @Path("/groups/count")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Long> getGroupMembershipCount(@QueryParam("search") String search) {
        auth.users().requireView(user);
        // Uses the same name filter as the group listing but no paging, so the count is the total
        // a client can page through.
        Stream<GroupModel> groups = user.getGroupsStream();
        if (search != null && !search.isBlank()) {
            String lower = search.toLowerCase();
            groups = groups.filter(g -> g.getName().toLowerCase().contains(lower));
        }
        return Map.of("count", groups.count());
    }

    @Path("/groups/{groupId}")
    @PUT
    public void joinGroup(@PathParam("groupId") String groupId) {
        // Two rights are needed, managing this user's memberships and managing the group's
        // membership, with the group lookup (404 if absent) between them.
        auth.users().requireManageGroupMembership(user);
        GroupModel group = group(groupId);
        auth.groups().requireManageMembership(group);
        // Joining a group already held is a silent no-op, as is leaving one not held below, so
        // repeating either call does nothing further.
        if (!user.isMemberOf(group)) {
            user.joinGroup(group);
        }
    }

    @Path("/groups/{groupId}")
    @DELETE
    public void removeMembership(@PathParam("groupId") String groupId) {
        auth.users().requireManageGroupMembership(user);
        GroupModel group = group(groupId);
        auth.groups().requireManageMembership(group);
        if (user.isMemberOf(group)) {
            user.leaveGroup(group);
        }
    }

    @Path("/impersonation")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> impersonate() {
        auth.users().requireImpersonate(user);
        RealmModel authenticatedRealm = auth.adminAuth().getRealm();
        UserModel impersonator = auth.adminAuth().getUser();
        // an admin of the same realm is logged out first: the browser's SSO session becomes the user's
        boolean sameRealm = authenticatedRealm.getId().equals(realm.getId());
        // The logout happens only in the same realm and when the admin's token carries a session
        // id; the session found under that id is logged out.
        String adminSessionId = auth.adminAuth().getToken().getSessionId();
        if (sameRealm && adminSessionId != null) {
            AuthenticationManager.backchannelLogout(session, realm, session.sessions().getUserSession(realm, adminSessionId));
        }
        // Creates a persistent session for the impersonated user with "impersonate" as the method.
        // Its notes record the auth time as the session start and the impersonator's id and
        // username.
        UserSessionModel userSession = session.sessions().createUserSession(null, realm, user, user.getUsername(),
                OIDCHttpRequest.getRemoteAddress(), "impersonate", false, null, null,
                UserSessionModel.SessionPersistenceState.PERSISTENT);
        userSession.setNote(UserSessionModel.AUTH_TIME, String.valueOf(userSession.getStarted()));
        userSession.setNote("IMPERSONATOR_ID", impersonator.getId());
        userSession.setNote("IMPERSONATOR_USERNAME", impersonator.getUsername());
        // the SSO cookies of the user's realm (the context holds the admin's realm)
        RealmModel contextRealm = session.getContext().getRealm();
        // The context realm is swapped only for cookie creation and restored in finally, so the
        // rest of this request still sees the previous realm even if cookie creation throws.
        session.getContext().setRealm(realm);
        try {
            AuthenticationProcessor.createLoginCookie(session, realm, user, userSession, false);
        } finally {
            session.getContext().setRealm(contextRealm);
        }
        // The event is recorded in the user's realm and names the impersonator's realm and
        // username.
        new EventBuilder(realm, session).event(EventType.IMPERSONATE).user(user).session(userSession.getId())
                .ipAddress(OIDCHttpRequest.getRemoteAddress()).detail("impersonator_realm", authenticatedRealm.getName())
                .detail("impersonator", impersonator.getUsername()).success();
        Map<String, Object> result = new HashMap<>();
        // sameRealm tells the caller whether its own admin session was ended; redirect points at
        // the user's account page.
        result.put("sameRealm", sameRealm);
        result.put("redirect", Urls.accountBase(OIDCHttpRequest.getBaseUri(), realm.getName()).toString());
        return result;
    }

    @Path("/logout")
    @POST
    public void logout() {
        auth.users().requireManage(user);
        // Sessions are copied into a list before each is logged out, so the session store is not
        // changed while its stream is read.
        session.sessions().getUserSessionsStream(realm, user).toList()
                .forEach(userSession -> AuthenticationManager.backchannelLogout(session, realm, userSession));
    }

    @Path("/offline-sessions/{clientUuid}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<UserSessionRepresentation> getOfflineSessions(@PathParam("clientUuid") String clientUuid) {
        auth.users().requireView(user);
        // An unknown client gives a 404. Only offline sessions that hold a client session for this
        // client are returned, each with lastAccess taken from that client session.
        if (realm.getClientById(clientUuid) == null) {
            throw new NotFoundException("Client not found");
        }
        return session.sessions().getOfflineUserSessionsStream(realm, user)
                .filter(userSession -> userSession.getAuthenticatedClientSessionByClient(clientUuid) != null)
                .map(userSession -> toRepresentation(userSession, clientUuid)).toList().stream();
    }

    @Path("/reset-password")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void resetPassword(CredentialRepresentation cred) {
        auth.users().requireManage(user);
        // A null body or null value and an empty value fail with different messages. A
        // whitespace-only password passes these checks because isEmpty is false for it.
        if (cred == null || cred.getValue() == null) {
            throw AdminResponses.badRequest("No password provided");
        }
        if (cred.getValue().isEmpty()) {
            throw AdminResponses.badRequest("Empty password");
        }
        try {
            user.credentialManager().updateCredential(UserCredentialModel.password(cred.getValue()));
        } catch (ModelException | PasswordPolicyConfigException e) {
            // Rollback-only keeps a rejected password from being committed. The exception's
            // message goes to the caller, with a fixed text when it has none.
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.badRequest(e.getMessage() == null ? "Could not reset password" : e.getMessage());
        }
        // Only an explicit temporary=true requires a password update at next login; null or false
        // removes any pending update-password action.
        if (cred.isTemporary() != null && cred.isTemporary()) {
            user.addRequiredAction(UserModel.RequiredAction.UPDATE_PASSWORD);
        } else {
            user.removeRequiredAction(UserModel.RequiredAction.UPDATE_PASSWORD);
        }
    }

    @Path("/reset-password-email")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response resetPasswordEmail(@QueryParam("redirect_uri") String redirectUri,
            @QueryParam("client_id") String clientId) {
        // Delegates to the execute-actions e-mail with only UPDATE_PASSWORD and no lifespan, so
        // the realm's admin token lifespan and all of that method's checks apply.
        return executeActionsEmail(redirectUri, clientId, null, List.of(UserModel.RequiredAction.UPDATE_PASSWORD.name()));
    }

    @Path("/role-mappings")
    public RoleMapperResource getRoleMappings() {
        // No check runs here; the map-roles and view checks are handed to RoleMapperResource as
        // callbacks.
        return new RoleMapperResource(session, realm, auth, user, () -> auth.users().requireMapRoles(user),
                () -> auth.users().requireView(user));
    }

    @Path("/send-verify-email")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response sendVerifyEmail(@QueryParam("redirect_uri") String redirectUri,
            @QueryParam("client_id") String clientId, @QueryParam("lifespan") Integer lifespan) {
        auth.users().requireManage(user);
        ClientModel client = actionEmailClient(redirectUri, clientId);
        // The default lifespan is the realm's user-generated action-token lifespan, unlike the
        // execute-actions e-mail, which uses the admin one.
        int seconds = lifespan == null ? realm.getActionTokenGeneratedByUserLifespan() : lifespan;
        // The user's current email is placed in the token, and the redirect URI is set on the
        // token afterwards.
        VerifyEmailActionToken token = new VerifyEmailActionToken(user.getId(),
                (int) (System.currentTimeMillis() / 1000) + seconds, null, user.getEmail(), client.getClientId());
        token.setRedirectUri(redirectUri);
        try {
            session.getProvider(EmailTemplateProvider.class).setRealm(realm).setUser(user)
                    .sendVerifyEmail(actionTokenLink(token), seconds / 60);
        } catch (EmailException e) {
            throw AdminResponses.error("Failed to send verify email: " + e.getMessage(), Response.Status.INTERNAL_SERVER_ERROR);
        }
        return Response.noContent().build();
    }

    @Path("/sessions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<UserSessionRepresentation> getSessions() {
        auth.users().requireView(user);
        // Lists the user's regular sessions, with lastAccess taken from the whole session's last
        // refresh.
        return session.sessions().getUserSessionsStream(realm, user).map(UserResource::toRepresentation).toList().stream();
    }

    @Path("/unmanagedAttributes")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, List<String>> getUnmanagedAttributes() {
        auth.users().requireView(user);
        UPConfig config = session.getProvider(UserProfileProvider.class).getConfiguration();
        // With no unmanaged-attribute policy the result is empty. Otherwise it holds every user
        // attribute not declared in the profile configuration and not one of the four built-in
        // names removed below.
        if (config.getUnmanagedAttributePolicy() == null) {
            return Map.of();
        }
        // The attributes are copied into a new HashMap so the removals do not touch the map
        // returned by the user.
        Map<String, List<String>> unmanaged = new HashMap<>(user.getAttributes());
        config.getAttributes().forEach(attribute -> unmanaged.remove(attribute.getName()));
        unmanaged.remove(UserModel.USERNAME);
        unmanaged.remove(UserModel.EMAIL);
        unmanaged.remove(UserModel.FIRST_NAME);
        unmanaged.remove(UserModel.LAST_NAME);
        return unmanaged;
    }

    private GroupModel group(String id) {
        // Resolves a group id for the membership endpoints and turns an unknown id into a 404.
        GroupModel group = realm.getGroupById(id);
        if (group == null) {
            throw new NotFoundException("Group not found");
        }
        return group;
    }

    /**
     * The session with the last access of its client session of the client.
     */
    static UserSessionRepresentation toRepresentation(UserSessionModel userSession, String clientUuid) {
        // Replaces the session-wide last access with the client session's timestamp. The caller
        // must make sure that client session exists, as the offline-session listing does by
        // filtering first.
        UserSessionRepresentation rep = toRepresentation(userSession);
        rep.setLastAccess(userSession.getAuthenticatedClientSessionByClient(clientUuid).getTimestamp() * 1000L);
        return rep;
    }

    static UserSessionRepresentation toRepresentation(UserSessionModel userSession) {
        UserSessionRepresentation rep = new UserSessionRepresentation();
        rep.setId(userSession.getId());
        rep.setUserId(userSession.getUser().getId());
        rep.setUsername(userSession.getUser().getUsername());
        rep.setIpAddress(userSession.getIpAddress());
        // Model times are in seconds and are multiplied by 1000 into milliseconds, so 1700 becomes
        // 1700000; the long literal avoids int overflow.
        rep.setStart(userSession.getStarted() * 1000L);
        rep.setLastAccess(userSession.getLastSessionRefresh() * 1000L);
        rep.setRememberMe(userSession.isRememberMe());
        Map<String, String> clients = new HashMap<>();
        // The clients map goes from internal id to clientId, and client sessions whose client is
        // gone from the realm are left out.
        for (String clientUuid : userSession.getAuthenticatedClientSessions().keySet()) {
            ClientModel client = userSession.getRealm().getClientById(clientUuid);
            if (client != null) {
                clients.put(clientUuid, client.getClientId());
            }
        }
        rep.setClients(clients);
        return rep;
    }

    /**
     * What the caller may do with the user, as the admin console reads it.
     */
    static Map<String, Boolean> access(AdminPermissionEvaluator auth, UserModel user) {
        // Each flag comes from a separate can-check that returns a boolean, so the map is built
        // even for a caller with only some rights.
        Map<String, Boolean> access = new HashMap<>();
        access.put("view", auth.users().canView(user));
        access.put("manage", auth.users().canManage(user));
        access.put("mapRoles", auth.users().canMapRoles(user));
        access.put("manageGroupMembership", auth.users().canManageGroupMembership(user));
        access.put("impersonate", auth.users().canImpersonate(user));
        return access;
    }

    /**
     * The checks of the default user profile: a username of 3 to 255 characters, a well-formed email, names of at
     * most 255 characters.
     */
    static void validate(UserRepresentation rep, boolean create) {
        String username = rep.getUsername();
        // A missing or blank username fails only on create; on update a null username passes.
        if (create && (username == null || username.isBlank())) {
            throw AdminResponses.badRequest("User name is missing");
        }
        // The lower bound applies to the trimmed value and the upper bound to the raw one. "  ab
        // " fails at 2 characters after trimming, a blank username on update fails too, and 256
        // characters fail even if some are spaces.
        if (username != null && (username.trim().length() < 3 || username.length() > 255)) {
            throw AdminResponses.badRequest("error-invalid-length: username must have between 3 and 255 characters");
        }
        // An empty email passes as no email; any other value must match EMAIL and have at most 255
        // characters.
        if (rep.getEmail() != null && !rep.getEmail().isEmpty()
                && (!EMAIL.matcher(rep.getEmail()).matches() || rep.getEmail().length() > 255)) {
            throw AdminResponses.badRequest("error-invalid-email: invalid email address");
        }
        // && binds tighter than ||, so each name is checked on its own against the 255 limit.
        if (rep.getFirstName() != null && rep.getFirstName().length() > 255
                || rep.getLastName() != null && rep.getLastName().length() > 255) {
            throw AdminResponses.badRequest("error-invalid-length: names can have at most 255 characters");
        }
    }
}
