/*
 * String names of the JOSE signature, key-management and encryption algorithms. The provider
 * factories return them as their ids, and the providers compare them with
 * KeyWrapper.getAlgorithm() to accept or reject a key.
 */
package org.keycloak.crypto;

/**
 * The JOSE algorithm names (RFC 7518, RFC 8037) the server signs and encrypts with.
 */
public interface Algorithm {

    String HS256 = "HS256";
    String HS384 = "HS384";
    String HS512 = "HS512";
    String RS256 = "RS256";
    String RS384 = "RS384";
    String RS512 = "RS512";
    String ES256 = "ES256";
    String ES384 = "ES384";
    String ES512 = "ES512";
    String PS256 = "PS256";
    String PS384 = "PS384";
    String PS512 = "PS512";
    String EdDSA = "EdDSA";
    String Ed25519 = "Ed25519";
    String Ed448 = "Ed448";

    String RSA1_5 = "RSA1_5";
    String RSA_OAEP = "RSA-OAEP";
    String RSA_OAEP_256 = "RSA-OAEP-256";

    String AES = "AES";
}
