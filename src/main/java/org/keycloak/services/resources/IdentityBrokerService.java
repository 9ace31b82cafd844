package org.keycloak.services.resources;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import org.jboss.logging.Logger;

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.authentication.authenticators.broker.AbstractIdpAuthenticator;
import org.keycloak.authentication.authenticators.broker.util.SerializedBrokeredIdentityContext;
import org.keycloak.broker.provider.AuthenticationRequest;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.broker.provider.IdentityBrokerException;
import org.keycloak.broker.provider.IdentityProvider;
import org.keycloak.broker.provider.IdentityProviderFactory;
import org.keycloak.broker.provider.IdentityProviderMapper;
import org.keycloak.broker.provider.IdentityProviderMapperSyncModeDelegate;
import org.keycloak.broker.provider.util.IdentityBrokerState;
import org.keycloak.broker.social.SocialIdentityProvider;
import org.keycloak.cookie.CookieProvider;
import org.keycloak.cookie.CookieType;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.AccountRoles;
import org.keycloak.models.ClientModel;
import org.keycloak.models.Constants;
import org.keycloak.models.FederatedIdentityModel;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.OIDCLoginProtocol;
import org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.representations.AccessToken;
import org.keycloak.services.Urls;
import org.keycloak.services.managers.AppAuthManager;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.sessions.RootAuthenticationSessionModel;

/**
 * Identity brokering at /realms/{realm}/broker: starts a login at an external identity provider, receives its
 * callbacks, links accounts and gives the stored external tokens.
 */
public class IdentityBrokerService implements IdentityProvider.AuthenticationCallback {

    private static final Logger logger = Logger.getLogger(IdentityBrokerService.class);

    /** Auth note: the account linking in progress ({user session id}{client id}{provider alias}). */
    public static final String LINKING_IDENTITY_PROVIDER = "LINKING_IDENTITY_PROVIDER";
    /** User session notes of a brokered login. */
    public static final String IDENTITY_PROVIDER = "identity_provider";
    public static final String IDENTITY_PROVIDER_USERNAME = "identity_provider_identity";

    private final KeycloakSession session;
    private final RealmModel realm;
    private final EventBuilder event;

    public IdentityBrokerService(KeycloakSession session) {
        this.session = session;
        this.realm = session.getContext().getRealm();
        this.event = new EventBuilder(realm, session).ipAddress(OIDCHttpRequest.getRemoteAddress());
    }

    /**
     * Client-initiated account linking: the user logged in at the client (identity cookie, a session of the client)
     * links his account to the provider; the hash is base64url(sha256(nonce + session id + client id + alias)).
     */
    @GET
    @Path("/{provider_alias}/link")
    public Response clientInitiatedAccountLinking(@PathParam("provider_alias") String providerAlias,
            @QueryParam("redirect_uri") String redirectUri, @QueryParam("client_id") String clientId,
            @QueryParam("nonce") String nonce, @QueryParam("hash") String hash) {
        event.event(EventType.CLIENT_INITIATED_ACCOUNT_LINKING);
        ClientModel client = clientId == null ? null : realm.getClientByClientId(clientId);
        if (client == null || !client.isEnabled()) {
            event.error("client_not_found");
            return errorPage("clientNotFoundMessage", Response.Status.BAD_REQUEST);
        }
        session.getContext().setClient(client);
        String verifiedRedirectUri = redirectUri == null ? null : AuthorizationEndpoint.verifyRedirectUri(client, redirectUri);
        if (verifiedRedirectUri == null) {
            event.error("invalid_redirect_uri");
            return errorPage("invalidRedirectUriMessage", Response.Status.BAD_REQUEST);
        }
        event.detail("redirect_uri", verifiedRedirectUri);
        if (nonce == null || hash == null) {
            event.error("invalid_redirect_uri");
            return errorPage("invalidParameterMessage", Response.Status.BAD_REQUEST, "nonce/hash");
        }
        UserSessionModel userSession = AuthenticationProcessor.authenticateIdentityCookie(session, realm);
        if (userSession == null) {
            event.error("not_logged_in");
            return linkError(verifiedRedirectUri, "not_logged_in", nonce);
        }
        event.session(userSession.getId()).user(userSession.getUser()).detail("username", userSession.getUser().getUsername());
        if (userSession.getAuthenticatedClientSessionByClient(client.getId()) == null) {
            event.error("not_allowed");
            return linkError(verifiedRedirectUri, "not_allowed", nonce);
        }
        byte[] expected = sha256(nonce + userSession.getId() + clientId + providerAlias);
        byte[] decoded;
        try {
            decoded = Base64.getUrlDecoder().decode(hash);
        } catch (IllegalArgumentException e) {
            decoded = new byte[0];
        }
        if (!MessageDigest.isEqual(expected, decoded)) {
            event.error("invalid_token");
            return linkError(verifiedRedirectUri, "invalid_token", nonce);
        }
        ClientModel accountService = realm.getClientByClientId(Constants.ACCOUNT_MANAGEMENT_CLIENT_ID);
        UserModel user = userSession.getUser();
        if (accountService != null && !hasRole(user, accountService, AccountRoles.MANAGE_ACCOUNT)
                && !hasRole(user, accountService, AccountRoles.MANAGE_ACCOUNT_LINKS)) {
            event.error("not_allowed");
            return linkError(verifiedRedirectUri, "not_allowed", nonce);
        }
        IdentityProviderModel providerModel = realm.getIdentityProviderByAlias(providerAlias);
        if (providerModel == null || !providerModel.isEnabled()) {
            event.error("unknown_identity_provider");
            return linkError(verifiedRedirectUri, "unknown_identity_provider", nonce);
        }
        AuthenticationSessionModel authSession = LoginActionsService.createAuthenticationSessionForClient(session, client);
        authSession.setAuthenticatedUser(user);
        authSession.setProtocol(OIDCLoginProtocol.LOGIN_PROTOCOL);
        authSession.setRedirectUri(verifiedRedirectUri);
        authSession.setClientNote("redirect_uri", verifiedRedirectUri);
        authSession.setClientNote("state", UUID.randomUUID().toString());
        authSession.setAuthNote(LINKING_IDENTITY_PROVIDER, userSession.getId() + clientId + providerAlias);
        event.detail("identity_provider", providerAlias);
        AuthenticationProcessor.actionUrl(session, authSession, null);
        IdentityProvider<?> identityProvider = getIdentityProvider(session, providerModel);
        return identityProvider.performLogin(createAuthenticationRequest(providerModel, authSession,
                authSession.getAuthNote(AuthenticationProcessor.ACTIVE_CODE), null));
    }

