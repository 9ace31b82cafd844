/*
 * Signs and verifies tokens with the realm's keys and encrypts signed ID tokens, or other content,
 * for a client. encode picks an algorithm in signatureAlgorithm from the token type, the client
 * attribute, the realm default and finally RS256, then signs with the realm's active key for it.
 * decode reads kid and alg from the header, verifies against that key, and answers null on any
 * failure. encodeAndEncrypt signs first and then hands the JWS to encryptForClient.
 * encryptForClient finds the client's RSA key through clientEncryptionKey and builds a JWE with
 * JWKParser's public key. All methods read the realm and client from the session context, so that
 * context must be set first.
 */
package org.keycloak.jose.jws;

import java.nio.charset.StandardCharsets;

import org.jboss.logging.Logger;
import org.keycloak.TokenCategory;
import org.keycloak.connections.httpclient.HttpClientProvider;
import org.keycloak.crypto.Algorithm;
import org.keycloak.crypto.CekManagementProvider;
import org.keycloak.crypto.ContentEncryptionProvider;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.crypto.SignatureProvider;
import org.keycloak.crypto.SignatureVerifierContext;
import org.keycloak.jose.jwe.JWE;
import org.keycloak.jose.jwe.JWEConstants;
import org.keycloak.jose.jwe.JWEException;
import org.keycloak.jose.jwe.JWEHeader;
import org.keycloak.jose.jwk.JSONWebKeySet;
import org.keycloak.jose.jwk.JWK;
import org.keycloak.jose.jwk.JWKBuilder;
import org.keycloak.jose.jwk.JWKParser;
import org.keycloak.keys.KeyProviderUtils;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.TokenManager;
import org.keycloak.representations.AccessToken;
import org.keycloak.representations.IDToken;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.representations.LogoutToken;
import org.keycloak.representations.RefreshToken;
import org.keycloak.util.JsonSerialization;

public class DefaultTokenManager implements TokenManager {

    private static final Logger logger = Logger.getLogger(DefaultTokenManager.class);

    /**
     * A realm attribute, used by signatureAlgorithm when the client names no algorithm.
     */
    public static final String DEFAULT_SIGNATURE_ALGORITHM = "defaultSignatureAlgorithm";
    /**
     * Client attributes naming the signature algorithm for access tokens and for ID tokens
     * respectively, chosen by TokenCategory.
     */
    public static final String ACCESS_TOKEN_SIGNED_RESPONSE_ALG = "access.token.signed.response.alg";
    public static final String ID_TOKEN_SIGNED_RESPONSE_ALG = "id.token.signed.response.alg";
    /**
     * Refresh tokens, and tokens that are neither ID nor logout tokens, are signed with this HMAC
     * algorithm regardless of any client or realm setting.
     */
    public static final String INTERNAL_SIGNATURE_ALGORITHM = Algorithm.HS512;
    /**
     * Client attributes for ID token encryption. Without the alg attribute nothing is encrypted,
     * and without enc the content encryption defaults to A128CBC-HS256.
     */
    public static final String ID_TOKEN_ENCRYPTED_RESPONSE_ALG = "id.token.encrypted.response.alg";
    public static final String ID_TOKEN_ENCRYPTED_RESPONSE_ENC = "id.token.encrypted.response.enc";
    /**
     * Client attributes read by clientEncryptionKey, in this order of precedence: an inline JWKS,
     * a JWKS URL, then a PEM certificate.
     */
    public static final String USE_JWKS_STRING = "use.jwks.string";
    public static final String JWKS_STRING = "jwks.string";
    public static final String USE_JWKS_URL = "use.jwks.url";
    public static final String JWKS_URL = "jwks.url";
    public static final String CERTIFICATE_ATTRIBUTE = "jwt.credential.certificate";

    private final KeycloakSession session;

