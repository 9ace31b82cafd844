/*
 * Signs bytes with the key's private key through java.security.Signature. createSignature is
 * shared with AsymmetricSignatureVerifierContext, so signing and verifying set up the same JCA
 * algorithm and PSS parameters.
 */
package org.keycloak.crypto;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;

/**
 * Signs with the private key of an RSA (RS*, PS*), EC (ES*, in the R || S form of RFC 7518) or EdDSA key.
 */
public class AsymmetricSignatureSignerContext implements SignatureSignerContext {

    private final KeyWrapper key;

    public AsymmetricSignatureSignerContext(KeyWrapper key) throws SignatureException {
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
        // The key's curve is passed along with the algorithm so JavaAlgorithm can pick the hash
        // from both; the HMAC context passes null instead.
        return JavaAlgorithm.getJavaAlgorithmForHash(key.getAlgorithm(), key.getCurve());
    }

    @Override
    public byte[] sign(byte[] data) throws SignatureException {
        try {
            // A new Signature is made per call because Signature objects keep state across init,
            // update and sign; this lets one context sign many times.
            Signature signature = createSignature(key.getAlgorithm());
            signature.initSign((PrivateKey) key.getPrivateKey());
            signature.update(data);
            return signature.sign();
        } catch (GeneralSecurityException | RuntimeException e) {
            // Any failure, such as an unknown algorithm or a private key of the wrong class (a
            // ClassCastException), comes out as SignatureException with the cause kept.
            throw new SignatureException("Signing failed", e);
        }
    }

    /**
     * Maps the JOSE name to the JCA name. For PS256, PS384 and PS512 it also sets PSS parameters
     * whose message and MGF1 hashes match, with a salt length equal to the hash size in bytes (32,
     * 48, 64) and trailer field 1.
     */
    static Signature createSignature(String algorithm) throws GeneralSecurityException {
        Signature signature = Signature.getInstance(JavaAlgorithm.getJavaAlgorithm(algorithm));
        switch (algorithm) {
            case Algorithm.PS256:
                signature.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
                break;
            case Algorithm.PS384:
                signature.setParameter(new PSSParameterSpec("SHA-384", "MGF1", MGF1ParameterSpec.SHA384, 48, 1));
                break;
            case Algorithm.PS512:
                signature.setParameter(new PSSParameterSpec("SHA-512", "MGF1", MGF1ParameterSpec.SHA512, 64, 1));
                break;
            default:
                break;
        }
        return signature;
    }
}