    @OPTIONS
    @Path("/{provider_alias}/link")
    public Response clientIntiatedAccountLinkingPreflight(@PathParam("provider_alias") String providerAlias) {
        return Response.ok().header("Access-Control-Allow-Methods", "GET, OPTIONS").build();
    }

    @POST
    @Path("/{provider_alias}/login")
    public Response performPostLogin(@PathParam("provider_alias") String providerAlias,
            @QueryParam("session_code") String code, @QueryParam("client_id") String clientId,
            @QueryParam("client_data") String clientData, @QueryParam("tab_id") String tabId,
            @QueryParam("login_hint") String loginHint) {
        return performLogin(providerAlias, code, clientId, tabId, clientData, loginHint);
    }

    /**
     * Starts the login at the provider for the client's authentication session (session code, client, tab).
     */
    @GET
    @Path("/{provider_alias}/login")
    public Response performLogin(@PathParam("provider_alias") String providerAlias,
            @QueryParam("session_code") String code, @QueryParam("client_id") String clientId,
            @QueryParam("tab_id") String tabId, @QueryParam("client_data") String clientData,
            @QueryParam("login_hint") String loginHint) {
        event.event(EventType.IDENTITY_PROVIDER_LOGIN).detail("identity_provider", providerAlias);
        AuthenticationSessionModel authSession = authenticationSession(clientId, tabId);
        if (authSession == null) {
            event.error("expired_code");
            return errorPage("loginTimeout", Response.Status.BAD_REQUEST);
        }
        if (code == null || !code.equals(authSession.getAuthNote(AuthenticationProcessor.ACTIVE_CODE))) {
            event.error("invalid_code");
            return errorPage("staleCodeMessage", Response.Status.BAD_REQUEST);
        }
        IdentityProviderModel providerModel = realm.getIdentityProviderByAlias(providerAlias);
        if (providerModel == null) {
            event.error("identity_provider_not_found");
            return errorPage("identityProviderNotFoundMessage", Response.Status.BAD_REQUEST, providerAlias);
        }
        if (!providerModel.isEnabled()) {
            event.error("identity_provider_disabled");
            return errorPage("identityProviderDisabledMessage", Response.Status.BAD_REQUEST, providerAlias);
        }
        if (providerModel.isLinkOnly()) {
            event.error("identity_provider_login_failure");
            return errorPage("identityProviderLinkOnlyMessage", Response.Status.BAD_REQUEST, providerAlias);
        }
        try {
            if (loginHint != null && !loginHint.isEmpty()) {
                authSession.setClientNote("login_hint", loginHint);
            }
            IdentityProvider<?> identityProvider = getIdentityProvider(session, providerModel);
            Response response = identityProvider.performLogin(createAuthenticationRequest(providerModel, authSession, code, clientData));
            if (response != null) {
                return response;
            }
        } catch (IdentityBrokerException e) {
            logger.warnf(e, "Could not send authentication request to identity provider %s", providerAlias);
            event.error("identity_provider_login_failure");
            return errorPage("couldNotSendAuthenticationRequestMessage", Response.Status.INTERNAL_SERVER_ERROR);
        }
        return errorPage("couldNotSendAuthenticationRequestMessage", Response.Status.INTERNAL_SERVER_ERROR);
    }

