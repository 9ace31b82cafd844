/*
 * Encrypts and decrypts JWE content with AES-GCM, where the whole CEK is the AES key and the
 * cipher itself checks integrity. encodeJwe and verifyAndDecodeJwe both build their cipher through
 * cipher(), which feeds the ASCII base64url header in as AAD. They differ only in splitting or
 * rejoining the tag, because JCA keeps the tag appended to the ciphertext.
 */
package org.keycloak.jose.jwe.enc;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.keycloak.jose.jwe.JWE;
import org.keycloak.jose.jwe.JWEConstants;

/**
 * AES GCM (RFC 7518 5.3): a 96-bit IV and a 128-bit authentication tag.
 */
public class AesGcmEncryptionProvider implements JWEEncryptionProvider {

    private static final int TAG_LENGTH = 16;

    private final int cekLength;

    public AesGcmEncryptionProvider(String encryptionAlgorithm) {
        switch (encryptionAlgorithm) {
            case JWEConstants.A128GCM:
                cekLength = 16;
                break;
            case JWEConstants.A192GCM:
                cekLength = 24;
                break;
            case JWEConstants.A256GCM:
                cekLength = 32;
                break;
            default:
                throw new IllegalArgumentException("Unsupported content encryption " + encryptionAlgorithm);
        }
    }

    @Override
    public int getExpectedCEKLength() {
        return cekLength;
    }

    @Override
    public void encodeJwe(JWE jwe) throws Exception {
        // A fresh random 12-byte IV for each encryption, since reusing an IV with the same key
        // breaks GCM's guarantees.
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, jwe, iv);
        byte[] output = cipher.doFinal(jwe.getContent());
        // JCA returns the ciphertext followed by the tag. For example, 50 bytes of content yield
        // 66 bytes, split into a 50-byte ciphertext and a 16-byte tag.
        jwe.setEncrypted(iv, Arrays.copyOf(output, output.length - TAG_LENGTH),
                Arrays.copyOfRange(output, output.length - TAG_LENGTH, output.length));
    }

    @Override
    public void verifyAndDecodeJwe(JWE jwe) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, jwe, jwe.getInitializationVector());
        // Rejoins ciphertext and tag in the layout JCA expects. A mismatched tag makes doFinal
        // throw, so setContent is never reached.
        byte[] input = Arrays.copyOf(jwe.getCiphertext(), jwe.getCiphertext().length + TAG_LENGTH);
        System.arraycopy(jwe.getAuthenticationTag(), 0, input, jwe.getCiphertext().length, TAG_LENGTH);
        jwe.setContent(cipher.doFinal(input));
    }

    private static Cipher cipher(int mode, JWE jwe, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // GCMParameterSpec takes the tag length in bits, 128 here.
        cipher.init(mode, new SecretKeySpec(jwe.getCek(), "AES"), new GCMParameterSpec(TAG_LENGTH * 8, iv));
        // The AAD must be supplied before any content passes through the cipher, so it is added
        // here, before the callers' doFinal.
        cipher.updateAAD(jwe.getBase64Header().getBytes(StandardCharsets.US_ASCII));
        return cipher;
    }
}
