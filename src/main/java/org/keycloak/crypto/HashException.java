/*
 * Unchecked error from hashing; JavaAlgorithmHashProvider throws it when the JDK lacks the
 * requested digest.
 */
package org.keycloak.crypto;

public class HashException extends RuntimeException {

    public HashException(String message, Throwable cause) {
        super(message, cause);
    }
}
