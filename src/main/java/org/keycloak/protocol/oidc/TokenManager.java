/*
 * Builds a token response in several steps. It resolves the grant's client scopes from the scope
 * parameter stored on the client session, then creates the access, refresh and ID tokens. Each
 * token is first built as a typed object, then turned into a JSON tree, passed through the
 * protocol mappers, and read back into its type. Mapper output goes through setClaim, which
 * handles dotted paths, JSON types and merging of multivalued claims. The role claims use
 * scopedRoles, which is computed at most once per mapClaims call. Verification decodes a token and
 * then checks its issuer, type, expiry, not-before and revocation, and activeUserSession finds the
 * session the token names. The only state is the session and the realm taken from it at
 * construction.
 */
package org.keycloak.protocol.oidc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import jakarta.ws.rs.core.Response;

import org.keycloak.TokenCategory;
import org.keycloak.crypto.JavaAlgorithm;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.AuthenticationExecutionModel;
import org.keycloak.models.AuthenticatorConfigModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.Constants;
import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ProtocolMapperContainerModel;
import org.keycloak.models.ProtocolMapperModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.SingleUseObjectProvider;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.mappers.OIDCAttributeMapperHelper;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.AccessToken;
import org.keycloak.representations.AccessTokenResponse;
import org.keycloak.representations.IDToken;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.representations.RefreshToken;
import org.keycloak.services.util.DPoPUtil;
import org.keycloak.services.util.MtlsHoKTokenUtil;
import org.keycloak.services.Urls;
import org.keycloak.services.managers.UserSessionManager;
import org.keycloak.util.JsonSerialization;

/**
 * Issues and checks the tokens of a realm's OpenID Connect endpoints: the access, ID and refresh tokens of a client
 * session with the claims of the protocol mappers of the client and of its client scopes, and the verification of
 * the tokens the clients send back.
 */
public class TokenManager {

    /**
     * These are the values of the token type claim. verifyAccessToken accepts only Bearer,
     * verifyRefreshToken accepts only Refresh or Offline, and activeUserSession uses them to
     * choose between online and offline session lookup.
     */
    public static final String TOKEN_TYPE_BEARER = "Bearer";
    public static final String TOKEN_TYPE_ID = "ID";
    public static final String TOKEN_TYPE_REFRESH = "Refresh";
    public static final String TOKEN_TYPE_OFFLINE = "Offline";

    public static final String SCOPE_OPENID = "openid";
    /** Client session note: the scope parameter of the grant, reused when the tokens are refreshed. */
    public static final String SCOPE_PARAM = "scope";
    /** Client session note: the authentication context class of the login ("1": the user authenticated now). */
    public static final String ACR = "acr";

    /**
     * A client attribute in seconds that replaces the realm's access token lifespan, but only when
     * it parses to a positive number.
     */
    public static final String ACCESS_TOKEN_LIFESPAN = "access.token.lifespan";
    public static final String USE_REFRESH_TOKEN_FOR_CLIENT_CREDENTIALS = "client_credentials.use_refresh_token";

    /**
     * Mapper config keys that say which kinds of token a mapper writes into. mapClaims receives
     * one of them as tokenKind, and isIncluded looks it up in each mapper's config.
     */
    static final String ACCESS = "access.token.claim";
    static final String ID = "id.token.claim";
    static final String USERINFO = "userinfo.token.claim";
    static final String INTROSPECTION = "introspection.token.claim";

    private final KeycloakSession session;
    private final RealmModel realm;

    /**
     * The realm is taken from the session context once, here, so the context must already have a
     * realm. Every issuer, lifespan and lookup below uses that one realm.
     */
    public TokenManager(KeycloakSession session) {
        this.session = session;
        this.realm = session.getContext().getRealm();
    }

