/*
 * Decides, once per request, what the caller may do with the client registration service. The
 * constructor takes the bearer token from the Authorization header and, when there is one, decodes
 * it and checks its issuer, expiry and type. It keeps the decoded token and, for a user's access
 * token, the user and an admin permission evaluator. The endpoints call the require methods before
 * they act: these throw the exceptions built by ClientRegistrationErrors on refusal and run the
 * realm's registration policies for callers that are not users.
 */
package org.keycloak.services.clientregistration;

import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicyManager;
import org.keycloak.services.clientregistration.policy.RegistrationAuth;
import org.keycloak.services.managers.AppAuthManager;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.services.resources.admin.AdminAuth;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.services.resources.admin.permissions.AdminPermissions;

/**
 * Who calls the client registration service, from the bearer token of the request: an access token of a user of the
 * realm (allowed what its admin roles allow: create-client or manage-clients to create, view-clients or
 * manage-clients to read, manage-clients to update and delete), an initial access token (creates one client), a
 * registration access token (reads, updates and deletes the client it was issued for), or none (anonymous).
 */
public class ClientRegistrationAuth {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final String token;
    /**
     * Set only once authenticate accepts the token, for each of the three accepted types, a user's
     * bearer token included.
     */
    private JsonWebToken jwt;
    private AdminPermissionEvaluator permissions;
    private UserModel user;

    public ClientRegistrationAuth(KeycloakSession session) {
        this.session = session;
        this.realm = session.getContext().getRealm();
        // Done in the constructor so an invalid token fails before any endpoint work. Without a
        // token the caller stays anonymous, and jwt, permissions and user stay null.
        this.token = bearerToken(OIDCHttpRequest.getHttpHeaders());
        if (token != null) {
            authenticate();
        }
    }

    private static String bearerToken(HttpHeaders headers) {
        String header = headers.getHeaderString(HttpHeaders.AUTHORIZATION);
        if (header == null) {
            return null;
        }
        // Only exactly two whitespace-separated parts with a case-insensitive Bearer scheme are
        // accepted. "bearer abc" gives abc, while "Bearer" alone or "Bearer a b" gives null, which
        // leaves the caller anonymous.
        String[] split = header.trim().split("\\s+");
        return split.length == 2 && split[0].equalsIgnoreCase(AppAuthManager.BEARER) ? split[1] : null;
    }

    private void authenticate() {
        JsonWebToken decoded = session.tokens().decode(token, JsonWebToken.class);
        TokenManager tokenManager = new TokenManager(session);
        // Each of these failures is a 401 before the token type is looked at.
        if (decoded == null || !tokenManager.issuer().equals(decoded.getIssuer()) || tokenManager.isExpired(decoded)) {
            throw ClientRegistrationErrors.invalidToken("Failed decode token");
        }
        // AppAuthManager checks a user's access token again against the realm, and the user's
        // admin roles become the evaluator that the require methods consult.
        if (TokenManager.TOKEN_TYPE_BEARER.equals(decoded.getType())) {
            AuthenticationManager.AuthResult result = new AppAuthManager().authenticateBearerToken(token, session, realm);
            if (result == null || result.getUser() == null) {
                throw ClientRegistrationErrors.invalidToken("Invalid bearer token");
            }
            user = result.getUser();
            permissions = AdminPermissions.evaluator(session, realm,
                    new AdminAuth(realm, result.getToken(), result.getUser(), result.getClient()));
        } else if (!ClientRegistrationTokenUtils.TYPE_REGISTRATION_ACCESS_TOKEN.equals(decoded.getType())
                && !ClientRegistrationTokenUtils.TYPE_INITIAL_ACCESS_TOKEN.equals(decoded.getType())) {
            throw ClientRegistrationErrors.invalidToken("Invalid type of token");
        }
        jwt = decoded;
    }

    public String getToken() {
        return token;
    }

    public boolean isBearerToken() {
        return permissions != null;
    }

    public boolean isInitialAccessToken() {
        return jwt != null && ClientRegistrationTokenUtils.TYPE_INITIAL_ACCESS_TOKEN.equals(jwt.getType());
    }

    public boolean isRegistrationAccessToken() {
        return jwt != null && ClientRegistrationTokenUtils.TYPE_REGISTRATION_ACCESS_TOKEN.equals(jwt.getType());
    }

