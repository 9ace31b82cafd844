/*
 * Hashes with the JDK MessageDigest whose JCA name it was built with, as SHA512HashProviderFactory
 * does with JavaAlgorithm.SHA512.
 */
package org.keycloak.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class JavaAlgorithmHashProvider implements HashProvider {

    private final String javaAlgorithm;

    public JavaAlgorithmHashProvider(String javaAlgorithm) {
        this.javaAlgorithm = javaAlgorithm;
    }

    @Override
    public byte[] hash(byte[] input) throws HashException {
        try {
            // A new digest per call keeps calls independent. An unknown algorithm name shows up
            // only here, as HashException, not when the provider is built.
            return MessageDigest.getInstance(javaAlgorithm).digest(input);
        } catch (NoSuchAlgorithmException e) {
            throw new HashException("Hash algorithm " + javaAlgorithm + " not available", e);
        }
    }
}
