/*
 * Encrypts and decrypts JWE content with AES-CBC plus an HMAC tag. The constructor fixes the CEK
 * length and the HMAC for each "enc" name. encodeJwe draws a random IV, encrypts, and stores the
 * IV, ciphertext and tag on the JWE. verifyAndDecodeJwe recomputes the tag first and decrypts only
 * if it matches. Both methods use aesKey and tag, which split the same CEK into its two halves,
 * and both expect the JWE to already carry its CEK and encoded header.
 */
package org.keycloak.jose.jwe.enc;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.keycloak.jose.jwe.JWE;
import org.keycloak.jose.jwe.JWEConstants;
import org.keycloak.jose.jwe.JWEException;

/**
 * AES CBC with HMAC SHA-2 (RFC 7518 5.2): the first half of the CEK is the MAC key, the second the AES key; the tag is
 * the first half of HMAC(AAD || IV || ciphertext || AAD length in bits).
 */
public class AesCbcHmacShaEncryptionProvider implements JWEEncryptionProvider {

    private final int cekLength;
    private final String hmacAlgorithm;

    public AesCbcHmacShaEncryptionProvider(String encryptionAlgorithm) {
        switch (encryptionAlgorithm) {
            case JWEConstants.A128CBC_HS256:
                // 32 bytes: a 16-byte HMAC-SHA256 key followed by a 16-byte AES-128 key. The tag
                // keeps 16 of the 32 MAC bytes.
                cekLength = 32;
                hmacAlgorithm = "HmacSHA256";
                break;
            case JWEConstants.A192CBC_HS384:
                cekLength = 48;
                hmacAlgorithm = "HmacSHA384";
                break;
            case JWEConstants.A256CBC_HS512:
                cekLength = 64;
                hmacAlgorithm = "HmacSHA512";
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
        // 16 bytes, the AES block size that CBC needs, drawn fresh for every encryption.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(jwe.getCek()), new IvParameterSpec(iv));
        byte[] ciphertext = cipher.doFinal(jwe.getContent());
        jwe.setEncrypted(iv, ciphertext, tag(jwe, iv, ciphertext));
    }

    @Override
    public void verifyAndDecodeJwe(JWE jwe) throws Exception {
        // MessageDigest.isEqual takes the same time wherever the bytes differ. Checking the tag
        // before decrypting keeps unauthenticated ciphertext away from the padding check.
        if (!MessageDigest.isEqual(tag(jwe, jwe.getInitializationVector(), jwe.getCiphertext()), jwe.getAuthenticationTag())) {
            throw new JWEException("Failed to verify the authentication tag of the JWE");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey(jwe.getCek()), new IvParameterSpec(jwe.getInitializationVector()));
        jwe.setContent(cipher.doFinal(jwe.getCiphertext()));
    }

    private SecretKeySpec aesKey(byte[] cek) {
        // The second half of the CEK: for A256CBC-HS512 that is bytes 32 to 63, an AES-256 key.
        return new SecretKeySpec(Arrays.copyOfRange(cek, cekLength / 2, cekLength), "AES");
    }

    private byte[] tag(JWE jwe, byte[] iv, byte[] ciphertext) throws Exception {
        // The AAD is the ASCII of the base64url header, so the tag binds the header text exactly
        // as sent.
        byte[] aad = jwe.getBase64Header().getBytes(StandardCharsets.US_ASCII);
        Mac mac = Mac.getInstance(hmacAlgorithm);
        mac.init(new SecretKeySpec(Arrays.copyOfRange(jwe.getCek(), 0, cekLength / 2), hmacAlgorithm));
        mac.update(aad);
        mac.update(iv);
        mac.update(ciphertext);
        // The length is written as a 64-bit big-endian integer, ByteBuffer's default order. A
        // 100-character header gives 800.
        mac.update(ByteBuffer.allocate(8).putLong(aad.length * 8L).array());
        return Arrays.copyOf(mac.doFinal(), cekLength / 2);
    }
}
