/*
 * Gives out HMAC signer and verifier contexts for one HS algorithm once the key passes the check
 * below.
 */
package org.keycloak.crypto;

import org.keycloak.models.KeycloakSession;

/**
 * The HMAC signatures (HS256, HS384, HS512) with a secret key.
 */
public class MacSecretSignatureProvider implements SignatureProvider {

    private final KeycloakSession session;
    private final String algorithm;

    public MacSecretSignatureProvider(KeycloakSession session, String algorithm) {
        this.session = session;
        this.algorithm = algorithm;
    }

    @Override
    public SignatureSignerContext signer(KeyWrapper key) throws SignatureException {
        checkKey(key);
        return new MacSignatureSignerContext(key);
    }

    @Override
    public SignatureVerifierContext verifier(KeyWrapper key) throws SignatureException {
        checkKey(key);
        return new MacSignatureVerifierContext(key);
    }

    @Override
    public boolean isAsymmetricAlgorithm() {
        return false;
    }

    /**
     * The key must exist, carry exactly this algorithm and hold a secret key. A wrapper with only
     * a key pair, or an HS512 key given to the HS256 provider, fails here with the same message.
     */
    private void checkKey(KeyWrapper key) {
        if (key == null || !algorithm.equals(key.getAlgorithm()) || key.getSecretKey() == null) {
            throw new SignatureException("Secret key with algorithm " + algorithm + " expected");
        }
    }
}
