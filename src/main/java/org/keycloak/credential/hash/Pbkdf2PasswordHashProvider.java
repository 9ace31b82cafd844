/*
 * Hashes and checks passwords with PBKDF2 through the JCA SecretKeyFactory. Both public encoding
 * methods draw a fresh 16-byte salt, replace an iteration count of -1 with the default, and call
 * the private encode. verify calls the same private encode with the stored salt and count to
 * derive the hash again for comparison.
 */
package org.keycloak.credential.hash;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.keycloak.models.credential.PasswordCredentialModel;

/**
 * PBKDF2 with one HMAC algorithm and a 512-bit derived key.
 */
public class Pbkdf2PasswordHashProvider implements PasswordHashProvider {

    /**
     * 512 bits give a 64-byte key, stored as an 88-character Base64 string.
     */
    private static final int DERIVED_KEY_SIZE = 512;
    private static final int SALT_SIZE = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String providerId;
    private final String pbkdf2Algorithm;
    private final int defaultIterations;
    private final int maxPaddingLength;

    public Pbkdf2PasswordHashProvider(String providerId, String pbkdf2Algorithm, int defaultIterations, int maxPaddingLength) {
        this.providerId = providerId;
        this.pbkdf2Algorithm = pbkdf2Algorithm;
        this.defaultIterations = defaultIterations;
        this.maxPaddingLength = maxPaddingLength;
    }

    @Override
    public String encode(String rawPassword, int iterations) {
        byte[] salt = new byte[SALT_SIZE];
        RANDOM.nextBytes(salt);
        return encode(rawPassword, iterations == -1 ? defaultIterations : iterations, salt);
    }

    @Override
    public PasswordCredentialModel encodedCredential(String rawPassword, int iterations) {
        int hashIterations = iterations == -1 ? defaultIterations : iterations;
        byte[] salt = new byte[SALT_SIZE];
        RANDOM.nextBytes(salt);
        // The salt, count and hash are kept together in the credential, so verify needs only the
        // algorithm and padding length from this instance.
        return PasswordCredentialModel.createFromValues(providerId, salt, hashIterations, encode(rawPassword, hashIterations, salt));
    }

    @Override
    public boolean verify(String rawPassword, PasswordCredentialModel credential) {
        // The stored count is used, not the default, so hashes made under an earlier default still
        // verify.
        String hash = encode(rawPassword, credential.getHashIterations(), credential.getSalt());
        // MessageDigest.isEqual compares the whole arrays and does not stop at the first byte that
        // differs.
        return MessageDigest.isEqual(hash.getBytes(StandardCharsets.US_ASCII), credential.getValue().getBytes(StandardCharsets.US_ASCII));
    }

    // Short passwords are padded with NUL characters up to maxPaddingLength, as FIPS mode wants a long enough input.
    private String encode(String rawPassword, int iterations, byte[] salt) {
        char[] password = rawPassword.toCharArray();
        if (password.length < maxPaddingLength) {
            // The new positions are filled with NUL. Example: with maxPaddingLength 14, the
            // 6-character password secret is hashed as 14 characters. After the option changes,
            // passwords shorter than the larger of the two lengths no longer match their stored
            // hashes.
            password = Arrays.copyOf(password, maxPaddingLength);
        }
        PBEKeySpec spec = new PBEKeySpec(password, salt, iterations, DERIVED_KEY_SIZE);
        try {
            byte[] key = SecretKeyFactory.getInstance(pbkdf2Algorithm).generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(key);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new IllegalStateException("Could not hash the password with " + providerId, e);
        } finally {
            // Clears the spec's copy of the password whether or not hashing succeeded.
            spec.clearPassword();
        }
    }

    @Override
    public void close() {
    }
}
