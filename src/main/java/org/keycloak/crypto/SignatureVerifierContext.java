/*
 * Checks signatures with the one key it was made for and reports that key's kid and algorithm.
 */
package org.keycloak.crypto;

public interface SignatureVerifierContext {

    String getKid();

    String getAlgorithm();

    boolean verify(byte[] data, byte[] signature) throws SignatureException;
}
