/*
 * Answers an introspection request from an authenticated, non-public client by handing the token
 * to the introspection provider named by token_type_hint. When the Accept header asks for a JWT,
 * it wraps that provider's answer in a signed token with issuer, audience and issue time, encrypts
 * it if the client is set up for that, and returns this instead of the plain JSON.
 */
package org.keycloak.protocol.oidc.endpoints;

import java.nio.charset.StandardCharsets;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.crypto.Algorithm;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.crypto.SignatureProvider;
import org.keycloak.jose.jws.DefaultTokenManager;
import org.keycloak.jose.jws.JWSBuilder;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.AccessTokenIntrospectionProviderFactory;
import org.keycloak.protocol.oidc.TokenIntrospectionProvider;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.utils.AuthorizeClientUtil;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.util.JsonSerialization;

/**
 * Token introspection (RFC 7662) at /realms/{realm}/protocol/openid-connect/token/introspect.
 */
public class TokenIntrospectionEndpoint {

    public static final String JWT_TYPE = "application/token-introspection+jwt";
    /**
     * Client attribute keys: the first picks the signing algorithm, the other two are handed to
     * encryptForClient to choose the encryption algorithm and content encoding.
     */
    public static final String INTROSPECTION_SIGNED_RESPONSE_ALG = "introspection.signed.response.alg";
    public static final String INTROSPECTION_ENCRYPTED_RESPONSE_ALG = "introspection.encrypted.response.alg";
    public static final String INTROSPECTION_ENCRYPTED_RESPONSE_ENC = "introspection.encrypted.response.enc";

    private final KeycloakSession session;

    public TokenIntrospectionEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Produces({MediaType.APPLICATION_JSON, "application/jwt", JWT_TYPE})
    public Response introspect() {
        MultivaluedMap<String, String> form = OIDCHttpRequest.getDecodedFormParameters();
        ClientModel client = AuthorizeClientUtil.authorizeClient(session, form, OIDCHttpRequest.getHttpHeaders());
        // Public clients are refused with 403, before the token is looked at.
        if (client.isPublicClient()) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Client not allowed.",
                    Response.Status.FORBIDDEN);
        }
        String token = form.getFirst("token");
        if (token == null || token.isEmpty()) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Token not provided.",
                    Response.Status.BAD_REQUEST);
        }
        String tokenTypeHint = form.getFirst("token_type_hint");
        // With no hint the access-token provider is used; an unknown hint reaches the lookup below
        // and is refused with 400 naming the hint.
        if (tokenTypeHint == null || tokenTypeHint.isEmpty()) {
            tokenTypeHint = AccessTokenIntrospectionProviderFactory.PROVIDER_ID;
        }
        TokenIntrospectionProvider provider = session.getProvider(TokenIntrospectionProvider.class, tokenTypeHint);
        if (provider == null) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST,
                    "Unsupported token type [" + tokenTypeHint + "].", Response.Status.BAD_REQUEST);
        }
        Response response = provider.introspect(token);
        String accept = OIDCHttpRequest.getHttpHeaders().getHeaderString(HttpHeaders.ACCEPT);
        // Only an Accept value containing either JWT media type switches to the JWT form; no
        // header, or e.g. application/json, returns the provider's response unchanged.
        if (accept == null || !(accept.contains(JWT_TYPE) || accept.contains("application/jwt"))) {
            return response;
        }
        // the JWT response of RFC 9701: the answer under token_introspection, signed, and encrypted when the client asks
        ObjectNode claims = JsonSerialization.createObjectNode();
        claims.put("iss", new TokenManager(session).issuer());
        claims.put("aud", client.getClientId());
        claims.put("iat", TokenManager.currentTime());
        // The provider's response entity is embedded as the token_introspection claim, so it must
        // be a JsonNode for this cast to succeed.
        claims.set("token_introspection", (JsonNode) response.getEntity());
        RealmModel realm = session.getContext().getRealm();
        String algorithm = client.getAttribute(INTROSPECTION_SIGNED_RESPONSE_ALG);
        if (algorithm == null || algorithm.isEmpty()) {
            algorithm = realm.getAttribute(DefaultTokenManager.DEFAULT_SIGNATURE_ALGORITHM);
        }
        // The algorithm comes from the client attribute, else the realm's default signature
        // algorithm, else RS256; e.g. client unset and realm ES256 gives ES256, both unset gives
        // RS256.
        algorithm = algorithm == null || algorithm.isEmpty() ? Algorithm.RS256 : algorithm;
        // The active realm signing key for that algorithm signs the token, through the signature
        // provider registered under the same algorithm name.
        KeyWrapper key = session.keys().getActiveKey(realm, KeyUse.SIG, algorithm);
        String jwt = new JWSBuilder().type("token-introspection+jwt").jsonContent(claims)
                .sign(session.getProvider(SignatureProvider.class, algorithm).signer(key));
        String encrypted = session.tokens().encryptForClient(client, INTROSPECTION_ENCRYPTED_RESPONSE_ALG,
                INTROSPECTION_ENCRYPTED_RESPONSE_ENC, jwt.getBytes(StandardCharsets.US_ASCII), "token-introspection+jwt");
        // A null result from encryptForClient means the signed JWT is sent as is; the content type
        // echoes application/token-introspection+jwt when Accept holds it, else application/jwt.
        return Response.ok(encrypted != null ? encrypted : jwt, accept.contains(JWT_TYPE) ? JWT_TYPE : "application/jwt").build();
    }
}
