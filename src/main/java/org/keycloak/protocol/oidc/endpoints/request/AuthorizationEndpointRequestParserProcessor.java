/*
 * Turns the raw query or form parameters of an authorization request into the effective ones.
 * parseRequest first applies the client's request.object.required mode and the rule that request
 * and request_uri exclude each other. It then takes one of three paths: a pushed request_uri
 * consumes the stored parameters, another request_uri must pass validRequestUri and is fetched
 * over HTTP, and a request value is used directly. A request object goes through requestObject,
 * which hands five-part values to decrypt and then checks the signature; its claims override the
 * plain parameters and are left as session attributes.
 */
package org.keycloak.protocol.oidc.endpoints.request;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.connections.httpclient.HttpClientProvider;
import org.keycloak.crypto.CekManagementProvider;
import org.keycloak.crypto.ClientSignatureVerifierProvider;
import org.keycloak.crypto.ContentEncryptionProvider;
import org.keycloak.crypto.KeyType;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.crypto.SignatureException;
import org.keycloak.jose.jwe.JWE;
import org.keycloak.jose.jwe.JWEException;
import org.keycloak.jose.jws.JWSInput;
import org.keycloak.jose.jws.JWSInputException;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.util.JsonSerialization;

/**
 * The parameters of an authorization request (OpenID Connect Core 6, RFC 9101, RFC 9126): those of the query or form,
 * overridden by the claims of the request object of the {@code request} parameter or fetched from {@code request_uri};
 * or, for a {@code request_uri} of a pushed authorization request, the parameters pushed (once: the request_uri is
 * removed). An encrypted request object is decrypted with the realm's encryption key. The client's request object
 * settings are applied (request.object.required, request.object.signature.alg, request.object.encryption.alg/enc,
 * request.uris).
 */
public final class AuthorizationEndpointRequestParserProcessor {

    /**
     * Prefix of request_uri values issued for pushed requests; such values are looked up locally
     * and never fetched.
     */
    public static final String REQUEST_URI_PREFIX = "urn:ietf:params:oauth:request_uri:";
    public static final String INVALID_REQUEST_URI = "invalid_request_uri";
    public static final String INVALID_REQUEST_OBJECT = "invalid_request_object";

    /**
     * Client attribute keys. The three REQUIRED_ values are the settings of
     * request.object.required that parseRequest acts on; any other value enforces nothing.
     */
    public static final String REQUEST_OBJECT_REQUIRED = "request.object.required";
    public static final String REQUEST_OBJECT_REQUIRED_REQUEST_OR_REQUEST_URI = "request or request_uri";
    public static final String REQUEST_OBJECT_REQUIRED_REQUEST = "request only";
    public static final String REQUEST_OBJECT_REQUIRED_REQUEST_URI = "request_uri only";
    public static final String REQUEST_OBJECT_SIGNATURE_ALG = "request.object.signature.alg";
    public static final String REQUEST_OBJECT_ENCRYPTION_ALG = "request.object.encryption.alg";
    public static final String REQUEST_OBJECT_ENCRYPTION_ENC = "request.object.encryption.enc";
    public static final String REQUEST_URIS = "request.uris";

    /** Session attributes: the claims of the request object of the request, and whether it came encrypted. */
    public static final String AUTHZ_REQUEST_OBJECT = "ParsedRequestObject";
    public static final String AUTHZ_REQUEST_OBJECT_ENCRYPTED = "EncryptedRequestObject";

    private AuthorizationEndpointRequestParserProcessor() {
    }

