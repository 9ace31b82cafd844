package org.keycloak.services.util;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import jakarta.ws.rs.core.Response;

import org.keycloak.crypto.Algorithm;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.crypto.SignatureProvider;
import org.keycloak.jose.jwk.JWKParser;
import org.keycloak.jose.jws.JWSInput;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.AccessToken;
import org.keycloak.util.JsonSerialization;

/**
 * OAuth 2.0 Demonstrating Proof of Possession (RFC 9449): the check of the DPoP proof of a request and the binding of
 * tokens to the thumbprint of its key ({@code cnf.jkt}).
 */
public final class DPoPUtil {

    public static final String DPOP_HTTP_HEADER = "DPoP";
    public static final String DPOP_TOKEN_TYPE = "DPoP";
    public static final String DPOP_JWT_HEADER_TYPE = "dpop+jwt";
    /** Where the token endpoint keeps the thumbprint of the checked proof for the tokens it issues. */
    public static final String DPOP_SESSION_ATTRIBUTE = "dpop-proof";
    /** Client attribute: the client's access tokens must be bound to a DPoP proof. */
    public static final String DPOP_BOUND_ACCESS_TOKENS = "dpop.bound.access.tokens";
    public static final String INVALID_DPOP_PROOF = "invalid_dpop_proof";

    public static final List<String> DPOP_SUPPORTED_ALGS = List.of(Algorithm.ES256, Algorithm.ES384, Algorithm.ES512,
            Algorithm.PS256, Algorithm.PS384, Algorithm.PS512, Algorithm.RS256, Algorithm.RS384, Algorithm.RS512);

    private static final int PROOF_LIFETIME = 10;
    private static final int ALLOWED_CLOCK_SKEW = 2;

    private DPoPUtil() {
    }

    /**
     * Checks the DPoP proof of the current request, if it has one, and keeps the thumbprint of its key for the tokens
     * of the request; a client with DPoP bound access tokens must send one.
     *
     * @throws OAuth2ErrorException invalid_dpop_proof when the proof is missing or fails a check
     */
    public static void checkTokenRequest(KeycloakSession session, ClientModel client) {
        String proof = OIDCHttpRequest.getHttpHeaders().getHeaderString(DPOP_HTTP_HEADER);
        if (proof == null) {
            if (isDPoPEnforced(client)) {
                throw new OAuth2ErrorException(INVALID_DPOP_PROOF, "DPoP proof is missing", Response.Status.BAD_REQUEST);
            }
            return;
        }
        session.setAttribute(DPOP_SESSION_ATTRIBUTE, validate(session, proof, null));
    }

    public static boolean isDPoPEnforced(ClientModel client) {
        return Boolean.parseBoolean(client.getAttribute(DPOP_BOUND_ACCESS_TOKENS));
    }

    /**
     * The thumbprint of the proof the token endpoint checked for this request, or null.
     */
    public static String proofThumbprint(KeycloakSession session) {
        return session.getAttribute(DPOP_SESSION_ATTRIBUTE, String.class);
    }

    /**
     * Checks that the DPoP proof of a request with a DPoP-bound access token is made with the token's key, for this
     * request and this token (ath).
     *
     * @return an error message, or null when the proof holds
     */
    public static String validateBinding(KeycloakSession session, AccessToken token, String encodedToken) {
        String proof = OIDCHttpRequest.getHttpHeaders().getHeaderString(DPOP_HTTP_HEADER);
        if (proof == null) {
            return "DPoP proof is missing";
        }
        try {
            String thumbprint = validate(session, proof, encodedToken);
            if (!thumbprint.equals(token.getConfirmation().getKeyThumbprint())) {
                return "DPoP proof and token binding verification failed";
            }
            return null;
        } catch (OAuth2ErrorException e) {
            return "DPoP proof and token binding verification failed";
        }
    }

    public static boolean isBound(AccessToken token) {
        return token.getConfirmation() != null && token.getConfirmation().getKeyThumbprint() != null;
    }