    /**
     * The endpoint of the provider (its callback object), answering the provider's redirects and back-channel calls.
     */
    @Path("/{provider_alias}/endpoint")
    public Object getEndpoint(@PathParam("provider_alias") String providerAlias) {
        IdentityProviderModel providerModel = realm.getIdentityProviderByAlias(providerAlias);
        if (providerModel == null || !providerModel.isEnabled()) {
            throw new NotFoundException("Identity provider " + providerAlias + " not found");
        }
        Object callback = getIdentityProvider(session, providerModel).callback(realm, this, event);
        if (callback == null) {
            throw new NotFoundException("Identity provider " + providerAlias + " has no endpoint");
        }
        return callback;
    }

    @OPTIONS
    @Path("/{provider_alias}/token")
    public Response retrieveTokenPreflight() {
        return Response.ok().header("Access-Control-Allow-Methods", "GET, OPTIONS").build();
    }

    /**
     * The stored token of the bearer's user at the provider; the client needs the broker's read-token role.
     */
    @GET
    @Path("/{provider_alias}/token")
    public Response retrieveToken(@PathParam("provider_alias") String providerAlias) {
        event.event(EventType.IDENTITY_PROVIDER_RETRIEVE_TOKEN).detail("identity_provider", providerAlias);
        String header = OIDCHttpRequest.getHttpHeaders().getHeaderString("Authorization");
        String[] split = header == null ? new String[0] : header.trim().split("\\s+");
        AuthenticationManager.AuthResult authResult = split.length == 2 && split[0].equalsIgnoreCase(AppAuthManager.BEARER)
                ? new AppAuthManager().authenticateBearerToken(split[1], session, realm) : null;
        if (authResult == null) {
            event.error("invalid_token");
            return errorResponse("Invalid token.", Response.Status.BAD_REQUEST);
        }
        ClientModel client = authResult.getClient();
        session.getContext().setClient(client);
        event.client(client).user(authResult.getUser());
        ClientModel brokerClient = realm.getClientByClientId(Constants.BROKER_SERVICE_CLIENT_ID);
        if (brokerClient == null) {
            event.error("not_allowed");
            return errorResponse("Realm has not migrated to support the broker token exchange service", Response.Status.FORBIDDEN);
        }
        if (!canReadBrokerToken(authResult.getToken())) {
            event.error("not_allowed");
            return errorResponse("Client [" + client.getClientId() + "] not authorized to retrieve tokens from identity provider ["
                    + providerAlias + "].", Response.Status.FORBIDDEN);
        }
        IdentityProviderModel providerModel = realm.getIdentityProviderByAlias(providerAlias);
        if (providerModel == null) {
            event.error("identity_provider_not_found");
            return errorResponse("Identity Provider [" + providerAlias + "] not found.", Response.Status.NOT_FOUND);
        }
        if (!providerModel.isStoreToken()) {
            event.error("identity_provider_error");
            return errorResponse("Identity Provider [" + providerAlias + "] does not support this operation.", Response.Status.BAD_REQUEST);
        }
        FederatedIdentityModel identity = session.users().getFederatedIdentity(realm, authResult.getUser(), providerAlias);
        if (identity == null) {
            event.error("identity_provider_error");
            return errorResponse("User [" + authResult.getUser().getId() + "] is not associated with identity provider ["
                    + providerAlias + "].", Response.Status.BAD_REQUEST);
        }
        event.success();
        return getIdentityProvider(session, providerModel).retrieveToken(session, identity);
    }

    private static boolean canReadBrokerToken(AccessToken token) {
        AccessToken.Access access = token.getResourceAccess() == null ? null
                : token.getResourceAccess().get(Constants.BROKER_SERVICE_CLIENT_ID);
        return access != null && access.getRoles() != null && access.getRoles().contains(Constants.READ_TOKEN_ROLE);
    }