    /**
     * The parameters of the authorization request of the client.
     *
     * @throws OAuth2ErrorException (invalid_request, invalid_request_uri, invalid_request_object) when the request
     * object or the request_uri is refused
     */
    public static MultivaluedMap<String, String> parseRequest(KeycloakSession session, ClientModel client,
            MultivaluedMap<String, String> params) {
        // Only the first value of each parameter counts.
        String request = params.getFirst("request");
        String requestUri = params.getFirst("request_uri");
        String required = client.getAttribute(REQUEST_OBJECT_REQUIRED);
        // The required-mode check runs before the both-present rule. With "request only", a call
        // that carries only request_uri fails here.
        if (REQUEST_OBJECT_REQUIRED_REQUEST_OR_REQUEST_URI.equals(required) && request == null && requestUri == null) {
            throw error(OAuth2ErrorException.INVALID_REQUEST, "Client is required to use 'request' or 'request_uri' parameter.");
        } else if (REQUEST_OBJECT_REQUIRED_REQUEST.equals(required) && request == null) {
            throw error(OAuth2ErrorException.INVALID_REQUEST, "Client is required to use 'request' parameter.");
        } else if (REQUEST_OBJECT_REQUIRED_REQUEST_URI.equals(required) && requestUri == null) {
            throw error(OAuth2ErrorException.INVALID_REQUEST, "Client is required to use 'request_uri' parameter.");
        }
        if (request != null && requestUri != null) {
            throw error(OAuth2ErrorException.INVALID_REQUEST, "Illegal to use both 'request' and 'request_uri' parameters together");
        }
        // The remove both reads and consumes the pushed parameters, so a second use of the same
        // request_uri finds nothing and fails. The stored client_id must also equal this client's.
        if (requestUri != null && requestUri.startsWith(REQUEST_URI_PREFIX)) {
            Map<String, String> pushed = session.singleUseObjects().remove(requestUri);
            if (pushed == null) {
                throw error(INVALID_REQUEST_URI, "PAR not found. not issued or used multiple times.");
            }
            if (!client.getClientId().equals(pushed.get("client_id"))) {
                throw error(INVALID_REQUEST_URI, "PAR client_id does not match the client_id of the request");
            }
            // The pushed parameters fully replace the query ones, one value per name, and no
            // request object is parsed.
            MultivaluedMap<String, String> result = new MultivaluedHashMap<>();
            pushed.forEach(result::putSingle);
            return result;
        }
        if (requestUri != null) {
            // A client with no request.uris attribute allows no fetched request_uri.
            if (!validRequestUri(client, requestUri)) {
                throw error(INVALID_REQUEST_URI, "Not allowed request_uri: " + requestUri);
            }
            try {
                // The fetched body is treated as the request value from here on; an IO failure
                // becomes invalid_request_uri with its message.
                request = session.getProvider(HttpClientProvider.class).getString(requestUri);
            } catch (IOException e) {
                throw error(INVALID_REQUEST_URI, "Failed to fetch the request object from request_uri: " + e.getMessage());
            }
        }
        if (request == null) {
            // Without a request object, the given map itself is returned, not a copy.
            return params;
        }
        // The copy keeps every plain parameter and drops request and request_uri so they are not
        // processed again.
        MultivaluedMap<String, String> result = new MultivaluedHashMap<>(params);
        result.remove("request");
        result.remove("request_uri");
        JsonNode requestObject = requestObject(session, client, request.trim());
        // The claims are stored on the session before the override loop, so a client_id mismatch
        // below still leaves them set.
        session.setAttribute(AUTHZ_REQUEST_OBJECT, requestObject);
        Iterator<Map.Entry<String, JsonNode>> claims = requestObject.fields();
        while (claims.hasNext()) {
            Map.Entry<String, JsonNode> claim = claims.next();
            // Nested request or request_uri claims and JSON null claims are ignored, so a plain
            // parameter of that name stays.
            if (claim.getKey().equals("request") || claim.getKey().equals("request_uri") || claim.getValue().isNull()) {
                continue;
            }
            if (claim.getKey().equals("client_id") && !client.getClientId().equals(claim.getValue().asText())) {
                throw error(INVALID_REQUEST_OBJECT, "The client_id of the request object does not match the client_id parameter");
            }
            // putSingle replaces every plain value of that name. Scalars become their text and
            // objects or arrays their JSON: "max_age":60 gives "60", and "claims":{"id_token":{}}
            // gives the string {"id_token":{}}.
            result.putSingle(claim.getKey(), claim.getValue().isValueNode() ? claim.getValue().asText() : claim.getValue().toString());
        }
        return result;
    }

    // the claims of a signed request object (or one with alg "none" when the client's algorithm is none or any: any
    // algorithm, none included)
    private static JsonNode requestObject(KeycloakSession session, ClientModel client, String request) {
        // Compact JWE has five dot-separated parts and JWS three. The -1 limit keeps empty
        // trailing parts, so "a.b.c.d." also counts as five. The decrypted text must itself parse
        // as a JWS.
        if (request.split("\\.", -1).length == 5) {
            request = decrypt(session, client, request);
            session.setAttribute(AUTHZ_REQUEST_OBJECT_ENCRYPTED, Boolean.TRUE);
        }
        JWSInput jws;
        JsonNode claims;
        try {
            // Parse failures and non-JSON payloads both become the same invalid_request_object.
            jws = new JWSInput(request);
            claims = JsonSerialization.readValue(jws.getContent(), JsonNode.class);
        } catch (JWSInputException | IOException e) {
            throw error(INVALID_REQUEST_OBJECT, "Invalid request object");
        }
        // A payload that is JSON but not an object, such as an array or a number, is refused.
        if (claims == null || !claims.isObject()) {
            throw error(INVALID_REQUEST_OBJECT, "Invalid request object");
        }
        String algorithm = jws.getHeader().getAlgorithm();
        String requested = client.getAttribute(REQUEST_OBJECT_SIGNATURE_ALG);
        // Unsigned objects skip verification entirely; they pass when the client's setting is
        // unset, empty, none or any.
        if ("none".equals(algorithm)) {
            if (requested != null && !requested.isEmpty() && !"none".equals(requested) && !"any".equals(requested)) {
                throw error(INVALID_REQUEST_OBJECT, "Request object not signed while the client requires " + requested);
            }
            return claims;
        }
        // Apart from any, the header algorithm must equal the client's setting exactly.
        if (requested != null && !requested.isEmpty() && !"any".equals(requested) && !requested.equals(algorithm)) {
            throw error(INVALID_REQUEST_OBJECT, "Request object signed with different algorithm than client requested algorithm");
        }
        // The verifier provider is chosen by the header algorithm, so an algorithm with no
        // provider is refused.
        ClientSignatureVerifierProvider verifier = session.getProvider(ClientSignatureVerifierProvider.class, algorithm);
        if (verifier == null) {
            throw error(INVALID_REQUEST_OBJECT, "Algorithm not supported: " + algorithm);
        }
        try {
            // The signature covers the encoded header and payload as ASCII bytes. A false result
            // and a SignatureException are both reported as failed validation.
            if (!verifier.verifier(client, jws).verify(
                    jws.getEncodedSignatureInput().getBytes(StandardCharsets.US_ASCII), jws.getSignature())) {
                throw error(INVALID_REQUEST_OBJECT, "Signature on the request object failed validation");
            }
        } catch (SignatureException e) {
            throw error(INVALID_REQUEST_OBJECT, "Signature on the request object failed validation: " + e.getMessage());
        }
        return claims;
    }