    /**
     * Checks a DPoP proof (RFC 9449 4.3): typ dpop+jwt, an asymmetric alg, a public jwk in the header that verifies
     * the signature, htm and htu of this request, iat within the proof lifetime, a jti not seen before, and the ath of
     * the access token when one is given.
     *
     * @return the JWK SHA-256 thumbprint of the proof's key
     */
    static String validate(KeycloakSession session, String proof, String accessToken) {
        try {
            JWSInput input = new JWSInput(proof);
            JsonNode header = JsonSerialization.mapper.readTree(Base64.getUrlDecoder().decode(input.getEncodedHeader()));
            if (!DPOP_JWT_HEADER_TYPE.equals(header.path("typ").asText(null))) {
                throw invalid("Invalid or missing type in DPoP header: " + header.path("typ").asText(null));
            }
            String alg = header.path("alg").asText(null);
            if (!DPOP_SUPPORTED_ALGS.contains(alg)) {
                throw invalid("Unsupported DPoP algorithm: " + alg);
            }
            JsonNode jwkNode = header.get("jwk");
            if (jwkNode == null || !jwkNode.isObject() || jwkNode.has("d")) {
                throw invalid("No JWK in DPoP header");
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> jwk = JsonSerialization.mapper.convertValue(jwkNode, Map.class);
            JWKParser parser = JWKParser.create(jwk);
            KeyWrapper key = new KeyWrapper();
            key.setAlgorithm(alg);
            key.setPublicKey(parser.toPublicKey());
            SignatureProvider provider = session.getProvider(SignatureProvider.class, alg);
            if (provider == null || !provider.verifier(key).verify(
                    input.getEncodedSignatureInput().getBytes(StandardCharsets.US_ASCII), input.getSignature())) {
                throw invalid("DPoP verification failure");
            }
            JsonNode claims = JsonSerialization.mapper.readTree(input.getContent());
            if (!OIDCHttpRequest.getMethod().equals(claims.path("htm").asText(null))) {
                throw invalid("DPoP HTTP method mismatch");
            }
            URI request = CurrentRequestManager.get().getUriInfo().getRequestUri();
            String htu = claims.path("htu").asText("");
            if (!stripQuery(request.toString()).equals(stripQuery(htu))) {
                throw invalid("DPoP HTTP URL mismatch");
            }
            String jti = claims.path("jti").asText(null);
            if (jti == null || !claims.path("iat").isNumber()) {
                throw invalid("DPoP proof has no jti or iat");
            }
            long iat = claims.get("iat").asLong();
            long now = System.currentTimeMillis() / 1000;
            if (iat > now + ALLOWED_CLOCK_SKEW || iat < now - PROOF_LIFETIME - ALLOWED_CLOCK_SKEW) {
                throw invalid("DPoP proof is not active");
            }
            if (accessToken != null) {
                byte[] hash = MessageDigest.getInstance("SHA-256").digest(accessToken.getBytes(StandardCharsets.US_ASCII));
                if (!Base64.getUrlEncoder().withoutPadding().encodeToString(hash).equals(claims.path("ath").asText(null))) {
                    throw invalid("DPoP proof access token hash mismatch");
                }
            }
            if (!session.singleUseObjects().putIfAbsent("dpop-jti:" + jti, PROOF_LIFETIME + 2L * ALLOWED_CLOCK_SKEW)) {
                throw invalid("DPoP proof has already been used");
            }
            return parser.thumbprint();
        } catch (OAuth2ErrorException e) {
            throw e;
        } catch (Exception e) {
            throw invalid("DPoP proof is invalid: " + e.getMessage());
        }
    }

    private static String stripQuery(String uri) {
        int end = uri.indexOf('?');
        end = end < 0 ? uri.indexOf('#') : end;
        return end < 0 ? uri : uri.substring(0, end);
    }

    private static OAuth2ErrorException invalid(String description) {
        return new OAuth2ErrorException(INVALID_DPOP_PROOF, description, Response.Status.BAD_REQUEST);
    }
}
