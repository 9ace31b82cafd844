/*
 * Signs with the one key it was made for and reports that key's kid, algorithm and hash.
 */
package org.keycloak.crypto;

public interface SignatureSignerContext {

    String getKid();

    String getAlgorithm();

    String getHashAlgorithm();

    byte[] sign(byte[] data) throws SignatureException;
}
