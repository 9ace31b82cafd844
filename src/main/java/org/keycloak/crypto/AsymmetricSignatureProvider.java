/*
 * Gives out signer and verifier contexts for one fixed asymmetric algorithm, but only after
 * checking that the key passed in carries exactly that algorithm. The contexts then sign with the
 * private key or verify with the public one.
 */
package org.keycloak.crypto;

import org.keycloak.models.KeycloakSession;

/**
 * The signatures with a key pair: RSA (RS*, PS*), EC (ES*) and EdDSA.
 */
public class AsymmetricSignatureProvider implements SignatureProvider {

    private final KeycloakSession session;
    private final String algorithm;

    public AsymmetricSignatureProvider(KeycloakSession session, String algorithm) {
        this.session = session;
        this.algorithm = algorithm;
    }

    @Override
    public SignatureSignerContext signer(KeyWrapper key) throws SignatureException {
        checkKey(key);
        return new AsymmetricSignatureSignerContext(key);
    }

    @Override
    public SignatureVerifierContext verifier(KeyWrapper key) throws SignatureException {
        checkKey(key);
        return new AsymmetricSignatureVerifierContext(key);
    }

    @Override
    public boolean isAsymmetricAlgorithm() {
        return true;
    }

    /**
     * Rejects null or a key of another algorithm by exact String.equals: a provider made for RS256
     * that is given a PS256 key throws "Key with algorithm RS256 expected, got PS256".
     */
    private void checkKey(KeyWrapper key) {
        if (key == null || !algorithm.equals(key.getAlgorithm())) {
            throw new SignatureException("Key with algorithm " + algorithm + " expected, got "
                    + (key == null ? "none" : key.getAlgorithm()));
        }
    }
}
