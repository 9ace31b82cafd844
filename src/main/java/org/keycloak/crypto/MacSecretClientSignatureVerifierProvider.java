/*
 * Turns a client's secret into an HMAC key for one HS algorithm and returns a
 * MacSignatureVerifierContext that recomputes the MAC and compares it.
 */
package org.keycloak.crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.spec.SecretKeySpec;

import org.keycloak.jose.jws.JWSInput;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;

/**
 * Verifies client signatures made with the client secret (HS256, HS384, HS512).
 */
public class MacSecretClientSignatureVerifierProvider implements ClientSignatureVerifierProvider {

    private final KeycloakSession session;
    private final String algorithm;

    public MacSecretClientSignatureVerifierProvider(KeycloakSession session, String algorithm) {
        this.session = session;
        this.algorithm = algorithm;
    }

    @Override
    public SignatureVerifierContext verifier(ClientModel client, JWSInput input) throws SignatureException {
        String secret = client.getSecret();
        // A null or empty secret fails here with the client's id in the message; an empty key
        // would otherwise make SecretKeySpec throw IllegalArgumentException.
        if (secret == null || secret.isEmpty()) {
            throw new SignatureException("Client " + client.getClientId() + " has no secret");
        }
        KeyWrapper key = new KeyWrapper();
        key.setAlgorithm(algorithm);
        key.setType(KeyType.OCT);
        // The key is the UTF-8 bytes of the secret, labelled with the JCA MAC name from
        // JavaAlgorithm. The wrapper's algorithm, set above, is what MacSignatureSignerContext
        // later uses to pick the Mac.
        key.setSecretKey(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), JavaAlgorithm.getJavaAlgorithm(algorithm)));
        return new MacSignatureVerifierContext(key);
    }

    @Override
    public String getAlgorithm() {
        return algorithm;
    }

    @Override
    public boolean isAsymmetricAlgorithm() {
        return false;
    }
}