    /**
     * The first broker login flow has identified the user (created or linked): the link is stored, the new user
     * imported by the mappers, then the post broker login flow or the end of the login.
     */
    @GET
    @Path("/after-first-broker-login")
    public Response afterFirstBrokerLogin(@QueryParam("session_code") String code,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        AuthenticationSessionModel authSession = authenticationSession(clientId, tabId);
        if (authSession == null) {
            event.error("expired_code");
            return errorPage("loginTimeout", Response.Status.BAD_REQUEST);
        }
        try {
            return afterFirstBrokerLogin(authSession);
        } catch (IdentityBrokerException e) {
            logger.warn("Failed to finish the first broker login", e);
            return errorPage("identityProviderUnexpectedErrorMessage", Response.Status.BAD_GATEWAY);
        }
    }

    private Response afterFirstBrokerLogin(AuthenticationSessionModel authSession) {
        SerializedBrokeredIdentityContext serializedCtx = SerializedBrokeredIdentityContext.readFromAuthenticationSession(
                authSession, AbstractIdpAuthenticator.BROKERED_CONTEXT_NOTE);
        if (serializedCtx == null) {
            throw new IdentityBrokerException("Not found serialized context in authenticationSession");
        }
        BrokeredIdentityContext context = serializedCtx.deserialize(session, authSession);
        String providerAlias = context.getIdpConfig().getAlias();
        event.event(EventType.IDENTITY_PROVIDER_FIRST_LOGIN).detail("identity_provider", providerAlias)
                .detail("identity_provider_identity", context.getUsername());
        if (!Boolean.parseBoolean(authSession.getAuthNote(AbstractIdpAuthenticator.FIRST_BROKER_LOGIN_SUCCESS))) {
            throw new IdentityBrokerException("Invalid request. Not found the flag that first login was successful");
        }
        UserModel federatedUser = authSession.getAuthenticatedUser();
        if (federatedUser == null) {
            throw new IdentityBrokerException("Couldn't found authenticated federatedUser in authentication session");
        }
        event.user(federatedUser).detail("username", federatedUser.getUsername());
        if (context.getIdpConfig().isAddReadTokenRoleOnCreate()) {
            ClientModel brokerClient = realm.getClientByClientId(Constants.BROKER_SERVICE_CLIENT_ID);
            RoleModel readTokenRole = brokerClient == null ? null : brokerClient.getRole(Constants.READ_TOKEN_ROLE);
            if (readTokenRole == null) {
                throw new IdentityBrokerException("Can't find role " + Constants.READ_TOKEN_ROLE + " in broker client");
            }
            federatedUser.grantRole(readTokenRole);
        }
        FederatedIdentityModel federatedIdentityModel = new FederatedIdentityModel(providerAlias, context.getId(),
                context.getUsername(), context.getToken());
        session.users().addFederatedIdentity(realm, federatedUser, federatedIdentityModel);
        if (Boolean.parseBoolean(authSession.getAuthNote(AbstractIdpAuthenticator.BROKER_REGISTERED_NEW_USER))) {
            logger.debugf("Registered new user '%s' after first login with identity provider '%s'. Identity provider username is '%s' .",
                    federatedUser.getUsername(), providerAlias, context.getUsername());
            context.getIdp().importNewUser(session, realm, federatedUser, context);
            mappers(providerAlias).forEach(m -> mapper(m).importNewUser(session, realm, federatedUser, m, context));
            if (context.getIdpConfig().isTrustEmail() && context.getEmail() != null
                    && context.getEmail().equalsIgnoreCase(federatedUser.getEmail())) {
                federatedUser.setEmailVerified(true);
            }
            event.clone().event(EventType.REGISTER).detail("register_method", "broker").success();
        } else {
            logger.debugf("Linked existing keycloak user '%s' with identity provider '%s' . Identity provider username is '%s' .",
                    federatedUser.getUsername(), providerAlias, context.getUsername());
            event.clone().event(EventType.FEDERATED_IDENTITY_LINK).success();
            updateFederatedIdentity(context, federatedUser);
        }
        return finishOrRedirectToPostBrokerLogin(authSession, context, true);
    }