    public DefaultTokenManager(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public String encode(JsonWebToken token) {
        // The algorithm is chosen first because both the signature provider and the active key are
        // looked up by it.
        String algorithm = signatureAlgorithm(token);
        SignatureProvider provider = session.getProvider(SignatureProvider.class, algorithm);
        if (provider == null) {
            throw new IllegalStateException("No signature provider for algorithm " + algorithm);
        }
        // Signing always uses the realm's active key for this use and algorithm, so a key rotation
        // takes effect on the next encode.
        KeyWrapper key = session.keys().getActiveKey(session.getContext().getRealm(), KeyUse.SIG, algorithm);
        return new JWSBuilder().type("JWT").jsonContent(token).sign(provider.signer(key));
    }

    @Override
    public <T extends JsonWebToken> T decode(String token, Class<T> clazz) {
        // A null token yields null without logging, the same result as an invalid one.
        if (token == null) {
            return null;
        }
        try {
            JWSInput input = new JWSInput(token);
            String kid = input.getHeader().getKeyId();
            String algorithm = input.getHeader().getAlgorithm();
            SignatureProvider provider = session.getProvider(SignatureProvider.class, algorithm);
            // A token without kid is rejected rather than tried against every key. An alg with no
            // signature provider is rejected as well.
            if (kid == null || provider == null) {
                return null;
            }
            // The key is looked up by both kid and algorithm, so a known kid presented with
            // another algorithm finds no key.
            KeyWrapper key = session.keys().getKey(session.getContext().getRealm(), kid, KeyUse.SIG, algorithm);
            if (key == null) {
                return null;
            }
            SignatureVerifierContext verifier = provider.verifier(key);
            // The signed input is the encoded header and payload as in the token
            // ("header.payload"), compared against the decoded signature bytes.
            if (!verifier.verify(input.getEncodedSignatureInput().getBytes("US-ASCII"), input.getSignature())) {
                return null;
            }
            // The payload is only parsed into the target class after the signature has been
            // checked.
            return input.readJsonContent(clazz);
        } catch (Exception e) {
            // Parse, verification and JSON errors all end here and give null, so a caller cannot
            // tell a malformed token from a bad signature.
            logger.debugf("Failed to decode token: %s", e.getMessage());
            return null;
        }
    }

    @Override
    public String encodeAndEncrypt(JsonWebToken token) {
        String encoded = encode(token);
        ClientModel client = session.getContext().getClient();
        // Only ID tokens that are not access tokens, issued with a client in context, are
        // considered for encryption. Logout and all other tokens are returned only signed.
        if (client == null || !(token instanceof IDToken) || token instanceof AccessToken) {
            return encoded;
        }
        // The signed JWS becomes the JWE plaintext, and the JWT content type marks the result as a
        // nested JWT.
        String encrypted = encryptForClient(client, ID_TOKEN_ENCRYPTED_RESPONSE_ALG, ID_TOKEN_ENCRYPTED_RESPONSE_ENC,
                encoded.getBytes(StandardCharsets.US_ASCII), JWEConstants.JWT);
        // A null result means the client has no encryption algorithm set, so the plain signed
        // token is returned.
        return encrypted == null ? encoded : encrypted;
    }

    @Override
    public String encryptForClient(ClientModel client, String algAttribute, String encAttribute, byte[] content, String contentType) {
        String algorithm = client.getAttribute(algAttribute);
        // An unset or empty alg attribute means the client wants no encryption, which is signalled
        // by null rather than an exception.
        if (algorithm == null || algorithm.isEmpty()) {
            return null;
        }
        String enc = client.getAttribute(encAttribute);
        enc = enc == null || enc.isEmpty() ? JWEConstants.A128CBC_HS256 : enc;
        CekManagementProvider cekManagement = session.getProvider(CekManagementProvider.class, algorithm);
        ContentEncryptionProvider contentEncryption = session.getProvider(ContentEncryptionProvider.class, enc);
        // Once encryption is requested, an algorithm without a provider fails rather than quietly
        // sending the content unencrypted.
        if (cekManagement == null || contentEncryption == null) {
            throw new IllegalStateException("Unsupported encryption " + algorithm + " " + enc);
        }
        JWK jwk = clientEncryptionKey(client, algorithm);
        if (jwk == null) {
            throw new IllegalStateException("No encryption key of client " + client.getClientId() + " for " + algorithm);
        }
        try {
            // The client key's kid goes into the header so the client can pick its matching
            // private key. The typ member is left out.
            JWEHeader header = new JWEHeader(algorithm, enc, null, contentType, jwk.getKeyId());
            // The JWE is built in order: header, then content, then encodeJwe with the key
            // management provider, the content encryption provider and the client's public key.
            // IllegalArgumentException from toPublicKey is not caught here and propagates as it
            // is.
            return new JWE().header(header).content(content).encodeJwe(cekManagement.jweAlgorithmProvider(),
                    contentEncryption.jweEncryptionProvider(), JWKParser.create(jwk).toPublicKey());
        } catch (JWEException e) {
            // Only JWEException is converted here, keeping the client id in the message.
            throw new IllegalStateException("Failed to encrypt for client " + client.getClientId(), e);
        }
    }

    // the client's RSA key for encryption: from its JWKS (use.jwks.string / jwks.string, or use.jwks.url / jwks.url)
    // with use enc (or no use) and the algorithm (or none), else the public key of its certificate
    private JWK clientEncryptionKey(ClientModel client, String algorithm) {
        try {
            String jwks = null;
            // parseBoolean gives false for a missing attribute. The inline JWKS therefore wins
            // only when use.jwks.string is explicitly "true", even if a URL is also set.
            if (Boolean.parseBoolean(client.getAttribute(USE_JWKS_STRING))) {
                jwks = client.getAttribute(JWKS_STRING);
            } else if (Boolean.parseBoolean(client.getAttribute(USE_JWKS_URL)) && client.getAttribute(JWKS_URL) != null) {
                // The JWKS is fetched through the HTTP client provider on every call. Nothing is
                // cached in this method.
                jwks = session.getProvider(HttpClientProvider.class).getString(client.getAttribute(JWKS_URL));
            }
            if (jwks != null) {
                JSONWebKeySet keySet = JsonSerialization.readValue(jwks, JSONWebKeySet.class);
                // A set without keys is treated as empty, and the first matching key in set order
                // wins. Example: for [EC, RSA with use sig, RSA with use enc], the third key is
                // chosen.
                for (JWK jwk : keySet.getKeys() == null ? new JWK[0] : keySet.getKeys()) {
                    if ("RSA".equals(jwk.getKeyType()) && (jwk.getPublicKeyUse() == null || "enc".equals(jwk.getPublicKeyUse()))
                            && (jwk.getAlgorithm() == null || algorithm.equals(jwk.getAlgorithm()))) {
                        return jwk;
                    }
                }
                // When a JWKS is configured but has no matching key, the certificate is not
                // consulted.
                return null;
            }
            String certificate = client.getAttribute(CERTIFICATE_ATTRIBUTE);
            if (certificate == null || certificate.isEmpty()) {
                return null;
            }
            // The certificate's key is wrapped with a kid derived from the public key and use ENC,
            // and no algorithm is set. The key type comes from the certificate, which may not be
            // RSA.
            KeyWrapper key = new KeyWrapper();
            key.setPublicKey(KeyProviderUtils.decodeCertificate(certificate).getPublicKey());
            key.setKid(KeyProviderUtils.createKeyId(key.getPublicKey()));
            key.setUse(KeyUse.ENC);
            return JWKBuilder.toPublicJWK(key);
        } catch (Exception e) {
            // Any HTTP, JSON or certificate failure gives null. encryptForClient then reports this
            // as "No encryption key".
            logger.debugf("Failed to load the encryption key of client %s: %s", client.getClientId(), e.getMessage());
            return null;
        }
    }

    private String signatureAlgorithm(JsonWebToken token) {
        // Example: a RefreshToken always gets HS512. A LogoutToken, or an IDToken that is not an
        // AccessToken, uses the ID category. An AccessToken that passes this check uses the ACCESS
        // category.
        if (token instanceof RefreshToken || !(token instanceof IDToken || token instanceof LogoutToken)) {
            return INTERNAL_SIGNATURE_ALGORITHM;
        }
        return signatureAlgorithm(token instanceof AccessToken ? TokenCategory.ACCESS : TokenCategory.ID);
    }

    @Override
    public String signatureAlgorithm(TokenCategory category) {
        RealmModel realm = session.getContext().getRealm();
        ClientModel client = session.getContext().getClient();
        String attribute = category == TokenCategory.ACCESS ? ACCESS_TOKEN_SIGNED_RESPONSE_ALG : ID_TOKEN_SIGNED_RESPONSE_ALG;
        // The client attribute comes first, then the realm default, then RS256, and empty strings
        // count as unset. Example: a client without id.token.signed.response.alg in a realm whose
        // defaultSignatureAlgorithm is ES256 gets ES256. Without a client, the realm must be
        // present in context.
        String algorithm = client != null ? client.getAttribute(attribute) : null;
        if (algorithm == null || algorithm.isEmpty()) {
            algorithm = realm.getAttribute(DEFAULT_SIGNATURE_ALGORITHM);
        }
        return algorithm == null || algorithm.isEmpty() ? Algorithm.RS256 : algorithm;
    }
}
