/*
 * Finds the client's public key for one asymmetric algorithm, fixed at construction, and wraps it
 * in a verifier context for a JWS the client sent. verifier asks the public key storage provider
 * for the key under a realm-and-client storage key and passes clientKeys as the loader. clientKeys
 * builds the key set from a JWKS, fetched over HTTP or read from an attribute, and otherwise from
 * a certificate or public key attribute. The key found must have the key type the algorithm needs
 * before it is copied, with the requested algorithm, into the context.
 */
package org.keycloak.crypto;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.keycloak.connections.httpclient.HttpClientProvider;
import org.keycloak.jose.jwk.JSONWebKeySet;
import org.keycloak.jose.jwk.JWK;
import org.keycloak.jose.jwk.JWKParser;
import org.keycloak.jose.jws.JWSInput;
import org.keycloak.keys.KeyProviderUtils;
import org.keycloak.keys.PublicKeyLoader;
import org.keycloak.keys.PublicKeyStorageProvider;
import org.keycloak.keys.PublicKeysWrapper;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.util.JsonSerialization;

/**
 * Verifies client signatures made with a key pair of the client (RS*, PS*, ES*, EdDSA), found from its JWKS or certificate.
 */
public class AsymmetricClientSignatureVerifierProvider implements ClientSignatureVerifierProvider {

    /**
     * These are client attribute names: the two USE_ flags choose a JWKS source, and the others
     * hold the JWKS URL, the JWKS text, an encoded certificate and an encoded RSA public key.
     */
    public static final String USE_JWKS_URL = "use.jwks.url";
    public static final String JWKS_URL = "jwks.url";
    public static final String USE_JWKS_STRING = "use.jwks.string";
    public static final String JWKS_STRING = "jwks.string";
    public static final String CERTIFICATE_ATTR = "jwt.credential.certificate";
    public static final String PUBLIC_KEY_ATTR = "jwt.credential.public.key";

    private final KeycloakSession session;
    private final String algorithm;

    public AsymmetricClientSignatureVerifierProvider(KeycloakSession session, String algorithm) {
        this.session = session;
        this.algorithm = algorithm;
    }

    @Override
    public SignatureVerifierContext verifier(ClientModel client, JWSInput input) throws SignatureException {
        // Boolean.parseBoolean reads a missing attribute, or any value other than "true" in any
        // letter case, as false.
        boolean jwks = Boolean.parseBoolean(client.getAttribute(USE_JWKS_URL))
                || Boolean.parseBoolean(client.getAttribute(USE_JWKS_STRING));
        // a key of the JWKS by the kid of the header; the certificate (or public key) whatever the kid
        String kid = jwks ? input.getHeader().getKeyId() : null;
        // The storage key joins the realm id and the client id, for example "r1::client::c1", so
        // each client's keys are stored apart from those of other clients.
        KeyWrapper found = session.getProvider(PublicKeyStorageProvider.class).getPublicKey(
                session.getContext().getRealm().getId() + "::client::" + client.getId(), kid, algorithm, () -> clientKeys(client));
        // A found key is not enough on its own. An ES256 request that reaches an RSA key fails
        // here, because keyType maps ES256 to EC.
        if (found == null || !keyType(algorithm).equals(found.getType())) {
            throw new SignatureException("Client " + client.getClientId() + " has no " + algorithm + " key"
                    + (kid == null ? "" : " with kid " + kid));
        }
        // The key is copied into a new wrapper that carries the requested algorithm, because wrap
        // leaves the algorithm null for certificate and public key entries.
        KeyWrapper key = new KeyWrapper();
        key.setKid(found.getKid());
        key.setType(found.getType());
        key.setAlgorithm(algorithm);
        key.setPublicKey(found.getPublicKey());
        return new AsymmetricSignatureVerifierContext(key);
    }

    // the signature keys of the client: its JWKS (URL or attribute), else its certificate or public key
    private PublicKeysWrapper clientKeys(ClientModel client) throws Exception {
        // jwks stays null when neither flag is set, which leads to the certificate branch. If both
        // flags are set, the URL flag wins.
        String jwks = null;
        if (Boolean.parseBoolean(client.getAttribute(USE_JWKS_URL))) {
            jwks = session.getProvider(HttpClientProvider.class).getString(client.getAttribute(JWKS_URL));
        } else if (Boolean.parseBoolean(client.getAttribute(USE_JWKS_STRING))) {
            jwks = client.getAttribute(JWKS_STRING);
        }
        List<KeyWrapper> keys = new ArrayList<>();
        if (jwks != null) {
            JSONWebKeySet set = JsonSerialization.readValue(jwks, JSONWebKeySet.class);
            // A set with no keys member is read as empty instead of failing.
            for (JWK jwk : set.getKeys() == null ? new JWK[0] : set.getKeys()) {
                // Keys marked "enc" are skipped, but a key with no use is kept; any key type other
                // than RSA, EC or OKP is dropped.
                if (!"enc".equals(jwk.getPublicKeyUse()) && (KeyType.RSA.equals(jwk.getKeyType()) || KeyType.EC.equals(jwk.getKeyType()) || KeyType.OKP.equals(jwk.getKeyType()))) {
                    keys.add(wrap(jwk.getKeyId(), jwk.getKeyType(), jwk.getAlgorithm(), JWKParser.create(jwk).toPublicKey()));
                }
            }
            // Once a JWKS is configured, the certificate and public key attributes are not read,
            // even when the set yields no keys.
            return new PublicKeysWrapper(keys);
        }
        String certificate = client.getAttribute(CERTIFICATE_ATTR);
        if (certificate != null && !certificate.isEmpty()) {
            X509Certificate x509 = KeyProviderUtils.decodeCertificate(certificate);
            PublicKey publicKey = x509.getPublicKey();
            keys.add(wrap(KeyProviderUtils.createKeyId(publicKey), publicKey.getAlgorithm(), null, publicKey));
        } else if (client.getAttribute(PUBLIC_KEY_ATTR) != null) {
            // The bare public key attribute is always decoded as RSA, so after the type check in
            // verifier it can serve only the RS and PS algorithms.
            PublicKey publicKey = KeyProviderUtils.decodePublicKey(client.getAttribute(PUBLIC_KEY_ATTR), KeyType.RSA);
            keys.add(wrap(KeyProviderUtils.createKeyId(publicKey), KeyType.RSA, null, publicKey));
        }
        return new PublicKeysWrapper(keys);
    }

    private static KeyWrapper wrap(String kid, String type, String algorithm, PublicKey publicKey) {
        KeyWrapper key = new KeyWrapper();
        key.setKid(kid);
        key.setType(type);
        key.setAlgorithm(algorithm);
        key.setUse(KeyUse.SIG);
        key.setPublicKey(publicKey);
        return key;
    }

    private static String keyType(String algorithm) {
        // ES384 maps to EC, EdDSA maps to OKP, and PS256 or RS512 map to RSA; any other name also
        // falls to RSA.
        return algorithm.startsWith("ES") ? KeyType.EC : algorithm.equals(Algorithm.EdDSA) ? KeyType.OKP : KeyType.RSA;
    }

    @Override
    public String getAlgorithm() {
        return algorithm;
    }

    @Override
    public boolean isAsymmetricAlgorithm() {
        return true;
    }
}