    /**
     * The post broker login flow of the provider succeeded: the end of the login.
     */
    @GET
    @Path("/after-post-broker-login")
    public Response afterPostBrokerLoginFlow(@QueryParam("session_code") String code,
            @QueryParam("client_id") String clientId, @QueryParam("client_data") String clientData,
            @QueryParam("tab_id") String tabId) {
        AuthenticationSessionModel authSession = authenticationSession(clientId, tabId);
        if (authSession == null) {
            event.error("expired_code");
            return errorPage("loginTimeout", Response.Status.BAD_REQUEST);
        }
        try {
            SerializedBrokeredIdentityContext serializedCtx = SerializedBrokeredIdentityContext.readFromAuthenticationSession(
                    authSession, PBL_BROKERED_IDENTITY_CONTEXT);
            if (serializedCtx == null) {
                throw new IdentityBrokerException("Not found serialized context in authenticationSession");
            }
            BrokeredIdentityContext context = serializedCtx.deserialize(session, authSession);
            String wasFirstBrokerLogin = authSession.getAuthNote(PBL_AFTER_FIRST_BROKER_LOGIN);
            String authStateNote = authSession.getAuthNote(PBL_AUTH_STATE_PREFIX + context.getIdpConfig().getAlias());
            if (!"true".equals(authStateNote)) {
                throw new IdentityBrokerException("Invalid request. Not found the flag that post-broker-login flow was finished");
            }
            authSession.removeAuthNote(PBL_BROKERED_IDENTITY_CONTEXT);
            authSession.removeAuthNote(PBL_AFTER_FIRST_BROKER_LOGIN);
            return afterPostBrokerLoginFlowSuccess(authSession, context, Boolean.parseBoolean(wasFirstBrokerLogin));
        } catch (IdentityBrokerException e) {
            logger.warn("Failed to finish the post broker login", e);
            return errorPage("identityProviderUnexpectedErrorMessage", Response.Status.BAD_GATEWAY);
        }
    }

    /** Auth notes of the post broker login flow. */
    public static final String PBL_BROKERED_IDENTITY_CONTEXT = "PBL_BROKERED_IDENTITY_CONTEXT";
    public static final String PBL_AFTER_FIRST_BROKER_LOGIN = "PBL_AFTER_FIRST_BROKER_LOGIN";
    public static final String PBL_AUTH_STATE_PREFIX = "PBL_AUTH_STATE.";

    // ----- the callback of the providers' endpoints -----

    @Override
    public AuthenticationSessionModel getAndVerifyAuthenticationSession(String encodedCode) {
        IdentityBrokerState state = IdentityBrokerState.encoded(encodedCode);
        AuthenticationSessionModel authSession = state.getClientId() == null ? null
                : authenticationSession(state.getClientId(), state.getTabId());
        if (authSession == null) {
            event.event(EventType.IDENTITY_PROVIDER_LOGIN).error("expired_code");
            throw new WebApplicationException(errorPage("loginTimeout", Response.Status.BAD_REQUEST));
        }
        if (state.getDecodedState() == null || !state.getDecodedState().equals(authSession.getAuthNote(AuthenticationProcessor.ACTIVE_CODE))) {
            event.event(EventType.IDENTITY_PROVIDER_LOGIN).error("invalid_code");
            throw new WebApplicationException(errorPage("staleCodeMessage", Response.Status.BAD_REQUEST));
        }
        session.getContext().setAuthenticationSession(authSession);
        return authSession;
    }

