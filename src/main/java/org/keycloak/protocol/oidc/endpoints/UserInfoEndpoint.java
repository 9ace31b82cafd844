/*
 * Serves the OpenID Connect user info. It reads an access token from the Authorization header
 * (Bearer or DPoP scheme) or, for POST, from the access_token form field, then hands it to
 * issueUserInfo. issueUserInfo verifies the token and its key bindings, resolves the client and
 * its live client session, and builds the claims. The response is plain JSON unless the client
 * sets a signing or encryption attribute; then it becomes a signed JWT, an encrypted one, or both.
 * Every failure is a thrown OAuth2ErrorException, built by unauthorized except for the scope
 * check.
 */
package org.keycloak.protocol.oidc.endpoints;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import com.fasterxml.jackson.databind.node.ObjectNode;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.crypto.SignatureProvider;
import org.keycloak.jose.jws.JWSBuilder;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.AccessToken;
import org.keycloak.services.util.DPoPUtil;
import org.keycloak.services.util.MtlsHoKTokenUtil;
import org.keycloak.util.JsonSerialization;

/**
 * The UserInfo endpoint (OpenID Connect Core 5.3) at /realms/{realm}/protocol/openid-connect/userinfo.
 */
public class UserInfoEndpoint {

    /**
     * Client attribute keys read by issueUserInfo: the signing algorithm, and the encryption alg
     * and enc attribute names handed to encryptForClient.
     */
    public static final String USER_INFO_SIGNED_RESPONSE_ALG = "user.info.response.signature.alg";
    public static final String USER_INFO_ENCRYPTED_RESPONSE_ALG = "user.info.encrypted.response.alg";
    public static final String USER_INFO_ENCRYPTED_RESPONSE_ENC = "user.info.encrypted.response.enc";

    /**
     * Request session; supplies the realm from its context and the key and provider lookups, and
     * receives the resolved client.
     */
    private final KeycloakSession session;

    public UserInfoEndpoint(KeycloakSession session) {
        this.session = session;
    }