    /**
     * Creating a client: an initial access token that is still valid (one use of it is spent; the realm's
     * authenticated policies apply), a user allowed to create clients (no policy applies), or no token (the realm's
     * anonymous policies apply: the default Trusted Hosts policy trusts no host).
     */
    public RegistrationAuth requireCreate(ClientRepresentation client) {
        // The user check comes first, so a user lacking create rights gets 403 and is never
        // treated as anonymous.
        if (isBearerToken()) {
            if (!permissions.clients().canCreateClient()) {
                throw ClientRegistrationErrors.forbidden();
            }
            return RegistrationAuth.AUTHENTICATED;
        }
        RegistrationAuth registrationAuth = RegistrationAuth.ANONYMOUS;
        if (isInitialAccessToken()) {
            // The initial access row is spent before the policies run. An unknown, expired or
            // used-up id gives 401.
            if (!ClientRegistrationTokenUtils.useInitialAccess(session, realm, jwt.getId())) {
                throw ClientRegistrationErrors.invalidToken("Initial Access Token not found");
            }
            registrationAuth = RegistrationAuth.AUTHENTICATED;
        } else if (token != null) {
            // A registration access token cannot create clients, so only a request with no token
            // at all goes on as anonymous.
            throw ClientRegistrationErrors.invalidToken("Not allowed to create client");
        }
        ClientRegistrationPolicyManager.triggerBeforeRegister(session, client, registrationAuth);
        return registrationAuth;
    }

    public void requireView(ClientModel client) {
        // The role result is worked out up front but used only for a user's token. requireClient
        // then settles the token type, existence and ownership.
        requireClient(client, isBearerToken() && permissions.clients().canView());
        // Users skip the registration policies. Only a registration access token triggers them,
        // using the registration kind recorded in that token.
        if (isRegistrationAccessToken()) {
            ClientRegistrationPolicyManager.triggerBeforeView(session, client, getRegistrationAuth());
        }
    }

    public void requireUpdate(ClientModel client, ClientRepresentation rep) {
        requireClient(client, isBearerToken() && permissions.clients().canManage(client));
        if (isRegistrationAccessToken()) {
            ClientRegistrationPolicyManager.triggerBeforeUpdate(session, rep, client, getRegistrationAuth());
        }
    }

    public void requireDelete(ClientModel client) {
        requireClient(client, isBearerToken() && permissions.clients().canManage(client));
        if (isRegistrationAccessToken()) {
            ClientRegistrationPolicyManager.triggerBeforeRemove(session, client, getRegistrationAuth());
        }
    }

    /**
     * Who sends the request, as the client-updater-context condition of the client policies names it.
     */
    public String getUpdater() {
        return isBearerToken() ? ClientPolicyContext.BY_AUTHENTICATED_USER
                : isInitialAccessToken() ? ClientPolicyContext.BY_INITIAL_ACCESS_TOKEN
                : isRegistrationAccessToken() ? ClientPolicyContext.BY_REGISTRATION_ACCESS_TOKEN : ClientPolicyContext.BY_ANONYMOUS;
    }

    public UserModel getUser() {
        return user;
    }

    /**
     * How the client of a registration access token was registered, as the token says.
     */
    public RegistrationAuth getRegistrationAuth() {
        Object value = jwt == null ? null : jwt.getOtherClaims().get(ClientRegistrationTokenUtils.REGISTRATION_AUTH);
        // Any other caller counts as AUTHENTICATED. For a registration access token, the
        // registration_auth claim is read back and cast to String.
        return isRegistrationAccessToken() ? RegistrationAuth.fromString((String) value) : RegistrationAuth.AUTHENTICATED;
    }

    private void requireClient(ClientModel client, boolean allowedByRoles) {
        // Reading, updating or deleting a client always needs a token, so anonymous callers get
        // 401.
        if (token == null) {
            throw ClientRegistrationErrors.invalidToken("Not authenticated to view client. Host not trusted.");
        }
        // Roles are checked before existence. A user without rights gets 403 whether or not the
        // client exists, and only a permitted user sees 404 for a missing one.
        if (isBearerToken()) {
            if (!allowedByRoles) {
                throw ClientRegistrationErrors.forbidden();
            }
            if (client == null) {
                throw ClientRegistrationErrors.error("invalid_client", "Client not found", Response.Status.NOT_FOUND);
            }
            return;
        }
        // A token that is not a user's must be a registration access token whose id equals the
        // client's stored registration token. An initial access token, a missing client or a token
        // replaced by a newer one each fail with 401.
        if (!isRegistrationAccessToken() || client == null || client.getRegistrationToken() == null
                || !client.getRegistrationToken().equals(jwt.getId())) {
            throw ClientRegistrationErrors.invalidToken("Invalid registration access token");
        }
    }
}