    /**
     * The issuer is built from the base URI of the current request, so it depends on how the realm
     * was reached. verifyAccessToken and verifyRefreshToken compare the token's iss with this
     * exact string.
     */
    public String issuer() {
        return Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName());
    }

    /**
     * The client scopes of a grant: the client's default scopes and the optional ones the scope parameter names.
     *
     * @throws OAuth2ErrorException invalid_scope when the parameter names a scope the client does not have
     */
    public Set<ClientScopeModel> clientScopes(ClientModel client, String scopeParam) {
        // Default scopes always apply. The LinkedHashSet keeps them first, followed by optional
        // scopes in the order the parameter names them. This order later sets both the order in
        // which mappers run and the order of the scope string.
        Set<ClientScopeModel> scopes = new LinkedHashSet<>(client.getClientScopes(true).values());
        Map<String, ClientScopeModel> optional = client.getClientScopes(false);
        List<String> invalid = new ArrayList<>();
        for (String name : scopeNames(scopeParam)) {
            // openid and default scope names are skipped rather than treated as invalid. For
            // example, "openid profile" on a client whose default scopes include profile gives
            // just the default scopes.
            if (SCOPE_OPENID.equals(name) || client.getClientScopes(true).containsKey(name)) {
                continue;
            }
            ClientScopeModel scope = optional.get(name);
            if (scope == null) {
                invalid.add(name);
            } else {
                scopes.add(scope);
            }
        }
        // All unknown names are collected before the single failure is thrown. The message quotes
        // the whole scope parameter, not only the invalid names.
        if (!invalid.isEmpty()) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_SCOPE, "Invalid scopes: " + scopeParam,
                    Response.Status.BAD_REQUEST);
        }
        return scopes;
    }

    public static List<String> scopeNames(String scopeParam) {
        // Null or blank input gives an empty list. Otherwise the input is trimmed, split on runs
        // of whitespace and de-duplicated. For example, " openid  email openid" gives [openid,
        // email].
        if (scopeParam == null || scopeParam.isBlank()) {
            return List.of();
        }
        return Arrays.stream(scopeParam.trim().split("\\s+")).distinct().collect(Collectors.toList());
    }

    public static boolean isOpenIdRequest(String scopeParam) {
        return scopeNames(scopeParam).contains(SCOPE_OPENID);
    }

    /**
     * The "scope" of the tokens: openid when asked, then the client scopes included in the token scope.
     */
    public static String scopeString(String scopeParam, Set<ClientScopeModel> scopes) {
        // A scope is left out only when its include-in-token-scope attribute is exactly "false";
        // an absent or any other value keeps it.
        Stream<String> names = scopes.stream()
                .filter(s -> !"false".equals(s.getAttribute(ClientScopeModel.INCLUDE_IN_TOKEN_SCOPE)))
                .map(ClientScopeModel::getName);
        // openid is placed first when requested. For example, parameter "openid email" with scopes
        // {profile, email} gives "openid profile email".
        if (isOpenIdRequest(scopeParam)) {
            names = Stream.concat(Stream.of(SCOPE_OPENID), names);
        }
        return names.collect(Collectors.joining(" "));
    }

    /**
     * The token response of a client session: an access token, a refresh token when asked, and an ID token when
     * the scope of the grant holds openid.
     */
    public AccessTokenResponse createResponse(ClientModel client, UserSessionModel userSession,
            AuthenticatedClientSessionModel clientSession, boolean withRefreshToken) {
        // The scope parameter stored on the client session drives the whole response. If an
        // optional scope named there has since been removed from the client, clientScopes throws
        // invalid_scope at this point.
        String scopeParam = clientSession.getNote(SCOPE_PARAM);
        Set<ClientScopeModel> scopes = clientScopes(client, scopeParam);
        String scope = scopeString(scopeParam, scopes);
        // A single timestamp serves every token, so all iat values and both expires_in values are
        // computed from the same second.
        long now = currentTime();
        // For a transient session, the session id is kept out of session_state here and out of
        // each token's sid in initToken.
        boolean persistent = userSession.getPersistenceState() != UserSessionModel.SessionPersistenceState.TRANSIENT;

        AccessToken accessToken = createAccessToken(client, userSession, clientSession, scopes, scope, now);
        // Both thumbprints come from the current request, and null means there is no DPoP proof or
        // no client certificate. A DPoP proof also changes the response's token type from Bearer
        // to DPoP.
        String dpopThumbprint = DPoPUtil.proofThumbprint(session);
        String certThumbprint = MtlsHoKTokenUtil.certThumbprint(session);
        accessToken.setConfirmation(confirmation(dpopThumbprint, certThumbprint));
        // The access token is encoded before the ID token is built, because at_hash is computed
        // over exactly this encoded string.
        String encodedAccessToken = session.tokens().encode(accessToken);

        AccessTokenResponse response = new AccessTokenResponse();
        response.setToken(encodedAccessToken);
        // expires_in is relative to now. For example, exp = now + 300 gives 300, or less when the
        // session maximum cuts the lifespan short.
        response.setExpiresIn(accessToken.getExp() - now);
        response.setTokenType(dpopThumbprint != null ? DPoPUtil.DPOP_TOKEN_TYPE : TOKEN_TYPE_BEARER);
        response.setNotBeforePolicy(realm.getNotBefore());
        response.setScope(scope);
        if (persistent) {
            response.setSessionState(userSession.getId());
        }
        if (withRefreshToken) {
            UserSessionModel refreshSession = userSession;
            // An offline_access request on an online session requires the realm role
            // offline_access among the user's scoped roles. When the user has it, the refresh
            // token is bound to an offline session, created or updated for this client session.
            // When the user lacks it, the request fails with not_allowed.
            if (!userSession.isOffline() && scopeNames(scopeParam).contains(Constants.OFFLINE_ACCESS_ROLE)) {
                if (scopedRoles(userSession.getUser(), client, scopes).stream()
                        .noneMatch(r -> !r.isClientRole() && Constants.OFFLINE_ACCESS_ROLE.equals(r.getName()))) {
                    throw new OAuth2ErrorException("not_allowed", "Offline tokens not allowed for the user or client",
                            Response.Status.BAD_REQUEST);
                }
                refreshSession = new UserSessionManager(session).createOrUpdateOfflineSession(clientSession, userSession);
            }
            // createRefreshToken uses refreshSession, so the refresh token gets type Offline and
            // the offline session's expiry whenever that session was substituted above.
            RefreshToken refreshToken = createRefreshToken(client, refreshSession, scope, now);
            // the refresh tokens of public clients are bound to the DPoP key too (RFC 9449 5), all to the certificate (RFC 8705 3)
            refreshToken.setConfirmation(confirmation(client.isPublicClient() ? dpopThumbprint : null, certThumbprint));
            response.setRefreshToken(session.tokens().encode(refreshToken));
            response.setRefreshExpiresIn(refreshToken.getExp() - now);
        }
        // The ID token reuses the access token's exp. hash returns null when no digest can be
        // computed, and that null is what gets set as at_hash. Only the ID token goes through
        // encodeAndEncrypt.
        if (isOpenIdRequest(scopeParam)) {
            IDToken idToken = createIdToken(client, userSession, clientSession, scopes, accessToken, now);
            idToken.setAccessTokenHash(hash(encodedAccessToken));
            response.setIdToken(session.tokens().encodeAndEncrypt(idToken));
        }
        return response;
    }

    /**
     * When neither binding applies this returns null, so an unbound token gets no confirmation
     * object.
     */
    private static AccessToken.Confirmation confirmation(String keyThumbprint, String certThumbprint) {
        if (keyThumbprint == null && certThumbprint == null) {
            return null;
        }
        AccessToken.Confirmation confirmation = new AccessToken.Confirmation();
        confirmation.setKeyThumbprint(keyThumbprint);
        confirmation.setCertThumbprint(certThumbprint);
        return confirmation;
    }

    /**
     * Standard fields are set before applyMappers so that mappers can read or overwrite them. For
     * example, a hardcoded claim mapper named "exp" would replace the computed expiry.
     */
    private AccessToken createAccessToken(ClientModel client, UserSessionModel userSession,
            AuthenticatedClientSessionModel clientSession, Set<ClientScopeModel> scopes, String scope, long now) {
        AccessToken token = new AccessToken();
        initToken(token, client, userSession, now);
        token.setType(TOKEN_TYPE_BEARER);
        token.setExp(now + accessTokenLifespan(client, userSession, now));
        token.setScope(scope);
        return applyMappers(token, AccessToken.class, ACCESS, client, userSession, clientSession, scopes);
    }

    private IDToken createIdToken(ClientModel client, UserSessionModel userSession,
            AuthenticatedClientSessionModel clientSession, Set<ClientScopeModel> scopes, AccessToken accessToken, long now) {
        IDToken token = new IDToken();
        initToken(token, client, userSession, now);
        token.setType(TOKEN_TYPE_ID);
        // The ID token has no lifespan of its own: it expires together with the access token.
        token.setExp(accessToken.getExp());
        token.setAudience(new String[] { client.getClientId() });
        token.setSubject(userSession.getUser().getId());
        // The nonce comes from the client session note and is null when that note is absent.
        token.setNonce(clientSession.getNote("nonce"));
        return applyMappers(token, IDToken.class, ID, client, userSession, clientSession, scopes);
    }

    private RefreshToken createRefreshToken(ClientModel client, UserSessionModel userSession, String scope, long now) {
        RefreshToken token = new RefreshToken();
        initToken(token, client, userSession, now);
        token.setType(userSession.isOffline() ? TOKEN_TYPE_OFFLINE : TOKEN_TYPE_REFRESH);
        // Refresh tokens never pass through applyMappers, so they carry no mapper claims. Their
        // exp includes the idle timeout. For example, a session started at 1000 with max 36000,
        // last refreshed at 5000 with idle 1800, expires at min(37000, 6800) = 6800.
        token.setAudience(new String[] { issuer() });
        token.setSubject(userSession.getUser().getId());
        token.setScope(scope);
        token.setExp(sessionExpiration(userSession, false));
        return token;
    }

    /**
     * Sets the fields common to every token kind. AccessToken and RefreshToken are passed in as
     * IDToken subtypes, so all three kinds share this code.
     */
    private void initToken(IDToken token, ClientModel client, UserSessionModel userSession, long now) {
        token.setId(UUID.randomUUID().toString());
        token.setIat(now);
        token.setIssuer(issuer());
        token.setIssuedFor(client.getClientId());
        if (userSession.getPersistenceState() != UserSessionModel.SessionPersistenceState.TRANSIENT) {
            token.setSessionId(userSession.getId());
        }
    }

    /**
     * The client attribute applies only when it parses to a positive number; absent, blank, zero
     * or negative values fall back to the realm setting. A non-numeric value makes Long.parseLong
     * throw NumberFormatException.
     */
    private long accessTokenLifespan(ClientModel client, UserSessionModel userSession, long now) {
        String clientLifespan = client.getAttribute(ACCESS_TOKEN_LIFESPAN);
        long lifespan = clientLifespan != null && !clientLifespan.isBlank() && Long.parseLong(clientLifespan) > 0
                ? Long.parseLong(clientLifespan) : realm.getAccessTokenLifespan();
        // For a non-transient session, the token cannot outlive the session maximum; the idle
        // timeout is ignored here because maxOnly is true. For example, now 1000, lifespan 300 and
        // a session maximum at 1100 give 100. A maximum already in the past gives 0.
        if (userSession.getPersistenceState() != UserSessionModel.SessionPersistenceState.TRANSIENT) {
            long sessionExpiration = sessionExpiration(userSession, true);
            if (sessionExpiration > 0 && sessionExpiration < now + lifespan) {
                return Math.max(sessionExpiration - now, 0);
            }
        }
        return lifespan;
    }

    /**
     * When the user session expires: at SSO Session Max, and (unless only the maximum is asked) earlier when it
     * stays idle for SSO Session Idle; an offline session by the realm's offline session settings.
     */
    private long sessionExpiration(UserSessionModel userSession, boolean maxOnly) {
        // A zero or negative maximum means there is no maximum and the expiration starts at 0. For
        // offline sessions, a maximum applies only when the realm enables it.
        boolean offline = userSession.isOffline();
        int max = !offline ? realm.getSsoSessionMaxLifespan()
                : realm.isOfflineSessionMaxLifespanEnabled() ? realm.getOfflineSessionMaxLifespan() : 0;
        int idleTimeout = offline ? realm.getOfflineSessionIdleTimeout() : realm.getSsoSessionIdleTimeout();
        long expiration = max > 0 ? (long) userSession.getStarted() + max : 0;
        // The idle expiry counts from the last refresh, and the earlier of the two expiries wins.
        // A result of 0 means neither setting limits the session.
        if (!maxOnly && idleTimeout > 0) {
            long idle = (long) userSession.getLastSessionRefresh() + idleTimeout;
            expiration = expiration == 0 ? idle : Math.min(expiration, idle);
        }
        return expiration;
    }

    // at_hash (OpenID Connect Core 3.1.3.6): the left half of the hash of the access token
    private String hash(String encodedAccessToken) {
        // The hash algorithm follows the ID token's signature algorithm. For example, RS256 maps
        // to SHA-256, and the first 16 bytes of its 32-byte digest are base64url-encoded without
        // padding.
        try {
            String algorithm = session.tokens().signatureAlgorithm(TokenCategory.ID);
            byte[] digest = MessageDigest.getInstance(JavaAlgorithm.getJavaAlgorithmForHash(algorithm, null))
                    .digest(encodedAccessToken.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(Arrays.copyOf(digest, digest.length / 2));
        } catch (NoSuchAlgorithmException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The claims of the UserInfo endpoint: the subject and the claims of the mappers included in the user info.
     */
    public ObjectNode userInfo(ClientModel client, UserSessionModel userSession, AuthenticatedClientSessionModel clientSession) {
        // The stored scope parameter is reused, so the user info has the same client scopes as the
        // tokens. sub is written before the mappers run so that a mapper such as the pairwise one
        // can replace it.
        Set<ClientScopeModel> scopes = clientScopes(client, clientSession.getNote(SCOPE_PARAM));
        ObjectNode claims = JsonSerialization.createObjectNode();
        claims.put("sub", userSession.getUser().getId());
        mapClaims(claims, USERINFO, client, userSession, clientSession, scopes);
        return claims;
    }

    // ---------------------------------------------------------------------------------------- verification

    /**
     * An access token of this realm: signed by a realm key, of type Bearer, issued here, not expired, not revoked and
     * not older than the realm's and its client's not-before; null otherwise.
     */
    public AccessToken verifyAccessToken(String encoded) {
        // A null from decode is rejected together with a wrong type, a foreign issuer, an expired
        // token or a stale token. Every one of these failures returns the same null.
        AccessToken token = session.tokens().decode(encoded, AccessToken.class);
        if (token == null || !TOKEN_TYPE_BEARER.equals(token.getType()) || !issuer().equals(token.getIssuer())
                || isExpired(token) || isStale(token)) {
            return null;
        }
        // A revocation is recorded in the single-use object store under the token id followed by
        // REVOKED_KEY. A token with no id skips this check.
        if (token.getId() != null && session.singleUseObjects().contains(token.getId() + SingleUseObjectProvider.REVOKED_KEY)) {
            return null;
        }
        return token;
    }

    /**
     * The user session of a token that names one, when it is still active and its user enabled; null otherwise. An
     * offline token names the offline session; an access token the online session, or the offline one when it was
     * refreshed by an offline token.
     */
    public UserSessionModel activeUserSession(JsonWebToken token) {
        // Only IDToken subtypes carry a sid. Any other token, or a token with no sid, resolves to
        // no session.
        String sid = token instanceof IDToken ? ((IDToken) token).getSessionId() : null;
        if (sid == null) {
            return null;
        }
        // Offline tokens skip the online lookup. Refresh tokens never fall back to the offline
        // store, so a Refresh token whose online session is gone gives null.
        UserSessionModel userSession = TOKEN_TYPE_OFFLINE.equals(token.getType()) ? null
                : session.sessions().getUserSession(realm, sid);
        if (userSession == null && !TOKEN_TYPE_REFRESH.equals(token.getType())) {
            userSession = session.sessions().getOfflineUserSession(realm, sid);
        }
        if (userSession == null || userSession.getState() != UserSessionModel.State.LOGGED_IN) {
            return null;
        }
        UserModel user = userSession.getUser();
        // The session's user must still exist, be enabled and have the same id as the token's sub;
        // otherwise the result is null.
        if (user == null || !user.isEnabled() || !user.getId().equals(token.getSubject())) {
            return null;
        }
        return userSession;
    }

    /**
     * A refresh token of this realm issued to the client, for a user session that is still active.
     *
     * @throws OAuth2ErrorException invalid_grant with Keycloak's reason
     */
    public RefreshToken verifyRefreshToken(String encoded, ClientModel client) {
        // Unlike verifyAccessToken, this method throws, with a different description for each
        // failed check, and the checks run in this order. For example, a token that is both
        // expired and stale reports "Token is not active".
        RefreshToken token = session.tokens().decode(encoded, RefreshToken.class);
        if (token == null || !issuer().equals(token.getIssuer())
                || !(TOKEN_TYPE_REFRESH.equals(token.getType()) || TOKEN_TYPE_OFFLINE.equals(token.getType()))) {
            throw invalidGrant("Invalid refresh token");
        }
        if (isExpired(token)) {
            throw invalidGrant("Token is not active");
        }
        if (isStale(token)) {
            throw invalidGrant("Stale token");
        }
        // The token's azp must equal the client id of the client presenting it.
        if (!client.getClientId().equals(token.getIssuedFor())) {
            throw invalidGrant("Invalid refresh token. Token client and authorized client don't match");
        }
        if (session.singleUseObjects().contains(token.getId() + SingleUseObjectProvider.REVOKED_KEY)) {
            throw invalidGrant("Token is not active");
        }
        return token;
    }

    /**
     * An exp of null or 0 never expires. With exp 1000, the token is still valid at second 1000
     * and expired from 1001.
     */
    public boolean isExpired(JsonWebToken token) {
        return token.getExp() != null && token.getExp() != 0 && currentTime() > token.getExp();
    }

    /**
     * A missing iat counts as 0, so such a token is stale as soon as the realm's not-before is
     * above 0. If azp names an existing client, that client's not-before also applies.
     */
    private boolean isStale(JsonWebToken token) {
        long iat = token.getIat() == null ? 0 : token.getIat();
        if (iat < realm.getNotBefore()) {
            return true;
        }
        ClientModel client = token.getIssuedFor() == null ? null : realm.getClientByClientId(token.getIssuedFor());
        return client != null && iat < client.getNotBefore();
    }

    private static OAuth2ErrorException invalidGrant(String description) {
        return new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, description, Response.Status.BAD_REQUEST);
    }

    /**
     * Returns seconds since the epoch, the unit used for every iat, exp and session time in this
     * class.
     */
    public static long currentTime() {
        return System.currentTimeMillis() / 1000;
    }

    // ---------------------------------------------------------------------------------------- protocol mappers

    private <T extends JsonWebToken> T applyMappers(T token, Class<T> type, String tokenKind, ClientModel client,
            UserSessionModel userSession, AuthenticatedClientSessionModel clientSession, Set<ClientScopeModel> scopes) {
        // The token goes to a JSON tree and back so that mappers can write any claim. A value that
        // cannot be read back into the token type, such as text where a numeric field is expected,
        // makes treeToValue fail, and token creation then throws IllegalStateException.
        ObjectNode claims = JsonSerialization.mapper.valueToTree(token);
        mapClaims(claims, tokenKind, client, userSession, clientSession, scopes);
        try {
            return JsonSerialization.mapper.treeToValue(claims, type);
        } catch (Exception e) {
            throw new IllegalStateException("Failed to map the claims of the token", e);
        }
    }

    /**
     * Applies the OpenID Connect mappers of the client and of its client scopes that are included in the kind of
     * token, the role changing mappers after the others and the audience mappers last (they read the roles the other
     * mappers put in).
     */
    void mapClaims(ObjectNode claims, String tokenKind, ClientModel client, UserSessionModel userSession,
            AuthenticatedClientSessionModel clientSession, Set<ClientScopeModel> scopes) {
        // The client's own mappers come first, followed by each scope's mappers in scope order.
        // Only mappers for openid-connect, or with no protocol, are kept. When the
        // lightweight-token session attribute is set, the access token keeps only the sub mapper
        // and the mappers that opt into lightweight tokens.
        List<ProtocolMapperModel> mappers = Stream.concat(Stream.of((ProtocolMapperContainerModel) client), scopes.stream())
                .flatMap(ProtocolMapperContainerModel::getProtocolMappersStream)
                .filter(m -> OIDCLoginProtocol.LOGIN_PROTOCOL.equals(m.getProtocol()) || m.getProtocol() == null)
                .filter(m -> isIncluded(m, tokenKind))
                .filter(m -> !ACCESS.equals(tokenKind) || session.getAttribute(Constants.USE_LIGHTWEIGHT_ACCESS_TOKEN_ENABLED) == null
                        || "oidc-sub-mapper".equals(m.getProtocolMapper())
                        || m.getConfig() != null && Boolean.parseBoolean(m.getConfig().get(OIDCAttributeMapperHelper.INCLUDE_IN_LIGHTWEIGHT_ACCESS_TOKEN)))
                .sorted((a, b) -> Integer.compare(mapperRank(a), mapperRank(b)))
                .collect(Collectors.toList());
        // Computed lazily and at most once per call, then shared by the realm and client role
        // mappers, because scopedRoles expands groups and composites.
        Set<RoleModel> roles = null;
        UserModel user = userSession.getUser();
        for (ProtocolMapperModel mapper : mappers) {
            Map<String, String> config = mapper.getConfig() == null ? Map.of() : mapper.getConfig();
            // claim.name is read for every mapper, but several cases ignore it and write fixed
            // names such as name, sub, acr or amr.
            String claim = config.get("claim.name");
            // Each mapper needs a non-null type, because both this switch and mapperRank throw on
            // null. Unknown types are skipped.
            switch (mapper.getProtocolMapper()) {
                case "oidc-usermodel-attribute-mapper":
                case "oidc-usermodel-property-mapper":
                    // The attribute and property mappers share userValue. Known property names are
                    // read through getters, and any other name is read as a user attribute.
                    setClaim(claims, claim, userValue(user, config.get("user.attribute"),
                            Boolean.parseBoolean(config.get("multivalued"))), config);
                    break;
                case "oidc-full-name-mapper":
                    String name = Stream.of(user.getFirstName(), user.getLastName())
                            .filter(s -> s != null && !s.isBlank()).collect(Collectors.joining(" "));
                    if (!name.isEmpty()) {
                        claims.put("name", name);
                    }
                    break;
                case "oidc-usermodel-realm-role-mapper":
                    roles = roles != null ? roles : scopedRoles(user, client, scopes);
                    String realmPrefix = config.getOrDefault("usermodel.realmRoleMapping.rolePrefix", "");
                    // Realm roles are prefixed and then sorted by their prefixed name. A prefix
                    // present in config but null acts as an empty prefix.
                    List<String> realmRoles = roles.stream().filter(r -> !r.isClientRole())
                            .map(r -> (realmPrefix == null ? "" : realmPrefix) + r.getName()).sorted()
                            .collect(Collectors.toList());
                    if (!realmRoles.isEmpty()) {
                        setClaim(claims, claim, realmRoles, config);
                    }
                    break;
                case "oidc-usermodel-client-role-mapper":
                    roles = roles != null ? roles : scopedRoles(user, client, scopes);
                    mapClientRoles(claims, claim, roles, config);
                    break;
                case "oidc-audience-resolve-mapper":
                    // Reads resource_access as the client role mappers left it, which is why this
                    // mapper has rank 2. Every other client with at least one role there is added
                    // as an audience.
                    JsonNode resourceAccess = claims.get("resource_access");
                    if (resourceAccess != null) {
                        resourceAccess.fields().forEachRemaining(e -> {
                            JsonNode clientRoles = e.getValue().get("roles");
                            if (!e.getKey().equals(client.getClientId()) && clientRoles != null && clientRoles.size() > 0) {
                                addAudience(claims, e.getKey());
                            }
                        });
                    }
                    break;
                case "oidc-audience-mapper":
                    String audienceClient = config.get("included.client.audience");
                    String customAudience = config.get("included.custom.audience");
                    // A configured client audience takes precedence; the custom audience is used
                    // only when no client audience is set.
                    if (audienceClient != null && !audienceClient.isBlank()) {
                        addAudience(claims, audienceClient);
                    } else if (customAudience != null && !customAudience.isBlank()) {
                        addAudience(claims, customAudience);
                    }
                    break;
                case "oidc-allowed-origins-mapper":
                    // putArray replaces any earlier allowed-origins value, and an empty origin set
                    // leaves the claim untouched.
                    Set<String> origins = webOrigins(client);
                    if (!origins.isEmpty()) {
                        ArrayNode array = claims.putArray("allowed-origins");
                        origins.forEach(array::add);
                    }
                    break;
                case "oidc-sub-mapper":
                    claims.put("sub", user.getId());
                    break;
                case "oidc-acr-mapper":
                    String acr = clientSession.getNote(ACR);
                    // When the client session has no acr note, the claim defaults to "1".
                    claims.put("acr", acr == null ? "1" : acr);
                    break;
                case "oidc-usersessionmodel-note-mapper":
                    String note = userSession.getNote(config.get("user.session.note"));
                    if (note != null) {
                        setClaim(claims, claim, note, config);
                    }
                    break;
                case "oidc-hardcoded-claim-mapper":
                    setClaim(claims, claim, config.get("claim.value"), config);
                    break;
                case "oidc-address-mapper":
                    ObjectNode address = JsonNodeFactory.instance.objectNode();
                    for (String part : new String[] { "formatted", "street", "locality", "region", "postal_code", "country" }) {
                        // Each address part reads a user attribute whose name is configurable and
                        // defaults to the part name. street is written out as street_address.
                        String value = user.getFirstAttribute(config.getOrDefault("user.attribute." + part, part));
                        if (value != null) {
                            address.put("street".equals(part) ? "street_address" : part, value);
                        }
                    }
                    if (address.size() > 0) {
                        claims.set("address", address);
                    }
                    break;
                case "oidc-hardcoded-role-mapper":
                    addRole(claims, config.get("role"));
                    break;
                case "oidc-role-name-mapper":
                    // The new name is added only when the old role was present and removed, so
                    // renaming a role the token lacks has no effect.
                    if (removeRole(claims, config.get("role"))) {
                        addRole(claims, config.get("new.role.name"));
                    }
                    break;
                case "oidc-group-membership-mapper":
                    // Full paths are used unless full.path is exactly "false". For group b under
                    // a, that gives "/a/b" with full paths or "b" without.
                    boolean fullPath = !"false".equals(config.get("full.path"));
                    List<String> groups = user.getGroupsStream().map(g -> fullPath ? groupPath(g) : g.getName())
                            .collect(Collectors.toList());
                    if (!groups.isEmpty()) {
                        setClaim(claims, claim, groups, config);
                    }
                    break;
                case "oidc-sha256-pairwise-sub-mapper":
                    // Overwrites sub. When no sector host can be found, sub keeps its earlier
                    // value.
                    String pairwise = pairwiseSub(client, mapper, user.getId());
                    if (pairwise != null) {
                        claims.put("sub", pairwise);
                    }
                    break;
                case "oidc-session-state-mapper":
                    if (userSession.getPersistenceState() != UserSessionModel.SessionPersistenceState.TRANSIENT) {
                        claims.put("session_state", userSession.getId());
                    }
                    break;
                case "oidc-nonce-backwards-compatible-mapper":
                    String nonce = clientSession.getNote("nonce");
                    if (nonce != null) {
                        claims.put("nonce", nonce);
                    }
                    break;
                case "oidc-claims-param-token-mapper":
                    mapClaimsParameter(claims, tokenKind, user, clientSession.getNote("claims"));
                    break;
                case "oidc-claims-param-value-idtoken-mapper":
                    // Used only in the ID token. The value that the claims parameter requested for
                    // this claim is copied in as a plain JSON value.
                    if (ID.equals(tokenKind)) {
                        setClaim(claims, claim, claimsParameterValue(clientSession.getNote("claims"), claim), Map.of());
                    }
                    break;
                case "oidc-amr-mapper":
                    // Always writes the fixed claim name amr and ignores claim.name.
                    List<String> amr = amr(userSession);
                    if (!amr.isEmpty()) {
                        setClaim(claims, "amr", amr, Map.of());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // 2 for the audience mappers, 1 for those that change the roles, 0 for the others
    private static int mapperRank(ProtocolMapperModel mapper) {
        switch (mapper.getProtocolMapper()) {
            case "oidc-audience-resolve-mapper":
            case "oidc-audience-mapper":
                return 2;
            case "oidc-hardcoded-role-mapper":
            case "oidc-role-name-mapper":
                return 1;
            default:
                return 0;
        }
    }

    // a role "name" goes to realm_access.roles, "clientId.name" of an existing client to resource_access
    private String[] rolePosition(String role) {
        // Splits at the last dot. For "my.app.admin", the client id tried is "my.app" and the role
        // is "admin". If no such client exists, the whole string is treated as a realm role name.
        int dot = role == null ? -1 : role.lastIndexOf('.');
        if (dot > 0 && realm.getClientByClientId(role.substring(0, dot)) != null) {
            return new String[] { "resource_access", role.substring(0, dot), role.substring(dot + 1) };
        }
        return new String[] { "realm_access", null, role };
    }

    private void addRole(ObjectNode claims, String role) {
        if (role == null || role.isBlank()) {
            return;
        }
        String[] position = rolePosition(role);
        // Dots in the client id are escaped so that setClaim keeps the id as one path segment. For
        // example, client my.app gives resource_access.my\.app.roles.
        String path = position[1] == null ? "realm_access.roles"
                : "resource_access." + position[1].replace(".", "\\.") + ".roles";
        // The role is passed as a one-element list so that setClaim appends it to any existing
        // roles array and skips it if already present.
        setClaim(claims, path, List.of(position[2]), Map.of());
    }

    private boolean removeRole(ObjectNode claims, String role) {
        if (role == null || role.isBlank()) {
            return false;
        }
        String[] position = rolePosition(role);
        // path() returns missing nodes instead of null, so an absent claim simply fails the
        // ArrayNode test and the method returns false.
        JsonNode roles = position[1] == null ? claims.path("realm_access").path("roles")
                : claims.path("resource_access").path(position[1]).path("roles");
        if (roles instanceof ArrayNode) {
            for (int i = 0; i < roles.size(); i++) {
                // Only the first matching entry is removed.
                if (position[2].equals(roles.get(i).asText())) {
                    ((ArrayNode) roles).remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    private static String groupPath(GroupModel group) {
        // Recurses to the top-level group. For example, c under b under a gives "/a/b/c".
        return group.getParent() == null ? "/" + group.getName() : groupPath(group.getParent()) + "/" + group.getName();
    }

    /**
     * The pairwise subject (OpenID Connect Core 8.1): a UUID of the SHA-256 of the sector identifier (the host of the
     * mapper's sector identifier URI, else of the client's redirect URI), the local subject and the mapper's salt,
     * which is generated and kept on the mapper when it has none.
     */
    private String pairwiseSub(ClientModel client, ProtocolMapperModel mapper, String localSub) {
        // The mapper's config must be non-null here, because it is also written to when a salt is
        // generated.
        String sectorUri = mapper.getConfig().get("sectorIdentifierUri");
        if (sectorUri == null || sectorUri.isBlank()) {
            sectorUri = client.getRedirectUris().stream().findFirst().orElse(null);
        }
        String sector = sectorUri == null ? null : java.net.URI.create(sectorUri.replace("*", "")).getHost();
        if (sector == null) {
            return null;
        }
        String salt = mapper.getConfig().get("pairwiseSubAlgorithmSalt");
        if (salt == null || salt.isBlank()) {
            // A missing salt is generated once: 16 random bytes, base64-encoded and put into the
            // mapper config. It is persisted only when the mapper belongs to this client, so that
            // later tokens get the same pairwise sub.
            byte[] random = new byte[16];
            new java.security.SecureRandom().nextBytes(random);
            salt = Base64.getEncoder().encodeToString(random);
            mapper.getConfig().put("pairwiseSubAlgorithmSalt", salt);
            if (client.getProtocolMapperById(mapper.getId()) != null) {
                client.updateProtocolMapper(mapper);
            }
        }
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            // The digest covers the sector host, then the local subject, then the salt, with no
            // separators. nameUUIDFromBytes then turns that digest into a name-based version 3
            // UUID.
            sha256.update(sector.getBytes(StandardCharsets.UTF_8));
            sha256.update(localSub.getBytes(StandardCharsets.UTF_8));
            return UUID.nameUUIDFromBytes(sha256.digest(salt.getBytes(StandardCharsets.UTF_8))).toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The standard claims of the user that the claims request parameter (OpenID Connect Core 5.5) asks for the ID
     * token or the user info.
     */
    private static void mapClaimsParameter(ObjectNode claims, String tokenKind, UserModel user, String claimsParam) {
        // A null parameter does nothing, and a malformed one is ignored. The ID token reads the
        // id_token section; every other kind reads the userinfo section.
        if (claimsParam == null) {
            return;
        }
        JsonNode requested;
        try {
            requested = JsonSerialization.mapper.readTree(claimsParam).path(ID.equals(tokenKind) ? "id_token" : "userinfo");
        } catch (Exception e) {
            return;
        }
        // Only the six handled claim names can get a value. Any other requested name resolves to
        // null, and setClaim skips it.
        requested.fieldNames().forEachRemaining(name -> {
            Object value;
            switch (name) {
                case "name":
                    String fullName = Stream.of(user.getFirstName(), user.getLastName())
                            .filter(s -> s != null && !s.isBlank()).collect(Collectors.joining(" "));
                    // Blank parts are dropped, so a user with only a first name gets just that
                    // name. A user with neither part gets no name claim.
                    value = fullName.isEmpty() ? null : fullName;
                    break;
                case "given_name":
                    value = user.getFirstName();
                    break;
                case "family_name":
                    value = user.getLastName();
                    break;
                case "preferred_username":
                    value = user.getUsername();
                    break;
                case "email":
                    value = user.getEmail();
                    break;
                case "email_verified":
                    value = user.isEmailVerified();
                    break;
                default:
                    value = null;
            }
            setClaim(claims, name, value, Map.of());
        });
    }

    // the value (or first of the values) the claims request parameter asks for the claim in the ID token
    private static Object claimsParameterValue(String claimsParam, String claim) {
        if (claimsParam == null || claim == null) {
            return null;
        }
        try {
            JsonNode requested = JsonSerialization.mapper.readTree(claimsParam).path("id_token").path(claim);
            // A single value takes precedence over values, and from values only the first entry is
            // used. For example, {"values":["a","b"]} gives "a".
            JsonNode value = requested.has("value") ? requested.get("value") : requested.path("values").path(0);
            // A missing entry or a JSON null gives null, which setClaim then ignores.
            return value.isMissingNode() || value.isNull() ? null : JsonSerialization.mapper.treeToValue(value, Object.class);
        } catch (Exception e) {
            return null;
        }
    }

    // the reference values of the authenticator configs of the executions completed in the user session, those with
    // a max age only while it has not passed since their completion
    private List<String> amr(UserSessionModel userSession) {
        // The note maps execution ids to completion times in seconds. A missing note gives an
        // empty list.
        String note = userSession.getNote(Constants.AUTHENTICATORS_COMPLETED);
        List<String> amr = new ArrayList<>();
        if (note == null) {
            return amr;
        }
        long now = System.currentTimeMillis() / 1000;
        try {
            JsonSerialization.mapper.readTree(note).fields().forEachRemaining(completed -> {
                AuthenticationExecutionModel execution = realm.getAuthenticationExecutionById(completed.getKey());
                AuthenticatorConfigModel config = execution == null || execution.getAuthenticatorConfig() == null ? null
                        : realm.getAuthenticatorConfigById(execution.getAuthenticatorConfig());
                String value = config == null || config.getConfig() == null ? null
                        : config.getConfig().get(Constants.AUTHENTICATION_EXECUTION_REFERENCE_VALUE);
                String maxAge = value == null ? null : config.getConfig().get(Constants.AUTHENTICATION_EXECUTION_REFERENCE_MAX_AGE);
                // Each reference value is added only once. With a max age, an execution completed
                // at 1000 with max age 600 counts up to and including second 1600.
                if (value != null && !value.isBlank() && !amr.contains(value) && (maxAge == null || maxAge.isBlank()
                        || completed.getValue().asLong() + Long.parseLong(maxAge.trim()) >= now)) {
                    amr.add(value);
                }
            });
        } catch (Exception e) {
            // Any parse failure, including a non-numeric max age, drops the whole list, not just
            // the one entry.
            return List.of();
        }
        return amr;
    }

    // a mapper without the setting of a token kind: in the access token, the user info as in the ID token, the
    // introspection as in the access token (as Keycloak keeps mappers written before these settings existed)
    private static boolean isIncluded(ProtocolMapperModel mapper, String tokenKind) {
        // The pairwise sub mapper runs in every token kind, whatever its config says.
        if ("oidc-sha256-pairwise-sub-mapper".equals(mapper.getProtocolMapper())) {
            return true;
        }
        // The nonce mapper applies everywhere except the user info.
        if ("oidc-nonce-backwards-compatible-mapper".equals(mapper.getProtocolMapper())) {
            return !USERINFO.equals(tokenKind);
        }
        Map<String, String> config = mapper.getConfig() == null ? Map.of() : mapper.getConfig();
        String value = config.get(tokenKind);
        // An explicit setting wins. Because the value goes through Boolean.parseBoolean, only
        // "true" in any letter case includes the mapper.
        if (value != null) {
            return Boolean.parseBoolean(value);
        }
        switch (tokenKind) {
            case ACCESS:
                return true;
            case USERINFO:
                // The user info falls back to the ID token setting. For example, config
                // {id.token.claim: true} alone includes the mapper in the user info.
                return Boolean.parseBoolean(config.get(ID));
            case INTROSPECTION:
                // Introspection repeats the check as the access token, so a mapper with neither
                // setting is included there too.
                return isIncluded(mapper, ACCESS);
            default:
                return false;
        }
    }

    /**
     * Known property names map to UserModel getters. Any other name is read as a custom attribute
     * and returns its first value, or every value when multivalued, or null when it has none.
     */
    private static Object userValue(UserModel user, String attribute, boolean multivalued) {
        if (attribute == null) {
            return null;
        }
        switch (attribute) {
            case "username":
                return user.getUsername();
            case "firstName":
                return user.getFirstName();
            case "lastName":
                return user.getLastName();
            case "email":
                return user.getEmail();
            case "emailVerified":
                return user.isEmailVerified();
            case "id":
                return user.getId();
            case "enabled":
                return user.isEnabled();
            case "createdTimestamp":
                return user.getCreatedTimestamp();
            default:
                List<String> values = user.getAttributeStream(attribute).collect(Collectors.toList());
                if (values.isEmpty()) {
                    return null;
                }
                return multivalued ? values : values.get(0);
        }
    }

    private void mapClientRoles(ObjectNode claims, String claim, Set<RoleModel> roles, Map<String, String> config) {
        // When set, this client id limits the output to that one client's roles.
        String onlyClient = config.get("usermodel.clientRoleMapping.clientId");
        String prefix = config.getOrDefault("usermodel.clientRoleMapping.rolePrefix", "");
        Map<String, List<String>> byClient = new LinkedHashMap<>();
        for (RoleModel role : roles) {
            if (!role.isClientRole()) {
                continue;
            }
            // A client role's container id is looked up as the client's internal id, and roles
            // whose client no longer exists are skipped.
            ClientModel roleClient = realm.getClientById(role.getContainerId());
            if (roleClient == null || (onlyClient != null && !onlyClient.isBlank() && !onlyClient.equals(roleClient.getClientId()))) {
                continue;
            }
            byClient.computeIfAbsent(roleClient.getClientId(), k -> new ArrayList<>())
                    .add((prefix == null ? "" : prefix) + role.getName());
        }
        byClient.forEach((clientId, names) -> {
            names.sort(null);
            // ${client_id} is replaced by each client id with its dots escaped, so
            // resource_access.${client_id}.roles for my.app writes under resource_access, my.app,
            // roles. Without the placeholder, every client writes to the same claim, and setClaim
            // merges their lists.
            String name = claim == null ? null : claim.replace("${client_id}", clientId.replace(".", "\\."));
            setClaim(claims, name, names, config);
        });
    }

    /**
     * The roles of the user (with those of its groups, and the composites expanded) that the client may see in its
     * tokens: all of them for a client with full scope allowed, else those in the scope of the client (its own
     * roles, its scope mappings and those of its client scopes).
     */
    public Set<RoleModel> scopedRoles(UserModel user, ClientModel client, Set<ClientScopeModel> scopes) {
        // The user's roles include those of each group and of the group's ancestors, and
        // composites are then expanded.
        Set<RoleModel> userRoles = expand(Stream.concat(user.getRoleMappingsStream(),
                user.getGroupsStream().flatMap(TokenManager::withParents).flatMap(GroupModel::getRoleMappingsStream)));
        if (client.isFullScopeAllowed()) {
            return userRoles;
        }
        // The scope is expanded too, so a composite role in scope also brings its composite roles
        // into scope.
        Set<RoleModel> scope = expand(Stream.of(client.getRolesStream(), client.getScopeMappingsStream(),
                scopes.stream().flatMap(ClientScopeModel::getScopeMappingsStream)).flatMap(s -> s));
        Set<String> scopeIds = scope.stream().map(RoleModel::getId).collect(Collectors.toSet());
        // Roles are compared by id, and the result keeps the order of the expanded user roles.
        return userRoles.stream().filter(r -> scopeIds.contains(r.getId())).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private static Stream<GroupModel> withParents(GroupModel group) {
        List<GroupModel> groups = new ArrayList<>();
        for (GroupModel g = group; g != null; g = g.getParent()) {
            groups.add(g);
        }
        return groups.stream();
    }

    private static Set<RoleModel> expand(Stream<RoleModel> roles) {
        Map<String, RoleModel> result = new LinkedHashMap<>();
        Deque<RoleModel> queue = roles.collect(Collectors.toCollection(ArrayDeque::new));
        while (!queue.isEmpty()) {
            RoleModel role = queue.poll();
            // A breadth-first walk. putIfAbsent returns null only for a role id seen for the first
            // time, so each role's composites are queued once and cycles among composites
            // terminate.
            if (result.putIfAbsent(role.getId(), role) == null && role.isComposite()) {
                role.getCompositesStream().forEach(queue::add);
            }
        }
        return new LinkedHashSet<>(result.values());
    }

    public static Set<String> webOrigins(ClientModel client) {
        Set<String> origins = new HashSet<>();
        for (String origin : client.getWebOrigins()) {
            // A "+" entry stands for the origins of all the client's redirect URIs, and any other
            // entry is kept as written.
            if ("+".equals(origin)) {
                for (String uri : client.getRedirectUris()) {
                    String o = origin(uri);
                    if (o != null) {
                        origins.add(o);
                    }
                }
            } else {
                origins.add(origin);
            }
        }
        return origins;
    }

    private static String origin(String uri) {
        int scheme = uri.indexOf("://");
        if (scheme < 0) {
            return null;
        }
        int path = uri.indexOf('/', scheme + 3);
        return path < 0 ? uri.replace("*", "") : uri.substring(0, path);
    }

    private static void addAudience(ObjectNode claims, String audience) {
        // aud may be absent, a string or an array. A new audience rewrites aud as an array, so "a"
        // plus b gives ["a","b"], while an audience already present leaves aud unchanged.
        JsonNode aud = claims.get("aud");
        ArrayNode array = JsonNodeFactory.instance.arrayNode();
        if (aud != null && aud.isArray()) {
            aud.forEach(array::add);
        } else if (aud != null && aud.isTextual()) {
            array.add(aud);
        }
        for (JsonNode existing : array) {
            if (audience.equals(existing.asText())) {
                return;
            }
        }
        array.add(audience);
        claims.set("aud", array);
    }

    /**
     * Puts the value under the claim name, a path when it holds dots ({@code \.} for a dot in a name), converted to
     * the JSON type of the mapper; a multivalued claim merges with the values already there.
     */
    static void setClaim(ObjectNode claims, String claimName, Object value, Map<String, String> config) {
        // A null value, or a null or blank name, does nothing, so callers can pass optional values
        // directly.
        if (claimName == null || claimName.isBlank() || value == null) {
            return;
        }
        // Splits on dots that are not preceded by a backslash, then removes the escape in each
        // segment. For example, a.b\.c.d gives the path a, b.c, d.
        String[] path = claimName.split("(?<!\\\\)\\.");
        ObjectNode parent = claims;
        for (int i = 0; i < path.length - 1; i++) {
            String part = path[i].replace("\\.", ".");
            JsonNode child = parent.get(part);
            // Anything other than an object along the path is replaced by a new empty object.
            if (!(child instanceof ObjectNode)) {
                child = parent.putObject(part);
            }
            parent = (ObjectNode) child;
        }
        String last = path[path.length - 1].replace("\\.", ".");
        String type = config.get("jsonType.label");
        boolean multivalued = Boolean.parseBoolean(config.get("multivalued"));
        // Lists, and any value when multivalued is set, are appended to an existing array with
        // duplicates skipped by their text form. A scalar already under that name is replaced by a
        // new array.
        if (value instanceof List || multivalued) {
            List<?> values = value instanceof List ? (List<?>) value : List.of(value);
            JsonNode existing = parent.get(last);
            ArrayNode array = existing instanceof ArrayNode ? (ArrayNode) existing : parent.putArray(last);
            Set<String> present = new HashSet<>();
            array.forEach(n -> present.add(n.asText()));
            for (Object v : values) {
                if (present.add(String.valueOf(v))) {
                    array.add(convert(v, type));
                }
            }
        } else {
            // A single value overwrites whatever was under the name.
            parent.set(last, convert(value, type));
        }
    }

    private static JsonNode convert(Object value, String type) {
        String text = String.valueOf(value);
        JsonNodeFactory factory = JsonNodeFactory.instance;
        try {
            // A declared type converts the text form of the value. When parsing fails, the value
            // is kept as text, so type int with "abc" gives "abc".
            if ("long".equalsIgnoreCase(type)) {
                return factory.numberNode(Long.parseLong(text));
            } else if ("int".equalsIgnoreCase(type)) {
                return factory.numberNode(Integer.parseInt(text));
            } else if ("boolean".equalsIgnoreCase(type)) {
                return factory.booleanNode(Boolean.parseBoolean(text));
            } else if ("JSON".equalsIgnoreCase(type)) {
                return JsonSerialization.mapper.readTree(text);
            }
        } catch (Exception e) {
            return factory.textNode(text);
        }
        // With any other type label, or none, Java booleans and integral numbers keep their JSON
        // kinds, and everything else becomes text.
        if (value instanceof Boolean) {
            return factory.booleanNode((Boolean) value);
        }
        if (value instanceof Long || value instanceof Integer) {
            return factory.numberNode(((Number) value).longValue());
        }
        return factory.textNode(text);
    }
}