    /**
     * CORS preflight answer naming the three methods this resource serves; no token is checked
     * here.
     */
    @OPTIONS
    public Response issueUserInfoPreflight() {
        return Response.ok().header("Access-Control-Allow-Methods", "GET, POST, OPTIONS").build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON, "application/jwt"})
    public Response issueUserInfoGet() {
        return issueUserInfo(bearerToken());
    }

    @POST
    @Produces({MediaType.APPLICATION_JSON, "application/jwt"})
    public Response issueUserInfoPost() {
        // The Authorization header wins. The access_token form field is read only when the header
        // gives no usable token, so a header with another scheme still falls back to the form.
        String token = bearerToken();
        if (token == null) {
            token = OIDCHttpRequest.getDecodedFormParameters().getFirst("access_token");
        }
        return issueUserInfo(token);
    }

    private static String bearerToken() {
        String header = OIDCHttpRequest.getHttpHeaders().getHeaderString(HttpHeaders.AUTHORIZATION);
        if (header == null) {
            return null;
        }
        // After trimming, splits on any whitespace and requires exactly two parts with a Bearer or
        // DPoP scheme, case-insensitive: "Bearer abc" and "bearer   abc" give abc, while "Basic
        // abc" or "Bearer a b" give null.
        String[] split = header.trim().split("\\s+");
        return split.length == 2 && (split[0].equalsIgnoreCase(TokenManager.TOKEN_TYPE_BEARER)
                || split[0].equalsIgnoreCase(DPoPUtil.DPOP_TOKEN_TYPE)) ? split[1] : null;
    }

    private Response issueUserInfo(String encoded) {
        RealmModel realm = session.getContext().getRealm();
        // A missing token is invalid_request, while a token that fails verification is
        // invalid_token; both are 401.
        if (encoded == null) {
            throw unauthorized(OAuth2ErrorException.INVALID_REQUEST, "Token not provided");
        }
        TokenManager tokenManager = new TokenManager(session);
        AccessToken token = tokenManager.verifyAccessToken(encoded);
        if (token == null) {
            throw unauthorized(OAuth2ErrorException.INVALID_TOKEN, "Token verification failed");
        }
        // A DPoP-bound token must come with a proof that validateBinding accepts; any non-null
        // return is used as the error description.
        if (DPoPUtil.isBound(token)) {
            String failure = DPoPUtil.validateBinding(session, token, encoded);
            if (failure != null) {
                throw unauthorized(OAuth2ErrorException.INVALID_TOKEN, failure);
            }
        }
        // A missing openid scope is the only 403 in this method, raised with insufficient_scope.
        if (!TokenManager.isOpenIdRequest(token.getScope())) {
            throw OAuth2ErrorException.bearer(realm.getName(), OAuth2ErrorException.INSUFFICIENT_SCOPE,
                    "Missing openid scope", Response.Status.FORBIDDEN);
        }
        // The client is the one named by the token's issued-for value, not the caller; it must
        // exist and be enabled.
        ClientModel client = realm.getClientByClientId(token.getIssuedFor());
        if (client == null || !client.isEnabled()) {
            throw unauthorized(OAuth2ErrorException.INVALID_TOKEN, client == null ? "Client not found" : "Client disabled");
        }
        // For clients set to use certificate-bound tokens, the token must match the TLS client
        // certificate of this request.
        if (MtlsHoKTokenUtil.isUseMtlsHokToken(client) && !MtlsHoKTokenUtil.verifyTokenBindingWithClientCertificate(token, session)) {
            throw unauthorized(OAuth2ErrorException.INVALID_TOKEN, MtlsHoKTokenUtil.CERT_VERIFY_ERROR_DESC);
        }
        // Makes the resolved client the context client for the rest of the request, before the
        // session lookup and claim building.
        session.getContext().setClient(client);
        // No active user session, and a user session without a session for this client, both end
        // in the same 401.
        UserSessionModel userSession = tokenManager.activeUserSession(token);
        AuthenticatedClientSessionModel clientSession = userSession == null ? null
                : userSession.getAuthenticatedClientSessionByClient(client.getId());
        if (clientSession == null) {
            throw unauthorized(OAuth2ErrorException.INVALID_TOKEN,
                    "User session not found or doesn't have client attached on it");
        }
        ObjectNode claims = tokenManager.userInfo(client, userSession, clientSession);
        String signatureAlgorithm = client.getAttribute(USER_INFO_SIGNED_RESPONSE_ALG);
        String encryptionAlgorithm = client.getAttribute(USER_INFO_ENCRYPTED_RESPONSE_ALG);
        // With neither attribute set (null or empty), the claims go out as JSON with no-store
        // caching.
        if ((signatureAlgorithm == null || signatureAlgorithm.isEmpty()) && (encryptionAlgorithm == null || encryptionAlgorithm.isEmpty())) {
            return Response.ok(claims, MediaType.APPLICATION_JSON_TYPE).header("Cache-Control", "no-store").build();
        }
        // a signed user info is a JWT with iss and aud, encrypted as a nested JWT when asked; else the JSON encrypted
        byte[] content;
        String contentType = null;
        try {
            if (signatureAlgorithm != null && !signatureAlgorithm.isEmpty()) {
                // iss and aud are added only in the signed case, aud being the client's public
                // client id.
                claims.put("iss", tokenManager.issuer());
                claims.put("aud", client.getClientId());
                SignatureProvider provider = session.getProvider(SignatureProvider.class, signatureAlgorithm);
                // Signs with the realm's active signing key for the client's algorithm; the
                // provider and the key are both looked up by that same algorithm name.
                KeyWrapper key = session.keys().getActiveKey(realm, KeyUse.SIG, signatureAlgorithm);
                // A compact JWS is ASCII only, so its bytes are taken in US-ASCII; contentType JWT
                // then marks an encrypted result as a nested JWT.
                content = new JWSBuilder().type("JWT").jsonContent(claims).sign(provider.signer(key))
                        .getBytes(StandardCharsets.US_ASCII);
                contentType = "JWT";
            } else {
                content = JsonSerialization.writeValueAsBytes(claims);
            }
        } catch (IOException e) {
            // A serialization IOException is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        // encryptForClient reads the client's encryption settings through the two attribute keys.
        // When it returns null, the unencrypted content is sent as is, still typed
        // application/jwt.
        String encrypted = session.tokens().encryptForClient(client, USER_INFO_ENCRYPTED_RESPONSE_ALG,
                USER_INFO_ENCRYPTED_RESPONSE_ENC, content, contentType);
        return Response.ok(encrypted != null ? encrypted : new String(content, StandardCharsets.US_ASCII), "application/jwt")
                .header("Cache-Control", "no-store").build();
    }

    /**
     * Builds, but does not throw, a 401 bearer error for the current realm; callers throw the
     * result.
     */
    private OAuth2ErrorException unauthorized(String error, String description) {
        return OAuth2ErrorException.bearer(session.getContext().getRealm().getName(), error, description,
                Response.Status.UNAUTHORIZED);
    }
}
