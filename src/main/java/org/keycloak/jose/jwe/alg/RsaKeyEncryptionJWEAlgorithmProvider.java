/*
 * Encrypts and decrypts a JWE content encryption key with RSA. The constructor turns the JWE "alg"
 * name into a JCA transformation plus padding parameters once. encodeCek and decodeCek then apply
 * those same settings to whichever key they are given.
 */
package org.keycloak.jose.jwe.alg;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import org.keycloak.jose.jwe.JWEConstants;

/**
 * RSA1_5, RSA-OAEP (SHA-1) and RSA-OAEP-256 (SHA-256 with MGF1 SHA-256) key encryption (RFC 7518 4.2-4.3).
 */
public class RsaKeyEncryptionJWEAlgorithmProvider implements JWEAlgorithmProvider {

    private final String jcaAlgorithm;
    private final AlgorithmParameterSpec parameters;

    public RsaKeyEncryptionJWEAlgorithmProvider(String algorithm) {
        // An unknown name fails here, at construction, so no instance ever exists for an
        // unsupported algorithm.
        switch (algorithm) {
            case JWEConstants.RSA1_5:
                jcaAlgorithm = "RSA/ECB/PKCS1Padding";
                // PKCS#1 v1.5 padding takes no parameters, so init receives null.
                parameters = null;
                break;
            case JWEConstants.RSA_OAEP:
                jcaAlgorithm = "RSA/ECB/OAEPPadding";
                parameters = new OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
                break;
            case JWEConstants.RSA_OAEP_256:
                jcaAlgorithm = "RSA/ECB/OAEPPadding";
                // The MGF1 digest is given explicitly so that it is SHA-256 too, matching the OAEP
                // digest.
                parameters = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);
                break;
            default:
                throw new IllegalArgumentException("Unsupported key encryption algorithm " + algorithm);
        }
    }

    @Override
    public byte[] encodeCek(byte[] cek, Key encryptionKey) throws Exception {
        // A new Cipher on every call means concurrent callers never share Cipher state, which is
        // not thread-safe.
        Cipher cipher = Cipher.getInstance(jcaAlgorithm);
        cipher.init(Cipher.ENCRYPT_MODE, encryptionKey, parameters);
        return cipher.doFinal(cek);
    }

    @Override
    public byte[] decodeCek(byte[] encodedCek, Key decryptionKey) throws Exception {
        Cipher cipher = Cipher.getInstance(jcaAlgorithm);
        cipher.init(Cipher.DECRYPT_MODE, decryptionKey, parameters);
        return cipher.doFinal(encodedCek);
    }
}
