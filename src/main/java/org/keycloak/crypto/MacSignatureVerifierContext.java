/*
 * Verifies an HMAC by computing it again with the same key and comparing the two.
 */
package org.keycloak.crypto;

import java.security.MessageDigest;

public class MacSignatureVerifierContext implements SignatureVerifierContext {

    private final KeyWrapper key;

    public MacSignatureVerifierContext(KeyWrapper key) {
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
    public boolean verify(byte[] data, byte[] signature) throws SignatureException {
        // MessageDigest.isEqual returns false when the lengths differ, and its time doesn't depend
        // on where the bytes differ. A signing error is thrown rather than returned as false.
        return MessageDigest.isEqual(new MacSignatureSignerContext(key).sign(data), signature);
    }
}
