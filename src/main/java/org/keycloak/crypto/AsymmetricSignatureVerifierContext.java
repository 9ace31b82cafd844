/*
 * Checks a signature with the key's public key, reusing the signer's createSignature so the PSS
 * parameters match those used to sign.
 */
package org.keycloak.crypto;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;

public class AsymmetricSignatureVerifierContext implements SignatureVerifierContext {

    private final KeyWrapper key;

    public AsymmetricSignatureVerifierContext(KeyWrapper key) {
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
        try {
            Signature verifier = AsymmetricSignatureSignerContext.createSignature(key.getAlgorithm());
            verifier.initVerify((PublicKey) key.getPublicKey());
            verifier.update(data);
            return verifier.verify(signature);
        } catch (java.security.SignatureException e) {
            return false;
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new SignatureException("Signature verification failed", e);
        }
    }
}