    /**
     * The provider authenticated the user: account linking in progress, a login of the linked user, or the first
     * broker login flow for an identity not linked yet.
     */
    @Override
    public Response authenticated(BrokeredIdentityContext context) {
        IdentityProviderModel identityProviderConfig = context.getIdpConfig();
        AuthenticationSessionModel authSession = context.getAuthenticationSession();
        String providerAlias = identityProviderConfig.getAlias();
        event.event(EventType.IDENTITY_PROVIDER_LOGIN).detail("identity_provider", providerAlias)
                .detail("identity_provider_identity", context.getUsername());
        try {
            context.getIdp().preprocessFederatedIdentity(session, realm, context);
            mappers(providerAlias).forEach(m -> mapper(m).preprocessFederatedIdentity(session, realm, m, context));
            FederatedIdentityModel federatedIdentityModel = new FederatedIdentityModel(providerAlias, context.getId(),
                    context.getUsername(), context.getToken());
            UserModel federatedUser = session.users().getUserByFederatedIdentity(realm, federatedIdentityModel);
            if (authSession.getAuthNote(LINKING_IDENTITY_PROVIDER) != null) {
                return performAccountLinking(authSession, context, federatedIdentityModel, federatedUser);
            }
            if (federatedUser == null) {
                logger.debugf("Federated user not found for provider '%s' and broker username '%s'", providerAlias, context.getUsername());
                String username = context.getModelUsername();
                if (username == null) {
                    if (realm.isRegistrationEmailAsUsername() && context.getEmail() != null && !context.getEmail().trim().isEmpty()) {
                        username = context.getEmail();
                    } else if (context.getUsername() == null) {
                        username = providerAlias + "." + context.getId();
                    } else {
                        username = context.getUsername();
                    }
                }
                context.setModelUsername(username.trim());
                SerializedBrokeredIdentityContext.serialize(context).saveToAuthenticationSession(authSession,
                        AbstractIdpAuthenticator.BROKERED_CONTEXT_NOTE);
                authSession.clearExecutionStatus();
                authSession.removeAuthNote(AuthenticationProcessor.CURRENT_AUTHENTICATION_EXECUTION);
                authSession.removeAuthNote(AbstractIdpAuthenticator.FIRST_BROKER_LOGIN_SUCCESS);
                return redirect(loginActionsUri(authSession, AuthenticationProcessor.FIRST_BROKER_LOGIN_PATH));
            }
            if (!federatedUser.isEnabled()) {
                event.user(federatedUser).error("user_disabled");
                return errorPage("accountDisabledMessage", Response.Status.BAD_REQUEST);
            }
            event.user(federatedUser).detail("username", federatedUser.getUsername());
            updateFederatedIdentity(context, federatedUser);
            authSession.setAuthenticatedUser(federatedUser);
            return finishOrRedirectToPostBrokerLogin(authSession, context, false);
        } catch (WebApplicationException e) {
            return e.getResponse();
        } catch (IdentityBrokerException e) {
            logger.warnf(e, "Failed to log in through identity provider %s", providerAlias);
            event.error("identity_provider_login_failure");
            return errorPage("identityProviderUnexpectedErrorMessage", Response.Status.BAD_GATEWAY);
        }
    }

    @Override
    public Response cancelled(IdentityProviderModel idpConfig) {
        AuthenticationSessionModel authSession = session.getContext().getAuthenticationSession();
        event.event(EventType.IDENTITY_PROVIDER_LOGIN).detail("identity_provider", idpConfig.getAlias()).error("rejected_by_user");
        if (authSession == null) {
            return errorPage("identityProviderLoginFailure", Response.Status.BAD_REQUEST);
        }
        if (authSession.getAuthNote(LINKING_IDENTITY_PROVIDER) != null) {
            return linkError(authSession.getRedirectUri(), "consent_denied", null);
        }
        // back to the login page of the client's flow
        return new AuthenticationProcessor(session, authSession, event, null).authenticate();
    }

    @Override
    public Response error(IdentityProviderModel idpConfig, String message) {
        event.event(EventType.IDENTITY_PROVIDER_LOGIN).detail("identity_provider", idpConfig.getAlias()).error("identity_provider_login_failure");
        AuthenticationSessionModel authSession = session.getContext().getAuthenticationSession();
        if (authSession != null && ("login_required".equals(message) || "interaction_required".equals(message))) {
            return AuthorizationEndpoint.errorRedirect(session, authSession, message, null);
        }
        return errorPage(message, Response.Status.BAD_GATEWAY);
    }

    @Override
    public Response retryLogin(IdentityProvider<?> identityProvider, AuthenticationSessionModel authSession) {
        AuthenticationProcessor.actionUrl(session, authSession, null);
        return identityProvider.performLogin(createAuthenticationRequest(identityProvider.getConfig(), authSession,
                authSession.getAuthNote(AuthenticationProcessor.ACTIVE_CODE), null));
    }

    // ----- helpers -----