    // the nested signed request object of an encrypted one, decrypted with the realm's RSA encryption key named by the
    // JWE header's kid (else its active one), with the client's request object encryption alg and enc when set
    private static String decrypt(KeycloakSession session, ClientModel client, String request) {
        JWE jwe;
        try {
            jwe = new JWE().wire(request);
        } catch (JWEException e) {
            throw error(INVALID_REQUEST_OBJECT, "Invalid request object");
        }
        String algorithm = jwe.getHeader().getAlgorithm();
        String enc = jwe.getHeader().getEncryptionAlgorithm();
        String requestedAlg = client.getAttribute(REQUEST_OBJECT_ENCRYPTION_ALG);
        String requestedEnc = client.getAttribute(REQUEST_OBJECT_ENCRYPTION_ENC);
        // Each client setting, when non-empty, must equal the JWE header value exactly; unset
        // settings accept whatever the header names.
        if (requestedAlg != null && !requestedAlg.isEmpty() && !requestedAlg.equals(algorithm)) {
            throw error(INVALID_REQUEST_OBJECT, "Request object encrypted with different algorithm than client requested algorithm");
        }
        if (requestedEnc != null && !requestedEnc.isEmpty() && !requestedEnc.equals(enc)) {
            throw error(INVALID_REQUEST_OBJECT, "Request object content encrypted with different encryption algorithm than client requested");
        }
        // A header missing alg or enc gets no provider and ends in the unsupported error, which
        // prints the missing value as null.
        CekManagementProvider cekManagement = algorithm == null ? null : session.getProvider(CekManagementProvider.class, algorithm);
        ContentEncryptionProvider contentEncryption = enc == null ? null : session.getProvider(ContentEncryptionProvider.class, enc);
        if (cekManagement == null || contentEncryption == null) {
            throw error(INVALID_REQUEST_OBJECT, "Encryption algorithm not supported: " + algorithm + " " + enc);
        }
        String kid = jwe.getHeader().getKeyId();
        // Only RSA encryption keys with a private part qualify. With no kid, the first active such
        // key is used; with a kid, the key must carry that id and be enabled.
        KeyWrapper key = session.keys().getKeysStream(session.getContext().getRealm())
                .filter(k -> k.getUse() == KeyUse.ENC && KeyType.RSA.equals(k.getType()) && k.getPrivateKey() != null)
                .filter(k -> kid == null ? k.getStatus().isActive() : kid.equals(k.getKid()) && k.getStatus().isEnabled())
                .findFirst().orElse(null);
        if (key == null) {
            throw error(INVALID_REQUEST_OBJECT, "No realm key to decrypt the request object");
        }
        try {
            // The plaintext is read as ASCII and trimmed before it goes back to JWS parsing.
            return new String(jwe.decodeJwe(cekManagement.jweAlgorithmProvider(), contentEncryption.jweEncryptionProvider(),
                    key.getPrivateKey()), StandardCharsets.US_ASCII).trim();
        } catch (JWEException e) {
            throw error(INVALID_REQUEST_OBJECT, "Failed to decrypt the request object");
        }
    }

    // one of the client's request URIs (a trailing * matches any rest)
    private static boolean validRequestUri(ClientModel client, String requestUri) {
        String uris = client.getAttribute(REQUEST_URIS);
        if (uris == null || uris.isEmpty()) {
            return false;
        }
        // Entries are separated by ##. An entry ending in * is a prefix match, so "abc*" allows
        // "abcdef" and "abc" itself; other entries must match exactly.
        for (String uri : uris.split("##")) {
            if (uri.endsWith("*") ? requestUri.startsWith(uri.substring(0, uri.length() - 1)) : uri.equals(requestUri)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every refusal raised by this class is a 400.
     */
    private static OAuth2ErrorException error(String error, String description) {
        return new OAuth2ErrorException(error, description, Response.Status.BAD_REQUEST);
    }
}
