/*
 * Computes the HMAC of the data with javax.crypto.Mac; MacSignatureVerifierContext recomputes this
 * same value to verify.
 */
package org.keycloak.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

/**
 * Computes an HMAC (HS256, HS384, HS512) with the secret key of the key wrapper.
 */
public class MacSignatureSignerContext implements SignatureSignerContext {

    private final KeyWrapper key;

    public MacSignatureSignerContext(KeyWrapper key) throws SignatureException {
        this.key = key;
    }

    @Override
    public String getKid() {
        return key.getKid();
    }

    @Override
    public String getAlgorithm() {
        return key.getAlgorithm();
    }

    @Override
    public String getHashAlgorithm() {
        // HMAC has no curve, so null takes the place of the key's curve.
        return JavaAlgorithm.getJavaAlgorithmForHash(key.getAlgorithm(), null);
    }

    @Override
    public byte[] sign(byte[] data) throws SignatureException {
        try {
            // The JCA MAC name comes from the key's algorithm, and a fresh Mac per call keeps
            // concurrent signs apart. Any failure becomes SignatureException.
            Mac mac = Mac.getInstance(JavaAlgorithm.getJavaAlgorithm(key.getAlgorithm()));
            mac.init(key.getSecretKey());
            return mac.doFinal(data);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new SignatureException("Signing failed", e);
        }
    }
}