    private Response performAccountLinking(AuthenticationSessionModel authSession, BrokeredIdentityContext context,
            FederatedIdentityModel newModel, UserModel federatedUser) {
        String providerAlias = context.getIdpConfig().getAlias();
        event.event(EventType.FEDERATED_IDENTITY_LINK);
        UserSessionModel userSession = AuthenticationProcessor.authenticateIdentityCookie(session, realm);
        String expected = userSession == null ? null : userSession.getId() + authSession.getClient().getClientId() + providerAlias;
        if (expected == null || !expected.equals(authSession.getAuthNote(LINKING_IDENTITY_PROVIDER))) {
            event.error("invalid_request");
            throw new IdentityBrokerException("Unexpected linking identity provider");
        }
        UserModel authenticatedUser = userSession.getUser();
        event.user(authenticatedUser).session(userSession.getId()).detail("identity_provider", providerAlias);
        String redirectUri = authSession.getRedirectUri();
        if (federatedUser != null) {
            if (!authenticatedUser.getId().equals(federatedUser.getId())) {
                event.error("federated_identity_account_exists");
                return linkError(redirectUri, "federatedIdentityAlreadyLinkedMessage", null);
            }
            updateFederatedIdentity(context, federatedUser);
            authSession.getParentSession().removeAuthenticationSessionByTabId(authSession.getTabId());
            return redirect(URI.create(redirectUri));
        }
        if (!authenticatedUser.isEnabled()) {
            event.error("user_disabled");
            return linkError(redirectUri, "accountDisabledMessage", null);
        }
        session.users().addFederatedIdentity(realm, authenticatedUser, newModel);
        context.getIdp().authenticationFinished(authSession, context);
        authSession.getUserSessionNotes().forEach(userSession::setNote);
        if (userSession.getNote(IDENTITY_PROVIDER) == null) {
            userSession.setNote(IDENTITY_PROVIDER, providerAlias);
            userSession.setNote(IDENTITY_PROVIDER_USERNAME, context.getUsername());
        }
        event.success();
        authSession.getParentSession().removeAuthenticationSessionByTabId(authSession.getTabId());
        return redirect(URI.create(redirectUri));
    }

    private Response finishOrRedirectToPostBrokerLogin(AuthenticationSessionModel authSession, BrokeredIdentityContext context,
            boolean wasFirstBrokerLogin) {
        String postBrokerLoginFlowId = context.getIdpConfig().getPostBrokerLoginFlowId();
        if (postBrokerLoginFlowId == null || postBrokerLoginFlowId.isEmpty()
                || realm.getAuthenticationFlowById(postBrokerLoginFlowId) == null) {
            return afterPostBrokerLoginFlowSuccess(authSession, context, wasFirstBrokerLogin);
        }
        logger.debugf("Redirect to postBrokerLogin flow after authentication with identityProvider '%s'.", context.getIdpConfig().getAlias());
        authSession.clearExecutionStatus();
        authSession.removeAuthNote(AuthenticationProcessor.CURRENT_AUTHENTICATION_EXECUTION);
        SerializedBrokeredIdentityContext.serialize(context).saveToAuthenticationSession(authSession, PBL_BROKERED_IDENTITY_CONTEXT);
        authSession.setAuthNote(PBL_AFTER_FIRST_BROKER_LOGIN, String.valueOf(wasFirstBrokerLogin));
        return redirect(loginActionsUri(authSession, AuthenticationProcessor.POST_BROKER_LOGIN_PATH));
    }

    private Response afterPostBrokerLoginFlowSuccess(AuthenticationSessionModel authSession, BrokeredIdentityContext context,
            boolean wasFirstBrokerLogin) {
        String providerAlias = context.getIdpConfig().getAlias();
        context.getIdp().authenticationFinished(authSession, context);
        authSession.setUserSessionNote(IDENTITY_PROVIDER, providerAlias);
        authSession.setUserSessionNote(IDENTITY_PROVIDER_USERNAME, context.getUsername());
        if (context.getBrokerSessionId() != null) {
            authSession.setAuthNote(AuthenticationProcessor.BROKER_SESSION_ID, context.getBrokerSessionId());
        }
        if (context.getBrokerUserId() != null) {
            authSession.setAuthNote(AuthenticationProcessor.BROKER_USER_ID, context.getBrokerUserId());
        }
        event.detail("identity_provider", providerAlias).detail("identity_provider_identity", context.getUsername());
        return new AuthenticationProcessor(session, authSession, event.clone().event(EventType.LOGIN), null).finishAuthentication();
    }

    /**
     * A returning user: the token of the link renewed when the provider stores tokens, and the mappers' updates as
     * their sync modes say.
     */
    private void updateFederatedIdentity(BrokeredIdentityContext context, UserModel federatedUser) {
        FederatedIdentityModel federatedIdentityModel = session.users().getFederatedIdentity(realm, federatedUser,
                context.getIdpConfig().getAlias());
        if (context.getIdpConfig().isStoreToken() && federatedIdentityModel != null
                && !java.util.Objects.equals(federatedIdentityModel.getToken(), context.getToken())) {
            federatedIdentityModel.setToken(context.getToken());
            session.users().updateFederatedIdentity(realm, federatedUser, federatedIdentityModel);
        }
        context.getIdp().updateBrokeredUser(session, realm, federatedUser, context);
        mappers(context.getIdpConfig().getAlias()).forEach(m -> IdentityProviderMapperSyncModeDelegate
                .delegateUpdateBrokeredUser(session, realm, federatedUser, m, context, mapper(m)));
    }

    private java.util.List<IdentityProviderMapperModel> mappers(String providerAlias) {
        return realm.getIdentityProviderMappersByAliasStream(providerAlias)
                .filter(m -> session.getKeycloakSessionFactory().getProviderFactory(IdentityProviderMapper.class,
                        m.getIdentityProviderMapper()) != null)
                .collect(java.util.stream.Collectors.toList());
    }

    private IdentityProviderMapper mapper(IdentityProviderMapperModel model) {
        return (IdentityProviderMapper) session.getKeycloakSessionFactory().getProviderFactory(IdentityProviderMapper.class,
                model.getIdentityProviderMapper());
    }

    private AuthenticationRequest createAuthenticationRequest(IdentityProviderModel providerModel, AuthenticationSessionModel authSession,
            String code, String clientData) {
        IdentityBrokerState state = IdentityBrokerState.decoded(code, authSession.getClient().getClientId(), authSession.getTabId(),
                clientData);
        String redirectUri = Urls.identityProviderAuthnResponse(OIDCHttpRequest.getBaseUri(), providerModel.getAlias(),
                realm.getName()).toString();
        return new AuthenticationRequest(session, realm, authSession, state, redirectUri);
    }

    // the authentication session of the AUTH_SESSION_ID cookie for the client and the tab, or null
    private AuthenticationSessionModel authenticationSession(String clientId, String tabId) {
        ClientModel client = clientId == null ? null : realm.getClientByClientId(clientId);
        if (client == null || !client.isEnabled()) {
            return null;
        }
        session.getContext().setClient(client);
        event.client(client);
        String rootId = session.getProvider(CookieProvider.class).get(CookieType.AUTH_SESSION_ID);
        RootAuthenticationSessionModel root = rootId == null ? null
                : session.authenticationSessions().getRootAuthenticationSession(realm, rootId);
        AuthenticationSessionModel authSession = root == null || tabId == null ? null : root.getAuthenticationSession(client, tabId);
        if (authSession != null) {
            session.getContext().setAuthenticationSession(authSession);
        }
        return authSession;
    }

    private URI loginActionsUri(AuthenticationSessionModel authSession, String path) {
        return Urls.realmBase(OIDCHttpRequest.getBaseUri()).path("{realm}/login-actions/" + path)
                .queryParam("client_id", authSession.getClient().getClientId())
                .queryParam("tab_id", authSession.getTabId())
                .queryParam("client_data", AuthenticationProcessor.encodeClientData(authSession))
                .build(realm.getName());
    }

    private static Response redirect(URI location) {
        return Response.status(Response.Status.FOUND).location(location).build();
    }

    private Response linkError(String redirectUri, String error, String nonce) {
        UriBuilder builder = UriBuilder.fromUri(redirectUri).queryParam("link_error", error);
        if (nonce != null) {
            builder.queryParam("nonce", nonce);
        }
        return redirect(builder.build());
    }

    private Response errorPage(String message, Response.Status status, Object... parameters) {
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class);
        AuthenticationSessionModel authSession = session.getContext().getAuthenticationSession();
        if (authSession != null) {
            forms.setAuthenticationSession(authSession);
        }
        return forms.setError(message, parameters).createErrorPage(status);
    }

    private static Response errorResponse(String message, Response.Status status) {
        return Response.status(status).type(MediaType.APPLICATION_JSON_TYPE).entity(Map.of("errorMessage", message)).build();
    }

    private static boolean hasRole(UserModel user, ClientModel client, String role) {
        RoleModel roleModel = client.getRole(role);
        return roleModel != null && user.hasRole(roleModel);
    }

    private static byte[] sha256(String input) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The provider of a configured identity provider, by the factory of its type (broker or social SPI).
     */
    public static IdentityProvider<?> getIdentityProvider(KeycloakSession session, IdentityProviderModel model) {
        IdentityProviderFactory factory = getIdentityProviderFactory(session, model);
        if (factory == null) {
            throw new IdentityBrokerException("Could not find factory for identity provider [" + model.getAlias() + "].");
        }
        return factory.create(session, model);
    }

    public static IdentityProviderFactory getIdentityProviderFactory(KeycloakSession session, IdentityProviderModel model) {
        ProviderFactory<?> factory = session.getKeycloakSessionFactory().getProviderFactory(IdentityProvider.class, model.getProviderId());
        if (factory == null) {
            factory = session.getKeycloakSessionFactory().getProviderFactory(SocialIdentityProvider.class, model.getProviderId());
        }
        return factory instanceof IdentityProviderFactory ? (IdentityProviderFactory) factory : null;
    }
}
